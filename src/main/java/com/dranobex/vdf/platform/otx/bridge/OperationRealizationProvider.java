package com.dranobex.vdf.platform.otx.bridge;

/**
 * The interface that defines the expected state for a provider so that an
 * implementor may register a realization of a given operation definition.
 */
public interface OperationRealizationProvider {
  /**
   * Attempt to retrieve a realization for an operation definition of a 
   * given class.
   * 
   * @param operationClass
   *          the operation class you'd like a realization for.
   * @return the realization of support the operation or null if the realization
   *         could not be found.
   */
  <T extends OperationDefinition> OperationRealization<T> getOperationRealization(
      Class<T> operationClass);
}
