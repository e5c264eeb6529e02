package com.dranobex.vdf.platform.otx.bridge;

import com.dranobex.vdf.platform.core.Identity;

/**
 * The interface that defines the expected state for an operation definition.
 */
public interface OperationDefinition {
  /**
   * @return the operation identity.
   */
  Identity getIdentity();

  /**
   * @return the operation input parameter definitions.
   */
  ParameterSet<InputParameter<?>> getInputDefinitions();

  /**
   * @return the operation output parameter definitions.
   */
  ParameterSet<OutputParameter<?>> getOutputDefinitions();
}
