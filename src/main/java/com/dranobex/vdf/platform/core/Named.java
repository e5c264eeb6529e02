package com.dranobex.vdf.platform.core;

/**
 * Interface that when implemented allows an object to be named with a String.
 * 
 */
public interface Named
{
    /**
     * Returns the name of this object.
     * 
     * @return non-empty String or null.
     */
    public String getName();

}
