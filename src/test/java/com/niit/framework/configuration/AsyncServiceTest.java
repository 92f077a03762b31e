/*
 * Runs a task held open by a latch through AsyncService and checks the progress indicator it is
 * given. The indicator must become visible while the task runs, then hidden and disabled after the
 * task succeeds. The service is set up and started on the FX thread, and the latch keeps the task
 * running until the visible state has been seen.
 */
package com.niit.framework.configuration;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javafx.concurrent.Task;
import javafx.scene.control.ProgressIndicator;

import org.junit.jupiter.api.Test;
import org.testfx.api.FxToolkit;
import org.testfx.util.WaitForAsyncUtils;

class AsyncServiceTest {

	@Test
	void theIndicatorShowsWhileTheTaskRunsAndHidesWhenItSucceeds() throws Exception {
		FxToolkit.registerPrimaryStage();
		CountDownLatch finish = new CountDownLatch(1);
		Task<Void> task = new Task<>() {
			@Override
			protected Void call() throws Exception {
				finish.await();
				return null;
			}
		};
		ProgressIndicator indicator = new ProgressIndicator();
		indicator.setVisible(false);
		AsyncService service = new AsyncService();

		WaitForAsyncUtils.asyncFx(() -> {
			service.initializeTask(task, indicator);
			service.start();
		}).get();
		WaitForAsyncUtils.waitFor(5, TimeUnit.SECONDS, indicator::isVisible);
		finish.countDown();
		WaitForAsyncUtils.waitFor(5, TimeUnit.SECONDS, () -> !indicator.isVisible());
		// Lets pending FX events run before the disabled state is read.
		WaitForAsyncUtils.waitForFxEvents();
		assertTrue(indicator.isDisabled());
	}
}
