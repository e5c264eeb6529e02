package com.dranobex.vdf.platform.core;

/**
 * Interface that when implemented allows an object to have a name and be identified by an identifier.
 * 
 */
public interface Identity extends Identified, Named
{

}
