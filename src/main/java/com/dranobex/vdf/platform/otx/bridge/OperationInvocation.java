package com.dranobex.vdf.platform.otx.bridge;

/**
 * The interface that defines the expected state for an operation invocation
 * so that OTX may setup the parameters and listeners for the operation
 * prior to execution.
 */
public interface OperationInvocation<O extends OperationDefinition> {
    /**
     * Interface for a operation invocation visitor.
     */
    public interface Visitor<O extends OperationDefinition> {
        /**
         * Visit to operation execution context
         */
        void visit(ExecutionContext<O> executionContext);
    }

    /**
     * Set an operation input parameter value prior to execution.
     */
    <P> OperationInvocation<O> setInputArgument(
            InputParameter<P> inputParameter, P value);

    /**
     * Register an operation output parameter prior to execution.
     */
    <P> OperationInvocation<O> setOutputArgument(
            OutputParameter<P> outputParameter);

    /**
     * Set the listener that should be notified when the operation is complete.
     */
    OperationInvocation<O> setCompletionListener(
            CompletionListener<O> completionListener);

    /**
     * Set the listener that should be notified when the operation has updated
     * its progress.
     */
    OperationInvocation<O> setProgressListener(
            ProgressListener<O> progressListener);

    /**
     * Set the listener that should be notified when an exception has occurred
     * in the operation.
     */
    OperationInvocation<O> setExceptionListener(
            ExceptionListener<O> exceptionListener);

    /**
     * Execute the operation invocation with this set of parameters and
     * listeners.
     *
     * @return the operation execution context.
     */
    ExecutionContext<O> execute(Visitor<O> executionVisitor);
}
