/*
 * Stand-in for the host application's own type, which no registry serves: the sections of the host's
 * activity log. It holds only the constants that the example passes.
 */
package com.teradyne.gradex.feedback;

public enum LogSections {
	SUMMARY, DETAILS
}
