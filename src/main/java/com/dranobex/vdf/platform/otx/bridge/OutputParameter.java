package com.dranobex.vdf.platform.otx.bridge;

/**
 * The interface that defines the expected state for an operation invocation
 * output parameter.
 */
public interface OutputParameter<T> extends ParameterDefinition<T> {
}
