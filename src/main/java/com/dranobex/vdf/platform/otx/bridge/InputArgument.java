package com.dranobex.vdf.platform.otx.bridge;

/**
 * The interface that defines the expected state for an operation input
 * argument.
 */
public interface InputArgument<T> extends InputParameter<T> {
	/**
	 * @return the argument value.
	 */
	public T getValue();
}
