package com.dranobex.vdf.platform.otx.bridge.logger;

/**
 * A LoggerDelegate object interface, used by OTX operations to append test 
 * step specific content to the host application's activity log.
 * 
 */
public interface TestLoggerDelegate extends LoggerDelegate {
	/**
	 * Get the reference ID that can be used by the operation to resolve 
	 * graphical elements generated as part of the same test case or step.
	 * Reference ID's are immediately valid for use.
	 * 
	 * @return
	 * The unique test step reference ID to use when tagging graphical elements.
	 * 
	 * @throws InvalidLoggerDelegateException
	 * Additional details as to why this delegate may be invalid. 
	 */
	String getTestReferenceID() throws InvalidLoggerDelegateException;
}
