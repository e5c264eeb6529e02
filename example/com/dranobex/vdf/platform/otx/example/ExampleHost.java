/*
 * Runs operations as a small test-sequence host: it builds contexts, calls the tool's realization,
 * and serves logger delegates and screens to the running operation. main wires one Divide object
 * in as both tool and provider, describes it, invokes it under the root context with the
 * command-line values, then prints the output and the activity log. It then shows that a delegate
 * kept past its operation is rejected, and aborts every presented screen. The field running marks
 * the one context now executing; execute sets it, and success or failure clears it. Delegates
 * compare against it, so they work only during their own run. The counters steps and references
 * number contexts and reference IDs across all runs.
 */
package com.dranobex.vdf.platform.otx.example;

import com.dranobex.vdf.platform.core.Identity;
import com.dranobex.vdf.platform.otx.bridge.CompletionListener;
import com.dranobex.vdf.platform.otx.bridge.ExceptionListener;
import com.dranobex.vdf.platform.otx.bridge.ExecutionContext;
import com.dranobex.vdf.platform.otx.bridge.InputArgument;
import com.dranobex.vdf.platform.otx.bridge.InputParameter;
import com.dranobex.vdf.platform.otx.bridge.OperationDefinition;
import com.dranobex.vdf.platform.otx.bridge.OperationInvocation;
import com.dranobex.vdf.platform.otx.bridge.OperationRealizationProvider;
import com.dranobex.vdf.platform.otx.bridge.OutputArgument;
import com.dranobex.vdf.platform.otx.bridge.OutputParameter;
import com.dranobex.vdf.platform.otx.bridge.ParameterDefinition;
import com.dranobex.vdf.platform.otx.bridge.ParameterSet;
import com.dranobex.vdf.platform.otx.bridge.ProgressListener;
import com.dranobex.vdf.platform.otx.bridge.logger.InvalidLoggerDelegateException;
import com.dranobex.vdf.platform.otx.bridge.logger.LoggerDelegate;
import com.dranobex.vdf.platform.otx.bridge.logger.LoggerDelegateException;
import com.dranobex.vdf.platform.otx.bridge.logger.LoggerDelegateProvider;
import com.dranobex.vdf.platform.otx.bridge.logger.TestLoggerDelegate;
import com.dranobex.vdf.platform.otx.bridge.logger.ToolLoggerDelegate;
import com.dranobex.vdf.platform.otx.bridge.screen.AbortListener;
import com.dranobex.vdf.platform.otx.bridge.screen.OtxBridgeGUIPort;
import com.dranobex.vdf.platform.otx.bridge.screen.ScreenDelegate;
import com.teradyne.gradex.feedback.LogSections;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JComponent;
import javax.swing.JLabel;
import org.w3c.dom.Node;

/**
 * The example's host: a small test-sequence runtime that implements the execution side, the logger
 * provider with its activity log and the GUI port, and runs every job with the {@link Divide} tool.
 * Run with the dividend and the divisor on the command line.
 */
public class ExampleHost implements LoggerDelegateProvider, OtxBridgeGUIPort {
	/**
	 * Every line passed to say, in order; tests compare against this list.
	 */
	final List<String> events = new ArrayList<>();
	/**
	 * An EnumMap iterates in the enum's declaration order, so sections print in that order
	 * whatever order they were written in; each list is created on first append.
	 */
	final Map<LogSections, List<String>> log = new EnumMap<>(LogSections.class);
	/**
	 * Screens stay here after an abort, so a second abort calls them again.
	 */
	final List<ScreenDelegate> screens = new ArrayList<>();
	/**
	 * Created during field initialization, so it takes step 1 and the first real invocation is
	 * step 2; it is never executed.
	 */
	final Context<OperationDefinition> root = new Context<>(null, null);
	/**
	 * Must be set before any execute, which looks the realization up here; main and the test set
	 * it after constructing Divide, because Divide needs the host first.
	 */
	OperationRealizationProvider tools;
	/**
	 * Null whenever no operation runs, which makes getLoggerDelegate return null.
	 */
	ExecutionContext<?> running;
	int steps;
	/**
	 * Last reference ID handed out; the first createReferenceID returns 1.
	 */
	long references;

