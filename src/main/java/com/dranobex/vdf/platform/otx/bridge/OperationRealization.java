package com.dranobex.vdf.platform.otx.bridge;

/**
 * The interface that defines the expected state for executing an operation 
 * definition.
 */
public interface OperationRealization<T extends OperationDefinition> {

  /**
   * @return the operation definition this realization is related to.
   */
  T getOperationDefinition();

  /**
   * Execute the operation definition is a given context (scope). 
   * 
   * An operation realization that finishes operation invocation should set the
   * success/fail execution state through call methods available in the given
   * context.
   * 
   * @param context
   *          the operation execution context.
   * @return flag indicating if operation is currently executing (true) or if 
   * it has finished execution (false). 
   */
  boolean execute(ExecutionContext<T> context);
}
