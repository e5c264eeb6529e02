package com.dranobex.vdf.platform.otx.bridge;

/**
 * The listener that is notified when there is an exception during operation
 * processing.
 */
public interface ExceptionListener<T extends OperationDefinition> {
	/**
	 * Called when an exception has occurred in an operation.
	 */
	void onException(ExecutionContext<T> context, Exception exception);
}
