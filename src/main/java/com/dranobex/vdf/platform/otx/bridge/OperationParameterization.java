package com.dranobex.vdf.platform.otx.bridge;

/**
 * The interface that defines the expected state of an operation parameters.
 */
public interface OperationParameterization<T extends OperationDefinition> {
	/**
	 * @return the operation definition.
	 */
	T getOperationDefinition();

	/**
	 * @return the iterator over input arguments in the invocation of the
	 *         operation.
	 */
	ParameterSet<InputArgument<?>> getOperationInputArguments();

	/**
	 * @return the iterator over output arguments in the invocation of the
	 *         operation.
	 */
	ParameterSet<OutputArgument<?>> getOperationOutputArguments();
}