	public static void main(String[] args) {
		ExampleHost host = new ExampleHost();
		Divide tool = new Divide(host, host);
		host.tools = tool;
		host.describe(tool);
		// Prints null, since no context is running yet.
		host.say("logger delegate while no operation runs: " + host.getLoggerDelegate(TestLoggerDelegate.class));
		List<TestLoggerDelegate> kept = new ArrayList<>();
		// The visitor runs after running is set, so the delegate it keeps works during the run and
		// goes stale afterwards.
		ExecutionContext<Divide> context = host.invoke(tool, c -> {
			host.say("visitor sees " + c.getOperationDefinition().getName() + ", child of the root: "
					+ (c.getParentContext() == host.root));
			kept.add(host.getLoggerDelegate(TestLoggerDelegate.class));
		}, args);
		// If the run failed, this prints null, because the output argument starts at its null
		// default.
		host.say("output quotient: " + context.getOperationOutputArguments().get("quotient").getValue());
		host.log.forEach((section, lines) -> {
			host.say("[" + section + "]");
			lines.forEach(line -> host.say("  " + line));
		});
		try {
			// Throws InvalidLoggerDelegateException because running was cleared when the operation
			// ended; it is caught here as LoggerDelegateException.
			kept.get(0).appendContent(LogSections.SUMMARY, "after the end");
		} catch (LoggerDelegateException e) {
			host.say("delegate used after its operation ended: " + e);
		}
		// Added and immediately removed, so the abort below fires only the listener that present
		// registered.
		AbortListener dropped = () -> host.say("a removed abort listener was called");
		for (ScreenDelegate screen : host.screens) {
			screen.addAbortListener(dropped);
			screen.removeAbortListener(dropped);
		}
		host.abort(new Exception("the operator aborted the test"));
	}

	void say(String line) {
		System.out.println(line);
		events.add(line);
	}

	void describe(OperationDefinition operation) {
		Identity identity = operation.getIdentity();
		say("operation " + identity.getIdentifier() + " (" + identity.getName() + ")");
		operation.getInputDefinitions().forEach(p -> say("  input " + describe(p)));
		operation.getOutputDefinitions().forEach(p -> say("  output " + describe(p)));
	}

	static String describe(ParameterDefinition<?> p) {
		// A null default counts as none, so "dividend: String, no default" and "divisor: String,
		// default 1".
		return p.getName() + ": " + p.getType().getSimpleName()
				+ (p.hasDefaultValue() ? ", default " + p.getDefaultValue() : ", no default");
	}

	/** Invokes the operation in a child of the root context, with the input values in their order. */
	ExecutionContext<Divide> invoke(Divide tool, OperationInvocation.Visitor<Divide> visitor, String... values) {
		// The child context gets its next step number and its own arguments, prefilled with the
		// definitions' defaults.
		OperationInvocation<Divide> invocation = root.newOperationInvocation(tool);
		InputParameter<String> dividend = tool.getInputDefinitions().get("dividend");
		InputParameter<String> divisor = tool.getInputDefinitions().get("divisor");
		OutputParameter<Double> quotient = tool.getOutputDefinitions().get("quotient");
		// Values past the second are ignored. A missing value keeps its default: null for the
		// dividend, "1" for the divisor.
		if (values.length > 0)
			invocation.setInputArgument(dividend, values[0]);
		if (values.length > 1)
			invocation.setInputArgument(divisor, values[1]);
		// Registers the output so Divide can fill it, replaces the no-op listeners, then runs the
		// visitor and the tool and returns the same context.
		return invocation.setOutputArgument(quotient)
				.setProgressListener((c, cur, total) -> say("progress " + cur + "/" + total))
				.setCompletionListener(c -> say("completed"))
				.setExceptionListener((c, e) -> say("failed: " + e.getMessage()))
				.execute(visitor);
	}

