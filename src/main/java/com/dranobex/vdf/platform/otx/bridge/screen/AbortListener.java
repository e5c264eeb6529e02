package com.dranobex.vdf.platform.otx.bridge.screen;

/**
 * Defines an interface for an object that listens for when the host
 * abort the non-modal screen. 
 */
public interface AbortListener {
  /**
   * Cause the screen to abort.  This should put the screen in the aborted state.
   */
  public void abortScreen();
}
