package com.dranobex.vdf.platform.otx.bridge.screen;

import com.dranobex.vdf.platform.otx.bridge.ExecutionContext;

/**
 * The GUI Port interface that clients of the OTX Bridge call to retrieve the content 
 * for a selected non-modal screen operation.
 */
public interface OtxBridgeGUIPort {
	/**
	 * Retrieve the content of a selected non-modal screen operation.
	 *
	 * @param executionContext  - the context in which the screen delegate should be 
	 * 									ultimately added.
	 * @param screenDelegate - the delegate which contains the panel that should 
	 * 								   be added to the test flow GUI
	 */
  public void present(ExecutionContext<?> executionContext, ScreenDelegate screenDelegate);
}