	void abort(Exception why) {
		for (ScreenDelegate screen : screens)
			screen.aborting(why);
	}

	@Override
	public <T extends LoggerDelegate> T getLoggerDelegate(Class<T> type) {
		// Each call builds a fresh Delegate bound to the running context; it casts to both
		// delegate interfaces, and any other type throws ClassCastException.
		return running == null ? null : type.cast(new Delegate(running));
	}

	@Override
	public void present(ExecutionContext<?> context, ScreenDelegate screen) {
		say("screen '" + screen.getName() + "' (navigable " + screen.isNavigable() + ") shows: " + text(screen));
		screens.add(screen);
		// Reads the text at abort time, after the screen has rewritten it, not the text shown when
		// the screen was presented.
		screen.addAbortListener(() -> say("screen '" + screen.getName() + "' aborted, shows: " + text(screen)));
	}

	static String text(ScreenDelegate screen) {
		JComponent content = screen.getContent();
		// A content that is not a JLabel is described only by its class's simple name.
		return content instanceof JLabel label ? label.getText() : content.getClass().getSimpleName();
	}

	/** Both kinds of logger delegate, valid while its operation runs. */
	class Delegate implements TestLoggerDelegate, ToolLoggerDelegate {
		final ExecutionContext<?> operation;

		Delegate(ExecutionContext<?> operation) {
			this.operation = operation;
		}

		void check() throws InvalidLoggerDelegateException {
			// Compares by identity: once this operation ends, the delegate stays invalid even
			// while a later operation runs.
			if (running != operation)
				throw new InvalidLoggerDelegateException("its operation has ended");
		}

		@Override
		public void appendContent(LogSections section, String content) throws InvalidLoggerDelegateException {
			check();
			log.computeIfAbsent(section, s -> new ArrayList<>()).add(content);
		}

		@Override
		public void appendContent(LogSections section, List<Node> nodeList) throws InvalidLoggerDelegateException {
			// Each node goes through the String overload and so through check; an empty list
			// performs no check and never throws.
			for (Node node : nodeList)
				appendContent(section, node.getNodeName() + ": " + node.getTextContent());
		}

		@Override
		public String getTestReferenceID() throws InvalidLoggerDelegateException {
			check();
			// The cast holds because running only ever holds a Context, set in execute.
			return "step-" + ((Context<?>) operation).step;
		}

		@Override
		public long createReferenceID() throws InvalidLoggerDelegateException {
			check();
			// Pre-increment on a counter shared by all delegates, so IDs run 1, 2, and so on
			// across operations.
			return ++references;
		}
	}

	/** An execution context that is also the invocation that sets it up. */
	class Context<O extends OperationDefinition> implements ExecutionContext<O>, OperationInvocation<O> {
		final ExecutionContext<?> parent;
		final O definition;
		/**
		 * Taken at construction, so steps count contexts created, the root included, not
		 * operations run.
		 */
		final int step = ++steps;
		final Params<InputArgument<?>> inputs = new Params<>();
		final Params<OutputArgument<?>> outputs = new Params<>();
		/**
		 * No-op defaults let the notification methods call the listeners without null checks.
		 */
		CompletionListener<O> completion = c -> {};
		ProgressListener<O> progress = (c, cur, total) -> {};
		ExceptionListener<O> exception = (c, e) -> {};

		Context(ExecutionContext<?> parent, O definition) {
			this.parent = parent;
			this.definition = definition;
		}

		@Override
		public <D extends OperationDefinition> OperationInvocation<D> newOperationInvocation(D operation) {
			Context<D> child = new Context<>(this, operation);
			// Argument copies are made so values set on this invocation never change the tool's
			// own definitions.
			for (InputParameter<?> p : operation.getInputDefinitions())
				child.inputs.add(new Argument<>(p));
			return child;
		}

