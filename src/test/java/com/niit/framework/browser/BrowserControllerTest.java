/*
 * Drives the browser window opened from the home page: loading a typed URL, highlighting elements
 * through each row's locate button, and the timeout page after repeated failed loads. Rows are
 * built by the fixture's addRow from the element a CSS selector finds in the loaded page. Each
 * row's locate button is then fired, and the element's inline style is read back by script. Child
 * 4 of each home-page row is taken as its locate button.
 */
package com.niit.framework.browser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.niit.framework.ApplicationFixture;
import com.niit.framework.model.ElementLocatorData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import javafx.concurrent.Worker;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.scene.web.WebEngine;

import org.junit.jupiter.api.Test;
import org.testfx.util.WaitForAsyncUtils;

class BrowserControllerTest extends ApplicationFixture {

	/**
	 * One locate case: the locator type, the CSS selector of the element it must find, and the
	 * function that picks the locator value from that element's computed data.
	 */
	private record Row(String type, String selector, Function<ElementLocatorData, String> value) {
	}

	@Test
	void aUrlTypedIntoTheFieldLoadsWhileOpenBrowserIsDisabled() throws Exception {
		WebEngine engine = openBrowser();
		Button openBrowser = lookup("#homePageOpenBrowserButton").queryButton();
		// Opening the browser disables the open button until the browser window is closed, as the
		// end of the test checks.
		assertTrue(openBrowser.isDisabled());

		String url = page("locate.html");
		clickOn("#browserUrlTextField").write(url).clickOn("#browserViewGoImageView");
		TextField urlField = lookup("#browserUrlTextField").queryAs(TextField.class);
		// Waits both for a succeeded load and for the URL field to show the loaded address, so the
		// field is shown to follow the engine.
		waitUntil(() -> engine.getLoadWorker().getState() == Worker.State.SUCCEEDED && url.equals(urlField.getText()));
		assertEquals("Locate", script(engine, "document.getElementById('title').textContent"));
		// A load start leaves the window free
		long start = System.nanoTime();
		interact(() -> engine.reload());
		long elapsed = System.nanoTime() - start;
		// The reload is started on the FX thread through interact. If starting a load blocked
		// until the page finished, this would exceed half a second (500_000_000 ns).
		assertTrue(elapsed < 500_000_000L, "load start took " + elapsed + " ns");

		closeWindow("Browser");
		assertFalse(openBrowser.isDisabled());
	}

	@Test
	void locateHighlightsTheMatchesOfEveryLocatorType() throws Exception {
		WebEngine engine = openBrowser();
		load(engine, page("locate.html"));
		List<Row> rows = List.of(
				new Row("id", "h1", ElementLocatorData::getId),
				new Row("className", "h1", ElementLocatorData::getClassName),
				new Row("cssSelector", "a", data -> mapValue(data.getCssSelectorMap(), "a.")),
				new Row("cssSelector", "a", data -> mapValue(data.getCssSelectorMap(), "a[href")),
				new Row("name", "input", ElementLocatorData::getName),
				new Row("tagName", "input", ElementLocatorData::getTagName),
				new Row("xpath", "input", ElementLocatorData::getAbsoluteXpath),
				new Row("xpath", "input", data -> "//input[@name=\"q\"]"),
				new Row("linkText", "a", ElementLocatorData::getLinkText),
				new Row("partialLinkText", "a", data -> mapValue(data.getPartialLinkTextMap(), "pa")));
		for (int i = 0; i < rows.size(); i++) {
			addRow(engine, "row" + i, rows.get(i).type(), rows.get(i).selector(), rows.get(i).value());
		}

		for (int i = 0; i < rows.size(); i++) {
			// Inline styles left by the previous row's highlight are removed first, so a red style
			// found afterwards can only come from this row's locate.
			script(engine, "document.querySelectorAll('[style]').forEach(function(e) { e.removeAttribute('style'); })");
			// fireLater is used because a locate may open an alert, which would block a plain
			// click.
			fireLater(locateButton(i));
			String style = (String) script(engine,
					"document.querySelector(\"" + rows.get(i).selector() + "\").getAttribute('style')");
			assertTrue(style != null && style.contains("red"), rows.get(i).type() + ": " + style);
		}

		// Each of these types, given the value "no-such", must end in the "Element not visible"
		// alert.
		List<String> validatedTypes = List.of("className", "cssSelector", "xpath", "linkText", "partialLinkText");
		for (int i = 0; i < validatedTypes.size(); i++) {
			addRow(engine, "missing" + i, validatedTypes.get(i), "h1", data -> "no-such");
			// The new rows come after the ten rows above, so their indices start at rows.size().
			fireLater(locateButton(rows.size() + i));
			answerAlert("Element not visible", "OK");
		}

		closeWindow("Browser");
		// With the browser window closed, locate must report the closed browser instead of
		// highlighting.
		fireLater(locateButton(0));
		answerAlert("Browser Closed", "OK");
	}

	@Test
	void theTimeoutPageFollowsSixteenLoadsWithoutSuccessAndDoesNotReloadItself() throws Exception {
		WebEngine engine = openBrowser();
		String page = page("locate.html");
		// Sixteen successful loads come first, so the timeout page below has to come from the
		// failing loads, not from the load count alone.
		for (int i = 0; i < 16; i++) {
			load(engine, page);
		}

		String missing = page.replace("locate.html", "missing.html");
		for (int i = 0; i < 16; i++) {
			// Each load is only started here; unlike the fixture's load, nothing waits for it to
			// end.
			interact(() -> engine.load(missing));
		}
		waitUntil(() -> engine.getLocation().endsWith("/html/timeout.html")
				&& engine.getLoadWorker().getState() == Worker.State.SUCCEEDED);
		// The listener is attached only after the timeout page has loaded. No load may enter
		// RUNNING in the next three seconds, so the page does not reload itself.
		AtomicInteger loadsStarted = new AtomicInteger();
		interact(() -> engine.getLoadWorker().stateProperty().addListener((observable, oldState, newState) -> {
			if (newState == Worker.State.RUNNING) {
				loadsStarted.incrementAndGet();
			}
		}));
		WaitForAsyncUtils.sleep(3, TimeUnit.SECONDS);
		assertEquals(0, loadsStarted.get());
	}

	private Button locateButton(int index) {
		// A row's children are four text cells and then the locate button.
		return (Button) row(index).getChildren().get(4);
	}

	private static String mapValue(Map<String, String> map, String prefix) {
		// Picks the first value with the prefix; for example "a." selects the class selector and
		// "a[href" the attribute selector. get() fails the test when none matches.
		return map.values().stream().filter(value -> value.startsWith(prefix)).findFirst().get();
	}
}
