package com.niit.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import com.niit.framework.homepage.HomePageController;
import com.niit.framework.model.ElementLocatorData;
import com.niit.framework.utils.LocatorUtils;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.concurrent.Worker;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.MouseButton;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.util.WaitForAsyncUtils;
import org.w3c.dom.Element;
import org.w3c.dom.html.HTMLDocument;

/**
 * Starts the program as Home starts it, on the primary stage, and drives its windows.
 */
public abstract class ApplicationFixture extends FxRobot {

	protected Home home;

	@BeforeEach
	void startHome() throws Exception {
		// Home is started on the registered primary stage, so it runs as it does outside the
		// tests.
		FxToolkit.registerPrimaryStage();
		home = (Home) FxToolkit.setupApplication(Home.class);
	}

	@AfterEach
	void closeWindows() throws Exception {
		// Home turns implicit exit on, which would end the toolkit with the last window
		Platform.setImplicitExit(false);
		// Closes every stage left open, so each test starts with only the new home window.
		FxToolkit.cleanupStages();
	}

	protected HomePageController homePage() {
		return home.getHomePageController();
	}

	/** The file:/// URL of a test page, as the browser reports it. */
	protected String page(String name) throws Exception {
		return Paths.get(getClass().getResource("/pages/" + name).toURI()).toUri().toString();
	}

	protected WebEngine openBrowser() {
		clickOn("#homePageOpenBrowserButton");
		return lookup("#browserWebView").queryAs(WebView.class).getEngine();
	}

	/**
	 * Right-clicks the middle of an element in the browser: each selector but the last names an
	 * iframe in the document before it.
	 */
	protected void rightClickElement(WebEngine engine, String... selectors) {
		// Each iframe's client rect plus its border width gives the origin of its document. For
		// example, an iframe at left 10 with a 2px border and a link at left 5 inside puts the
		// link's left edge at x = 17. Selectors must not contain a single quote.
		String point = (String) script(engine, "(function(selectors) { var doc = document, x = 0, y = 0, rect;"
				+ " selectors.forEach(function(selector) { var element = doc.querySelector(selector);"
				+ " rect = element.getBoundingClientRect(); x += rect.left + element.clientLeft; y += rect.top + element.clientTop;"
				+ " doc = element.contentDocument; });"
				+ " return (x + rect.width / 2) + ',' + (y + rect.height / 2); })(['" + String.join("','", selectors) + "'])");
		String[] coordinates = point.split(",");
		WebView webView = lookup("#browserWebView").queryAs(WebView.class);
		// getBoundingClientRect is relative to the viewport, so the sum is already local to the
		// WebView.
		moveTo(webView.localToScreen(Double.parseDouble(coordinates[0]), Double.parseDouble(coordinates[1])));
		clickOn(MouseButton.SECONDARY);
	}

	/** Closes the window titled title as its close button does. */
	protected void closeWindow(String title) {
		// get() fails the test when no window has that title. Every window is taken to be a Stage.
		Stage stage = (Stage) Window.getWindows().stream()
				.filter(window -> title.equals(((Stage) window).getTitle())).findFirst().get();
		// Firing the request, rather than calling close(), runs the window's close-request
		// handlers.
		interact(() -> stage.fireEvent(new WindowEvent(stage, WindowEvent.WINDOW_CLOSE_REQUEST)));
	}

	/** Loads url and waits until that load has ended. */
	protected void load(WebEngine engine, String url) throws Exception {
		interact(() -> engine.load(url));
		// The location check stops a previous load's SUCCEEDED state from counting. FAILED also
		// ends the wait, so a missing page does not hang for 30 seconds.
		waitUntil(() -> url.equals(engine.getLocation()) && (engine.getLoadWorker().getState() == Worker.State.SUCCEEDED
				|| engine.getLoadWorker().getState() == Worker.State.FAILED));
	}

	/**
	 * Adds a row as the chooser does: the locators of the element that selector finds, with the
	 * given type and the value that value picks from them.
	 */
	protected void addRow(WebEngine engine, String label, String type, String selector,
			Function<ElementLocatorData, String> value) {
		interact(() -> {
			// The selector sits inside double quotes, so it must not contain one.
			Element element = (Element) engine.executeScript("document.querySelector(\"" + selector + "\")");
			ElementLocatorData data = new LocatorUtils().getAllLocators(element, (HTMLDocument) engine.getDocument());
			data.setLabel(label);
			data.setSelectedLocatorType(type);
			data.setSelectedLocatorValue(value.apply(data));
			homePage().setElementLocatorDataInArrayList(label, data);
			homePage().addDataToVbox(label);
		});
	}

