package com.dranobex.vdf.platform.core;

/**
 * Interface that when implemented allows an object to be identified by an identifier.
 * 
 */
public interface Identified
{

    /**
     * Get the identifier for this object.
     * 
     * @return identifier or null
     */
    public Object getIdentifier();

}
