/*
 * Drives the element chooser that a right-click in the browser opens. It covers the locators
 * listed for an element, the checks made by Add, editing a row by clicking it, and capturing an
 * element inside nested iframes. Pages are loaded from the test resources into the browser opened
 * from the home page. The text helpers read the label of one control, or of each control in a
 * chooser box.
 */
package com.niit.framework.locatorchooser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.niit.framework.ApplicationFixture;
import com.niit.framework.model.ElementLocatorData;
import com.niit.framework.utils.LocatorUtils;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javafx.scene.control.Button;
import javafx.scene.control.Labeled;
import javafx.scene.control.RadioButton;
import javafx.scene.layout.VBox;
import javafx.scene.web.WebEngine;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.Test;
import org.testfx.util.WaitForAsyncUtils;
import org.w3c.dom.Element;
import org.w3c.dom.html.HTMLDocument;

class ChooserControllerTest extends ApplicationFixture {

	@Test
	void aRightClickShowsTheElementsLocators() throws Exception {
		WebEngine engine = openBrowser();
		load(engine, page("locate.html"));

		rightClickElement(engine, "a");

		assertTrue(Window.getWindows().stream().anyMatch(window -> "Element Properties".equals(((Stage) window).getTitle())));
		assertEquals("btn primary", text("#locatorClassNameRadioButton"));
		assertEquals(List.of("a.btn.primary", "a[href='#x']"), texts("#cssSelectorVbox"));
		assertEquals("a", text("#locatorTagNameRadioButton"));
		assertEquals("/html[1]/body[1]/a[1]", text("#locatorAbsoluteXpathRadioButton"));
		// The relative XPaths are sorted before comparing, so their order in the box is not relied
		// on.
		assertEquals(List.of("//a[@class='btn primary']", "//a[@href='#x']", "//a[text()='Next page']"),
				texts("#relativeXpathVbox").stream().sorted().collect(Collectors.toList()));
		assertEquals("Next page", text("#locatorLinkTextRadioButton"));
		// Partial link texts are the words of the link text: "Next page" gives "Next" and "page".
		assertEquals(List.of("Next", "page"), texts("#partialLinkTextVbox"));
		clickOn("#locatorSelectorCancelButton");

		// The same LocatorUtils keeps no link text of the link before
		ElementLocatorData input = WaitForAsyncUtils.asyncFx(() -> {
			// Both elements are read with one LocatorUtils on the FX thread, the link first and
			// then the input.
			LocatorUtils locatorUtils = new LocatorUtils();
			HTMLDocument document = (HTMLDocument) engine.getDocument();
			locatorUtils.getAllLocators((Element) engine.executeScript("document.querySelector('a')"), document);
			return locatorUtils.getAllLocators((Element) engine.executeScript("document.querySelector('input')"), document);
		}).get();
		assertEquals("", input.getLinkText());
		assertEquals(Map.of(), input.getPartialLinkTextMap());
	}

	@Test
	void addPutsANumberedRowOnTheHomePage() throws Exception {
		WebEngine engine = openBrowser();
		load(engine, page("locate.html"));

		rightClickElement(engine, "input");
		clickOn("#locatorPropertyName").write("query");
		clickOn("#locatorNameRadioButton");
		clickOn("#locatorSelectorAddButton");

		// The row shows serial "1.", the typed name, the chosen type, and "q", the input's name
		// value on the test page.
		assertEquals(List.of("1.", "query", "name", "q"), rowTexts(0));
	}

	@Test
	void addAlertsOnABlankNameNoChoiceAndAnExistingName() throws Exception {
		WebEngine engine = openBrowser();
		load(engine, page("locate.html"));
		// The "heading" row exists beforehand so the last Add hits an existing name.
		addRow(engine, "heading", "tagName", "h1", ElementLocatorData::getTagName);

		rightClickElement(engine, "h1");
		// Add checks, in order: a blank name, then no locator chosen, then a name already in use.
		clickOn("#locatorSelectorAddButton");
		answerAlert("Invalid Property Name", "OK");
		clickOn("#locatorPropertyName").write("heading");
		clickOn("#locatorSelectorAddButton");
		answerAlert("Invalid Selection", "OK");
		clickOn("#locatorIdRadioButton");
		clickOn("#locatorSelectorAddButton");
		answerAlert("Property Already Exists", "OK");

		// After OK on the existing-name alert, the row carries the new choice, id "title", and the
		// list still holds one entry.
		assertEquals(List.of("1.", "heading", "id", "title"), rowTexts(0));
		assertEquals(1, homePage().getElementLocatorDataArrayListSize());
	}

	@Test
	void clickingARowEditsItsLocator() throws Exception {
		WebEngine engine = openBrowser();
		load(engine, page("locate.html"));
		addRow(engine, "heading", "tagName", "h1", ElementLocatorData::getTagName);

		// The home window is brought to the front so the click reaches the row rather than the
		// browser window over it.
		interact(() -> ((Stage) row(0).getScene().getWindow()).toFront());
		// Clicking the name cell opens the chooser with the row's current type selected.
		clickOn(row(0).getChildren().get(1));
		assertTrue(lookup("#locatorTagNameRadioButton").queryAs(RadioButton.class).isSelected());
		clickOn("#locatorIdRadioButton");
		clickOn("#locatorSelectorAddButton");
		answerAlert("Property Already Exists", "OK");

		assertEquals(List.of("1.", "heading", "id", "title"), rowTexts(0));
		// Locate follows the edit: the id highlights one of the two headings
		fireLater((Button) row(0).getChildren().get(4));
		// The joined tag names of all styled elements must be exactly "H1", so a single element
		// was highlighted.
		assertEquals("H1", script(engine,
				"Array.prototype.map.call(document.querySelectorAll('[style]'), function(e) { return e.tagName; }).join()"));
	}

	@Test
	void anElementInANestedIframeIsCaptured() throws Exception {
		WebEngine engine = openBrowser();
		load(engine, page("frames.html"));

		// The outer iframe, then the iframe in its document, then the link inside that; the
		// fixture adds each frame's offset to reach the link's point.
		rightClickElement(engine, "iframe", "iframe", "#deepLink");

		assertEquals("deepLink", text("#locatorIdRadioButton"));
		assertEquals("Deep link text", text("#locatorLinkTextRadioButton"));
		clickOn("#locatorSelectorCancelButton");
	}

	private String text(String query) {
		return lookup(query).queryAs(Labeled.class).getText();
	}

	private List<String> texts(String vboxQuery) {
		return lookup(vboxQuery).queryAs(VBox.class).getChildren().stream().map(node -> ((Labeled) node).getText())
				.collect(Collectors.toList());
	}
}
