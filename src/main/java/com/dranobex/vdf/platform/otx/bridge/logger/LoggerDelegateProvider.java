package com.dranobex.vdf.platform.otx.bridge.logger;

/**
 * The interface that should be implemented by an application at initialization
 * time for an OTX operation to obtain LoggerDelegate objects, which allow an
 * OTX operation to write to the underlying application's log file. 
 */
public interface LoggerDelegateProvider {

	/**
	 * Requests the host application to provide a LoggerDelegate object, which an
	 * OTX operation can use to append content to the host application's activity
	 * log.
	 * 
	 * Depending on the host application and use case, different LoggerDelegate
	 * implementations will have different behaviours.
	 * 
	 * @param type
	 * The type of LoggerDelegate the operation is requesting.
	 * 
	 * @return
	 * The requested LoggerDelegate object, or <code>null</code> if the logger
	 * delegates are not available.
	 */
	<T extends LoggerDelegate> T getLoggerDelegate(Class<T> type);
}
