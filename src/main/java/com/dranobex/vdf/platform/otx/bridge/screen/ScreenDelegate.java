package com.dranobex.vdf.platform.otx.bridge.screen;

import javax.swing.JComponent;

/**
 * ScreenDelegate defines the interface required to create a non-modal screen for
 * the current execution context of a Generic Tool operation.
 */
public interface ScreenDelegate {

	/**
	 * Get the panel that contains the non-modal screen content and return 
	 * it to OTX
	 *
	 * @return the non-modal screen content
	 */
	public JComponent getContent();

	/**
	 * Register an abort listener, an object that should be called when the host wants 
	 * to abort the screen. 
	 * 
	 * @param l, an object that will be notified of an abort.
	 */
	public void addAbortListener(AbortListener l);
	
	/**
	 * Remove a registered abort listener, an object that was previously registered 
	 * and should no longer be called upon an abort.
	 * 
	 * @param l, an object that is currently listening for a screen abort.
	 */
	public void removeAbortListener(AbortListener l);
	
  /**
   * Return the breadcrumb-navigable state of the screen.
   *
   * @return true if the screen should be added to the overall test
   *         subject navigation cycle.
   */
  public boolean isNavigable();

  /**
   * Return the name of the screen.
   *
   * @return the screen name
   */
  public String getName();
    
    
	/**
	 * Indicate that the host has been signaled to abort the contained screen 
	 * for the specified reason.
	 * 
	 * This lets the screen delegate implementer know why the abort occurred. 
	 * For example, you may want to treat abort causes differently.
	 * 
	 * @param error
	 * This param is used only if the abort was caused by an error
	 */
	public void aborting(Exception error);
}
