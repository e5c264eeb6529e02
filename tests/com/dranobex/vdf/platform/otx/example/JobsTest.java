/*
 * Checks the host and the Divide tool together, one job per test: describing, invoking, failing,
 * logging and aborting a screen. Each test gets a fresh pair joined as main joins them, and
 * asserts on the host's recorded events and activity log.
 */
package com.dranobex.vdf.platform.otx.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dranobex.vdf.platform.otx.bridge.ExecutionContext;
import com.dranobex.vdf.platform.otx.bridge.OutputArgument;
import com.dranobex.vdf.platform.otx.bridge.logger.InvalidLoggerDelegateException;
import com.dranobex.vdf.platform.otx.bridge.logger.LoggerDelegateException;
import com.dranobex.vdf.platform.otx.bridge.logger.TestLoggerDelegate;
import com.dranobex.vdf.platform.otx.bridge.screen.AbortListener;
import com.dranobex.vdf.platform.otx.bridge.screen.ScreenDelegate;
import com.teradyne.gradex.feedback.LogSections;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** One test a job, through the example's host and tool joined as its main joins them. */
class JobsTest {
	/**
	 * JUnit creates a new instance for every test method by default, so each test starts with
	 * empty events, log and counters.
	 */
	final ExampleHost host = new ExampleHost();
	final Divide tool = new Divide(host, host);
	{
		// Runs after the field initializers, so tools is set before any test invokes.
		host.tools = tool;
	}

	@Test
	void describeAnOperation() {
		host.describe(tool);
		// Lines come in definition order, because Params keeps insertion order.
		assertEquals(List.of("operation example.divide (Divide)", "  input dividend: String, no default",
				"  input divisor: String, default 1", "  output quotient: Double, no default"), host.events);
	}

	@Test
	void invokeAnOperation() {
		List<ExecutionContext<Divide>> visited = new ArrayList<>();
		// 6 / 4 gives 1.5.
		ExecutionContext<Divide> context = host.invoke(tool, visited::add, "6", "4");
		OutputArgument<Double> quotient = context.getOperationOutputArguments().get("quotient");
		assertEquals(1.5, quotient.getValue());
		assertEquals(List.of(context), visited);
		assertSame(host.root, context.getParentContext());
		// The screen line falls between the two progress reports because Divide presents it before
		// finishing.
		assertEquals(List.of("progress 1/2", "screen 'Divide result' (navigable false) shows: quotient 1.5",
				"progress 2/2", "completed"), host.events);

		quotient = host.invoke(tool, c -> {}, "7").getOperationOutputArguments().get("quotient");
		// Only the dividend is given, so the divisor keeps its default "1": 7 / 1 = 7.0.
		assertEquals(7.0, quotient.getValue(), "an unset divisor takes its default");
	}

	@Test
	void mistakesEndInTheExceptionListenerAndTheProgramGoesOn() {
		// No values leaves the dividend null, so the run fails before any progress is reported.
		host.invoke(tool, c -> {});
		host.invoke(tool, c -> {}, "6", "0");
		host.invoke(tool, c -> {}, "x", "2");
		assertEquals(List.of("failed: no value for the required input dividend", "failed: the divisor must not be 0",
				"failed: For input string: \"x\""), host.events);
		// Failure clears running just as success does.
		assertNull(host.getLoggerDelegate(TestLoggerDelegate.class));
		host.invoke(tool, c -> {}, "1", "2");
		assertEquals("completed", host.events.get(host.events.size() - 1));
	}

	@Test
	void logToTheHostsActivityLog() {
		assertNull(host.getLoggerDelegate(TestLoggerDelegate.class), "no operation runs");
		List<TestLoggerDelegate> kept = new ArrayList<>();
		// The visitor runs while the context is running, so the kept delegate is valid only during
		// that run.
		host.invoke(tool, c -> kept.add(host.getLoggerDelegate(TestLoggerDelegate.class)), "6", "4");
		LoggerDelegateException e = assertThrows(LoggerDelegateException.class,
				() -> kept.get(0).appendContent(LogSections.SUMMARY, "after the end"));
		assertInstanceOf(InvalidLoggerDelegateException.class, e);
		assertNull(host.getLoggerDelegate(TestLoggerDelegate.class), "the operation has ended");
		host.invoke(tool, c -> {}, "9", "3");
		// The root is step 1, so the two invocations are steps 2 and 3, and the shared counter
		// gives references 1 and 2.
		assertEquals(List.of("6.0 / 4.0 = 1.5 (step-2)", "9.0 / 3.0 = 3.0 (step-3)"),
				host.log.get(LogSections.SUMMARY));
		assertEquals(List.of("quotient: 1.5", "reference: 1", "quotient: 3.0", "reference: 2"),
				host.log.get(LogSections.DETAILS));
	}

	@Test
	void presentAndAbortANonModalScreen() {
		host.invoke(tool, c -> {}, "6", "4");
		ScreenDelegate screen = host.screens.get(0);
		List<String> calls = new ArrayList<>();
		AbortListener dropped = () -> calls.add("dropped");
		screen.addAbortListener(() -> calls.add("kept"));
		screen.addAbortListener(dropped);
		// Removing the same lambda reference drops it, so only "kept" is called below.
		screen.removeAbortListener(dropped);
		host.abort(new Exception("stop"));
		assertEquals(List.of("kept"), calls);
		// The screen changes its text before notifying listeners, so the host's listener records
		// the aborted text.
		assertEquals("screen 'Divide result' aborted, shows: aborted: stop", host.events.get(host.events.size() - 1));
	}
}
