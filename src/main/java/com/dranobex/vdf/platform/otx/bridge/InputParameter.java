package com.dranobex.vdf.platform.otx.bridge;

/**
 * The interface that defines the expected state for an operation invocation
 * input parameter.
 */
public interface InputParameter<T> extends ParameterDefinition<T> {
}
