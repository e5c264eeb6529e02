package com.dranobex.vdf.platform.otx.bridge;

import com.dranobex.vdf.platform.core.Identity;
import com.dranobex.vdf.platform.core.Typed;

/**
 * The interface that defines the expected state for an operation parameter.
 */
public interface ParameterDefinition<T> extends Identity, Typed<T> {
  /**
   * @return true if a default value exists for the argument. 
   */
  boolean hasDefaultValue();

  /**
   * @return The default value of the argument
   */
  T getDefaultValue();
}
