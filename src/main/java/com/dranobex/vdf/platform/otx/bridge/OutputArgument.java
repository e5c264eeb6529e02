package com.dranobex.vdf.platform.otx.bridge;

/**
 * The interface that defines the expected state for an operation output
 * argument.
 */
public interface OutputArgument<T> extends OutputParameter<T>,
		InputArgument<T> {
	/**
	 * Set the value the operation produced for the output argument.
	 */
	public void setValue(T newValue);
}
