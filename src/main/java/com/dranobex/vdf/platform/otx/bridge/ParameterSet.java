package com.dranobex.vdf.platform.otx.bridge;

/**
 * The interface that defines the expected state for an iterable collection of
 * parameters.
 */
public interface ParameterSet<T extends ParameterDefinition<?>> extends
  Iterable<T> {
  
  /**
   * Retrieve a parameter definition from the parameter set.
   * The data type of the return value is inferred by the application. 
   * The extension cast is not checked for correctness.
   *
   * @return the parameter definition.
   */
  public <P extends T> P get(Object key);
}
