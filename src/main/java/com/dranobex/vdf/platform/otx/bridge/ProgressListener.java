package com.dranobex.vdf.platform.otx.bridge;

/**
 * The listener that is notified when an operation has updated its progress.
 */
public interface ProgressListener<T extends OperationDefinition> {
	/**
	 * Called when the operation has updated its progress.
	 * 
	 * @param curProgress
	 *            the current progress.
	 * @param totalProgress
	 *            the progress total.
	 */
	void onProgress(ExecutionContext<T> context, int curProgress,
			int totalProgress);
}
