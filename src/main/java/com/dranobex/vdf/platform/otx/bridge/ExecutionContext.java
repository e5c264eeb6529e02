package com.dranobex.vdf.platform.otx.bridge;

/**
 * The interface that defines the expected state for the OTX operation
 * execution context.
 */
public interface ExecutionContext<T extends OperationDefinition> extends
		OperationParameterization<T> {
	/**
	 * @return the parent execution context (if any).
	 */
	ExecutionContext<?> getParentContext();

	/**
	 * @return a new operation invocation for the given operation definition.
	 */
	<O extends OperationDefinition> OperationInvocation<O> newOperationInvocation(
			O operationDefinition);

	/**
	 * Set the current progress state for the execution context.
	 */
	void setOperationProgress(int curProgress, int totalProgress);

	/**
	 * Set the execution context as successfully completed.
	 */
	void setOperationSuccessful();

	/**
	 * Set the exception that the execution could not continue.
	 */
	void setOperationFailure(Exception e);
}