	/** Adds a row that holds only its chosen locator, as the chooser adds it. */
	protected void addRow(String label, String type, String value) {
		ElementLocatorData data = new ElementLocatorData(label, type, value, "", "", new HashMap<>(), "", "", "",
				new HashMap<>(), "", new HashMap<>());
		interact(() -> {
			homePage().setElementLocatorDataInArrayList(label, data);
			homePage().addDataToVbox(label);
		});
	}

	/** The home page row at index, after the header row. */
	protected HBox row(int index) {
		// Child 0 of the list is the header row, so index 0 is child 1.
		return (HBox) rowList().getChildren().get(index + 1);
	}

	protected int rowCount() {
		return rowList().getChildren().size() - 1;
	}

	/** Serial number, name, type and value shown in the row at index. */
	protected List<String> rowTexts(int index) {
		// Only the first four cells are Labels. Cells 4 and 5 are buttons.
		return row(index).getChildren().subList(0, 4).stream().map(cell -> ((Label) cell).getText())
				.collect(Collectors.toList());
	}

	private VBox rowList() {
		return (VBox) lookup("#homePageScrollPane").queryAs(ScrollPane.class).getContent();
	}

	protected Object script(WebEngine engine, String javaScript) {
		// executeScript must run on the FX thread. The call gives up after 5000 ms.
		return WaitForAsyncUtils.waitForAsyncFx(5000, () -> engine.executeScript(javaScript));
	}

	/** Waits until condition, checked on the FX thread, holds. */
	protected void waitUntil(Callable<Boolean> condition) throws Exception {
		// The condition is evaluated on the FX thread, since WebEngine state is read there. It is
		// polled for up to 30 seconds.
		WaitForAsyncUtils.waitFor(30, TimeUnit.SECONDS, () -> WaitForAsyncUtils.asyncFx(condition).get());
	}

	/** Fires a button whose action may block in a dialog, and returns once the FX queue is idle. */
	protected void fireLater(ButtonBase button) {
		// interact would block until a dialog opened by the action is answered. runLater returns
		// at once and leaves the dialog open.
		Platform.runLater(button::fire);
		WaitForAsyncUtils.waitForFxEvents();
	}

	/**
	 * Fires an action that opens the GTK file dialog titled title, and answers the dialog with the
	 * absolute path. GTK's dialog takes keys only once it holds the X focus, which xdotool gives
	 * it; the leading slash opens its location field, which then takes the rest.
	 */
	protected void answerFileDialog(Runnable action, String title, Path path) throws Exception {
		Platform.runLater(action);
		// --sync waits until the dialog exists. The title is anchored, so only an exact match gets
		// the focus.
		xdotool("search", "--sync", "--name", "^" + title + "$", "windowfocus", "--sync", "key", "ctrl+a", "type", "/");
		// Gives the location field opened by the slash time to appear before the rest is typed.
		Thread.sleep(500);
		// The slash is already typed: /tmp/a/rows.json becomes tmp/a/rows.json.
		xdotool("type", path.toString().substring(1));
		xdotool("key", "Return");
		WaitForAsyncUtils.waitForFxEvents();
	}

	private static void xdotool(String... arguments) throws Exception {
		List<String> command = new ArrayList<>(List.of("xdotool"));
		command.addAll(List.of(arguments));
		Process process = new ProcessBuilder(command).inheritIO().start();
		// A hung xdotool is killed after 20 seconds and fails the test. A nonzero exit fails it
		// too.
		if (!process.waitFor(20, TimeUnit.SECONDS)) {
			process.destroyForcibly();
			fail("no answer from " + command);
		}
		assertEquals(0, process.exitValue());
	}

	/** Answers the open alert: checks its header and clicks the button with that text. */
	protected void answerAlert(String header, String button) {
		DialogPane dialogPane = lookup(".dialog-pane").queryAs(DialogPane.class);
		assertEquals(header, dialogPane.getHeaderText());
		// from(dialogPane) restricts the button lookup to the alert.
		clickOn(from(dialogPane).lookup(button).queryButton());
	}
}
