package com.dranobex.vdf.platform.otx.bridge.logger;

/**
 * A exception for handling error cases when obtaining loggers from an 
 * application. 
 * 
 */
public class LoggerDelegateException extends Exception {
	/**
	 * Extends Exception, so it is checked and callers must catch or declare it. Changing this ID
	 * stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 5762260399709764642L;

	/**
	 * Construct a new exception.
	 */
	public LoggerDelegateException() {
		super();
	}

	/**
	 * Construct a new exception with a message.
	 */
	public LoggerDelegateException(String message) {
		super(message);
	}

	/**
	 * Construct a new exception with a message and exception.
	 */
	public LoggerDelegateException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Construct a new exception with an exception.
	 */
	public LoggerDelegateException(Throwable cause) {
		super(cause);
	}
}
