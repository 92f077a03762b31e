package com.niit.framework.configuration;

import javafx.concurrent.Service;
import javafx.concurrent.Task;
import javafx.scene.control.ProgressIndicator;

public class AsyncService extends Service implements AsyncServiceInterface {
	
	private ProgressIndicator progressIndicator;
	private Task task;
	
	/**
	 * stores the values of task and {@linkplain ProgressIndicator.class} being
	 * passed as parameters to the object locally, and invokes the
	 * onPreExecution and onPostExecution for that task with its corresponding
	 * {@linkplain ProgressIndicator} object
	 * 
	 * @param task
	 *            object of type {@linkplain Task}
	 * @param progressIndicator
	 *            object of type {@linkplain ProgressIndicator}
	 */
	@Override
	public void initializeTask(Task task, ProgressIndicator progressIndicator) {
		
		// Both fields must be set before the handlers are registered, since the handlers and
		// createTask read them.
		this.task = task;
		this.progressIndicator = progressIndicator;
		// Registers the scheduled and succeeded handlers once per call; a second call replaces both
		// with handlers bound to the new indicator.
		onPreExecution();
		onPostExecution();
	}
	
	/**
	 * adds an event listener which will be invoked when the service reaches
	 * the scheduled state
	 */
	@Override
	public void onPreExecution() {
		
		// Shows the indicator whenever the service is scheduled to run, at every start. The service
		// is already ready when this runs, so a ready handler would not fire at first use.
		setOnScheduled(e -> {
			progressIndicator.setDisable(false);
			progressIndicator.setCenterShape(true);
			progressIndicator.setVisible(true);
		});
	}
	
	/**
	 * binds the progress property of progressIndicator with the progress
	 * property of {@linkplain Task}
	 */
	@Override
	protected Task createTask() {
		
		// Each start binds the indicator to the same stored task instance; a Task can run only
		// once, so restarting needs a fresh initializeTask call.
		progressIndicator.progressProperty().bind(task.progressProperty());
		return task;
	}
	
	/**
	 * adds an event listener which will be invoked when the task has been
	 * succeeded
	 */
	@Override
	public void onPostExecution() {
		
		// Only success hides the indicator; on failure or cancellation it stays visible.
		setOnSucceeded(e -> {
			progressIndicator.setVisible(false);
			progressIndicator.setDisable(true);
		});
	}
}
