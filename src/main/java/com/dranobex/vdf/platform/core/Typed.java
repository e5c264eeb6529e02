package com.dranobex.vdf.platform.core;

/**
 * Interface that specifies a typed interface.
 * 
 * @param <T>
 *            Type that this is of.
 */
public interface Typed<T>
{

    /**
     * Get the type.
     * 
     * @return Class that represents the type of this object.
     */
    public Class<T> getType();

}
