package com.dranobex.vdf.platform.otx.bridge.logger;

/**
 * A LoggerDelegate object interface used by OTX operations to append tool
 * specific content to the host application's activity log.
 * 
 */
public interface ToolLoggerDelegate extends LoggerDelegate {

	/**
	 * Create a new reference ID that is immediately valid for use. It can be 
	 * used by the operation to tie graphical elements generated as part of the 
	 * same operation together. The ID is guaranteed to be unique within the 
	 * context of the operation instance that created it.
	 * 
	 * @return
	 * The reference ID created
	 * 
	 * @throws InvalidLoggerDelegateException
	 * Additional details as to why this delegate may be invalid. 
	 */
	long createReferenceID() throws InvalidLoggerDelegateException;
}
