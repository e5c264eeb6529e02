package com.dranobex.vdf.platform.otx.bridge.logger;

/**
 * A exception class for indicating that that this LoggerDelegate is in an 
 * invalid state. 
 */
public class InvalidLoggerDelegateException extends LoggerDelegateException {
	/**
	 * As a subclass of LoggerDelegateException, this is also caught by any catch of that type.
	 * Changing this ID stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -683772303721521872L;

	/**
	 * Construct a new exception.
	 */
	public InvalidLoggerDelegateException() {
		super();
	}

	/**
	 * Construct a new exception with a message.
	 */
	public InvalidLoggerDelegateException(String message) {
		super(message);
	}

	/**
	 * Construct a new exception with a message and exception
	 */
	public InvalidLoggerDelegateException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Construct a new exception with an exception.
	 */
	public InvalidLoggerDelegateException(Throwable cause) {
		super(cause);
	}
}