		@Override
		public <P> OperationInvocation<O> setInputArgument(InputParameter<P> inputParameter, P value) {
			Argument<P> argument = new Argument<>(inputParameter);
			argument.setValue(value);
			inputs.add(argument);
			return this;
		}

		@Override
		public <P> OperationInvocation<O> setOutputArgument(OutputParameter<P> outputParameter) {
			outputs.add(new Argument<>(outputParameter));
			return this;
		}

		@Override
		public OperationInvocation<O> setCompletionListener(CompletionListener<O> completionListener) {
			completion = completionListener;
			return this;
		}

		@Override
		public OperationInvocation<O> setProgressListener(ProgressListener<O> progressListener) {
			progress = progressListener;
			return this;
		}

		@Override
		public OperationInvocation<O> setExceptionListener(ExceptionListener<O> exceptionListener) {
			exception = exceptionListener;
			return this;
		}

		@Override
		@SuppressWarnings("unchecked")
		public ExecutionContext<O> execute(Visitor<O> executionVisitor) {
			// Must come before the visitor, so the visitor and the tool can obtain logger
			// delegates during the run.
			running = this;
			executionVisitor.visit(this);
			// Looked up by the definition's runtime class; for Divide this yields the Divide
			// object itself.
			tools.getOperationRealization((Class<O>) definition.getClass()).execute(this);
			// Returns the context whether the run succeeded or failed; the outcome reaches only
			// the listeners.
			return this;
		}

		@Override
		public ExecutionContext<?> getParentContext() {
			return parent;
		}

		@Override
		public O getOperationDefinition() {
			return definition;
		}

		@Override
		public ParameterSet<InputArgument<?>> getOperationInputArguments() {
			return inputs;
		}

		@Override
		public ParameterSet<OutputArgument<?>> getOperationOutputArguments() {
			return outputs;
		}

		@Override
		public void setOperationProgress(int curProgress, int totalProgress) {
			progress.onProgress(this, curProgress, totalProgress);
		}

		@Override
		public void setOperationSuccessful() {
			// Cleared before the listener runs, so delegates are already stale when completion is
			// reported.
			running = null;
			completion.onComplete(this);
		}

		@Override
		public void setOperationFailure(Exception e) {
			// Cleared as on success, so a failed run also leaves no operation running.
			running = null;
			exception.onException(this, e);
		}
	}

	/** A parameter, identified by its name, that serves as definition, input and output argument. */
	static class Argument<T> implements OutputArgument<T> {
		final String name;
		final Class<T> type;
		final T defaultValue;
		T value;

		Argument(String name, Class<T> type, T defaultValue) {
			this.name = name;
			this.type = type;
			this.defaultValue = defaultValue;
			// The value starts at the default, which is how an unset divisor becomes "1".
			this.value = defaultValue;
		}

		Argument(ParameterDefinition<T> definition) {
			this(definition.getName(), definition.getType(), definition.getDefaultValue());
		}

		@Override
		public Object getIdentifier() {
			return name;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public Class<T> getType() {
			return type;
		}

		@Override
		public boolean hasDefaultValue() {
			return defaultValue != null;
		}

		@Override
		public T getDefaultValue() {
			return defaultValue;
		}

		@Override
		public T getValue() {
			return value;
		}

		@Override
		public void setValue(T newValue) {
			value = newValue;
		}
	}

	/** Parameters in their order, looked up by identifier. */
	static class Params<P extends ParameterDefinition<?>> implements ParameterSet<P> {
		/**
		 * On a repeated identifier, put replaces the value but keeps the first insertion position.
		 */
		final Map<Object, P> byKey = new LinkedHashMap<>();

		void add(P parameter) {
			byKey.put(parameter.getIdentifier(), parameter);
		}

		@Override
		public Iterator<P> iterator() {
			return byKey.values().iterator();
		}

		@Override
		@SuppressWarnings("unchecked")
		public <Q extends P> Q get(Object key) {
			// An unknown key gives null. A wrong Q is not caught here and fails with
			// ClassCastException where the caller assigns the result.
			return (Q) byKey.get(key);
		}
	}
}
