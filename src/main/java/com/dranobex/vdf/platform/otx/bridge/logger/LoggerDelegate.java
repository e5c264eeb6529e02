package com.dranobex.vdf.platform.otx.bridge.logger;

import com.teradyne.gradex.feedback.LogSections;

import java.util.List;

import org.w3c.dom.Node;

/**
 * A delegated object interface used by OTX operations to append content to 
 * the log file of the host application. 
 */
public interface LoggerDelegate {
	/**
	 * Append string data to the given LogSection of the host application's 
	 * log file.
	 * 
	 * @param section
	 * The section of the log file the data is appended to.
	 * 
	 * @param content
	 * The string data to be written to the log file.
	 * 
	 * @throws InvalidLoggerDelegateException
	 * Additional details as to why this delegate may be invalid. 
	 */
	void appendContent(LogSections section, String content)
			throws InvalidLoggerDelegateException;

	/**
	 * Append DOM elements (derived from XML parsing) to the given LogSection 
	 * of the host application's log file.
	 * 
	 * @param section
	 * The section of the log file the elements are appended to.
	 * 
	 * @param nodeList
	 * The list of XML elements to be appended to the log file.
	 * 
	 * @throws InvalidLoggerDelegateException
	 * Additional details as to why this delegate may be invalid. 
	 */
	void appendContent(LogSections section, List<Node> nodeList)
			throws InvalidLoggerDelegateException;
}
