/*
 * Drives the home page list, starting from two rows added before each test. It covers delete with
 * confirmation, saving and loading JSON, creating properties, Java and JSON files, and starting a
 * new session. File dialogs are answered through the fixture, with files written to a fresh
 * temporary folder per test. rows() reduces each row to its serial number and name so renumbering
 * can be compared.
 */
package com.niit.framework.homepage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.niit.framework.ApplicationFixture;
import com.niit.framework.utils.JsonFileUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.Scene;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HomePageControllerTest extends ApplicationFixture {

	@TempDir
	Path folder;

	@BeforeEach
	void addTwoRows() {
		// Rows "title" by id and "next" by className, in this order, which the expected lists and
		// files below rely on.
		addRow("title", "id", "title");
		addRow("next", "className", "btn primary");
	}

	@Test
	void deleteRemovesTheRowAfterConfirmationAndRenumbers() {
		addRow("query", "name", "q");

		// Child 5 of a row is its delete control, after the four text cells and the locate button.
		clickOn(row(0).getChildren().get(5));
		answerAlert("Delete", "OK");

		// Deleting the first of three rows renumbers the rest from 1 and moves "query" to index 1
		// in the property map. Only the home window is left, so the confirmation has closed.
		assertEquals(List.of("1. next", "2. query"), rows());
		assertEquals(1, Window.getWindows().size());
		assertEquals(1, homePage().getPropertyIndexFromMap("query"));
	}

	@Test
	void loadRebuildsTheSavedRowsAndOnlyThem() throws Exception {
		Path file = folder.resolve("rows.json");
		answerFileDialog(lookup("#homePageSaveButton").queryButton()::fire, "Save File", file);
		waitUntil(() -> Files.exists(file));
		// The saved file must equal the JSON built from the current two-row list.
		assertEquals(JsonFileUtils.createJsonFromList(homePage().getElementLocatorDataArrayList()), Files.readString(file));

		addRow("query", "name", "q");
		answerFileDialog(lookup("#homePageLoadButton").queryButton()::fire, "Open File", file);
		// "query" is added after saving, so loading the file must bring back exactly the two saved
		// rows and drop it.
		waitUntil(() -> homePage().getElementLocatorDataArrayListSize() == 2);

		assertEquals(List.of("1. title", "2. next"), rows());
		assertFalse(homePage().checkDataExists("query"));
	}

	@Test
	void createWritesPropertiesJavaAndJsonFiles() throws Exception {
		// Menu items are taken by position: properties, Java, then JSON, matching the file names
		// below.
		List<MenuItem> create = lookup("#homePageCreateMenuButton").queryAs(MenuButton.class).getItems();
		Path properties = folder.resolve("ObjectRepository.properties");
		Path java = folder.resolve("Constants.java");
		Path json = folder.resolve("ObjectRepository.json");
		addRow("field", "xpath", "//input[@name=\"q\"]");

		answerFileDialog(create.get(0)::fire, "Save File", properties);
		answerFileDialog(create.get(1)::fire, "Save File", java);
		answerFileDialog(create.get(2)::fire, "Save File", json);
		// Only the JSON file is waited for, as it is the last one written.
		waitUntil(() -> Files.exists(json));

		// Each row is written as name=type~value, with a newline before every entry, so the file
		// starts with an empty line.
		assertEquals("\ntitle=id~title\nnext=className~btn primary\nfield=xpath~//input[@name=\"q\"]",
				Files.readString(properties));
		String constants = Files.readString(java);
		assertTrue(constants.startsWith("package com.niit.framework;\n\nimport org.openqa.selenium.By;\n"), constants);
		// Quotes inside a value are escaped with backslashes in the generated Java source.
		assertTrue(constants.contains("\tpublic static final By title = By.id(\"title\");\n"
				+ "\tpublic static final By next = By.className(\"btn primary\");\n"
				+ "\tpublic static final By field = By.xpath(\"//input[@name=\\\"q\\\"]\");\n}"), constants);
		assertEquals(JsonFileUtils.createJsonFromList(homePage().getElementLocatorDataArrayList()), Files.readString(json));
	}

	@Test
	void newSessionEmptiesTheListAndClosesTheOtherWindows() {
		openBrowser();
		// A stage the home page did not open is added next to the browser, so New must close every
		// window but the home one.
		interact(() -> {
			Stage stage = new Stage();
			stage.setScene(new Scene(new VBox()));
			stage.show();
		});

		fireLater(lookup("#homePageNewButton").queryButton());
		answerAlert("New Session", "OK");

		assertEquals(List.of(), rows());
		assertEquals(1, Window.getWindows().size());
		// The browser window closed by the new session re-enables the open browser button.
		assertFalse(lookup("#homePageOpenBrowserButton").queryButton().isDisabled());
	}

	/** Serial number and name of each row. */
	private List<String> rows() {
		return IntStream.range(0, rowCount()).mapToObj(index -> rowTexts(index).get(0) + " " + rowTexts(index).get(1))
				.collect(Collectors.toList());
	}
}
