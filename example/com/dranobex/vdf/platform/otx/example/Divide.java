/*
 * Divides two numbers given as text inputs and reports the quotient through an output argument,
 * the host's activity log and a result screen. One object serves as the operation's definition,
 * its realization and the provider that hands that realization out. The host constructs it with
 * its logger provider and GUI port, then calls execute with a context whose arguments were copied
 * from these definitions. execute reports progress 1/2 once the inputs are valid and 2/2 after the
 * screen is shown. It ends every run by calling either setOperationSuccessful or
 * setOperationFailure.
 */
package com.dranobex.vdf.platform.otx.example;

import com.dranobex.vdf.platform.core.Identity;
import com.dranobex.vdf.platform.otx.bridge.ExecutionContext;
import com.dranobex.vdf.platform.otx.bridge.InputArgument;
import com.dranobex.vdf.platform.otx.bridge.InputParameter;
import com.dranobex.vdf.platform.otx.bridge.OperationDefinition;
import com.dranobex.vdf.platform.otx.bridge.OperationRealization;
import com.dranobex.vdf.platform.otx.bridge.OperationRealizationProvider;
import com.dranobex.vdf.platform.otx.bridge.OutputArgument;
import com.dranobex.vdf.platform.otx.bridge.OutputParameter;
import com.dranobex.vdf.platform.otx.bridge.ParameterSet;
import com.dranobex.vdf.platform.otx.bridge.logger.LoggerDelegateProvider;
import com.dranobex.vdf.platform.otx.bridge.logger.TestLoggerDelegate;
import com.dranobex.vdf.platform.otx.bridge.logger.ToolLoggerDelegate;
import com.dranobex.vdf.platform.otx.bridge.screen.AbortListener;
import com.dranobex.vdf.platform.otx.bridge.screen.OtxBridgeGUIPort;
import com.dranobex.vdf.platform.otx.bridge.screen.ScreenDelegate;
import com.dranobex.vdf.platform.otx.example.ExampleHost.Argument;
import com.dranobex.vdf.platform.otx.example.ExampleHost.Params;
import com.teradyne.gradex.feedback.LogSections;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The example's tool: an operation that divides its input "dividend" by its input "divisor" (default 1),
 * its realization and the provider that hands it out. It logs the result and shows it on a screen.
 */
