package com.niit.framework.configuration;

import javafx.concurrent.Task;
import javafx.scene.control.ProgressIndicator;

/**
 * holds the functions that needs to be implemented within
 * {@linkplain AsyncService.class}
 * 
 *
 */
interface AsyncServiceInterface {
	
	/**
	 * Registers the handler that shows the progress indicator.
	 */
	public void onPreExecution();
	
	/**
	 * Callers use this instead of the two hooks so the task and indicator are stored before the
	 * hooks run.
	 */
	public void initializeTask(Task task, ProgressIndicator progressIndicator);
	
	/**
	 * Registers the handler that hides the progress indicator.
	 */
	public void onPostExecution();
}
