package com.dranobex.vdf.platform.otx.bridge;

/**
 * The listener that is notified when an operation has completed processing.
 */
public interface CompletionListener<T extends OperationDefinition> {
	/**
	 * Called when the operation has completed processing.
	 */
	void onComplete(ExecutionContext<T> context);
}