public class Divide implements OperationDefinition, OperationRealization<Divide>, OperationRealizationProvider,
		Identity {
	/**
	 * Kept in insertion order and keyed by parameter name, so a describe pass lists dividend,
	 * divisor, then quotient, and contexts look arguments up by these names.
	 */
	final Params<InputParameter<?>> inputs = new Params<>();
	final Params<OutputParameter<?>> outputs = new Params<>();
	final LoggerDelegateProvider loggers;
	final OtxBridgeGUIPort gui;

	/** Initialization: the host hands over its logger provider and its GUI port. */
	Divide(LoggerDelegateProvider loggers, OtxBridgeGUIPort gui) {
		this.loggers = loggers;
		this.gui = gui;
		// A null default means hasDefaultValue is false and the context's copy starts as null, so
		// number() rejects the run unless a dividend is set.
		inputs.add(new Argument<>("dividend", String.class, null));
		// Contexts copy this default into their argument, so an invocation given only "7" divides
		// by "1" and yields 7.0.
		inputs.add(new Argument<>("divisor", String.class, "1"));
		outputs.add(new Argument<>("quotient", Double.class, null));
	}

	@Override
	public Object getIdentifier() {
		return "example.divide";
	}

	@Override
	public String getName() {
		return "Divide";
	}

	@Override
	public Identity getIdentity() {
		// The operation is its own identity, so identifier and name come from the two methods
		// above.
		return this;
	}

	@Override
	public ParameterSet<InputParameter<?>> getInputDefinitions() {
		return inputs;
	}

	@Override
	public ParameterSet<OutputParameter<?>> getOutputDefinitions() {
		return outputs;
	}

	@Override
	public Divide getOperationDefinition() {
		return this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends OperationDefinition> OperationRealization<T> getOperationRealization(Class<T> operationClass) {
		// The realization is handed out only for exactly Divide.class; any other class, a subclass
		// included, gets null.
		return operationClass == Divide.class ? (OperationRealization<T>) this : null;
	}

	@Override
	public boolean execute(ExecutionContext<Divide> context) {
		try {
			double dividend = number(context, "dividend");
			double divisor = number(context, "divisor");
			// Double division by zero gives Infinity or NaN instead of throwing, so this check
			// turns a zero divisor, -0.0 included, into a failure.
			if (divisor == 0)
				throw new IllegalArgumentException("the divisor must not be 0");
			// Comes after both inputs are parsed and checked, so a run with bad input emits no
			// progress at all, only the failure.
			context.setOperationProgress(1, 2);
			double quotient = dividend / divisor;
			OutputArgument<Double> output = context.getOperationOutputArguments().get("quotient");
			// The output is null when the invocation registered no "quotient" output argument; the
			// result is then only logged and shown.
			if (output != null)
				output.setValue(quotient);
			// With ExampleHost these are non-null only while this context is the running one,
			// which execute sets before calling here.
			TestLoggerDelegate test = loggers.getLoggerDelegate(TestLoggerDelegate.class);
			ToolLoggerDelegate tool = loggers.getLoggerDelegate(ToolLoggerDelegate.class);
			// For inputs "6" and "4" this appends "6.0 / 4.0 = 1.5 (step-2)" when it is the first
			// invocation made on a fresh host.
			test.appendContent(LogSections.SUMMARY,
					dividend + " / " + divisor + " = " + quotient + " (" + test.getTestReferenceID() + ")");
			// The XML is parsed back into a DOM so the details section receives the result's child
			// elements, which the host logs as "quotient: 1.5" and "reference: 1".
			String xml = "<result><quotient>" + quotient + "</quotient><reference>" + tool.createReferenceID()
					+ "</reference></result>";
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement().getChildNodes();
			// Copied out because appendContent takes a List and a NodeList is not one.
			List<Node> nodeList = new ArrayList<>();
			for (int i = 0; i < nodes.getLength(); i++)
				nodeList.add(nodes.item(i));
			tool.appendContent(LogSections.DETAILS, nodeList);
			// The screen is presented before success is reported, so its line falls between
			// progress 1/2 and 2/2.
			gui.present(context, new Screen("quotient " + quotient));
			context.setOperationProgress(2, 2);
			context.setOperationSuccessful();
		} catch (Exception e) {
			// Catches everything, including NumberFormatException from parsing and the checked
			// parser exceptions, so a bad run never escapes to the host.
			context.setOperationFailure(e);
		}
		return false;
	}

	static double number(ExecutionContext<Divide> context, String key) {
		// Contexts built by newOperationInvocation hold every defined input. A value that was
		// never set stays at its default, which is null for the dividend and so fails below.
		InputArgument<String> argument = context.getOperationInputArguments().get(key);
		if (argument.getValue() == null)
			throw new IllegalArgumentException("no value for the required input " + key);
		// Accepts any text Double.parseDouble accepts, such as "1e3"; "x" throws
		// NumberFormatException with the message For input string: "x".
		return Double.parseDouble(argument.getValue());
	}

	/** The non-modal screen that shows the result until the host aborts it. */
	static class Screen implements ScreenDelegate {
		final JLabel content;
		final List<AbortListener> listeners = new ArrayList<>();

		Screen(String text) {
			content = new JLabel(text);
		}

		@Override
		public JComponent getContent() {
			return content;
		}

		@Override
		public void addAbortListener(AbortListener l) {
			listeners.add(l);
		}

		@Override
		public void removeAbortListener(AbortListener l) {
			listeners.remove(l);
		}

		@Override
		public boolean isNavigable() {
			return false;
		}

		@Override
		public String getName() {
			return "Divide result";
		}

		@Override
		public void aborting(Exception error) {
			// The text changes before the listeners run, so a listener reading the label sees
			// "aborted: " followed by the error's message.
			content.setText("aborted: " + error.getMessage());
			// A listener that adds or removes listeners during this loop would make the iteration
			// throw ConcurrentModificationException.
			for (AbortListener l : listeners)
				l.abortScreen();
		}
	}
}
