/*
 * Checks that starting the program through the fixture shows the registered primary stage with its
 * title and the column headers of the locator list.
 */
package com.niit.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.control.Label;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;
import org.testfx.api.FxToolkit;

class HomeTest extends ApplicationFixture {

	@Test
	void startShowsTheHomeWindowWithTheListHeader() {
		Stage stage = FxToolkit.toolkitContext().getRegisteredStage();

		assertTrue(stage.isShowing());
		assertEquals("Object Repository Manager", stage.getTitle());
		// Texts are gathered from every label in the scene and checked with containsAll, so other
		// labels and their order do not matter.
		List<String> labels = lookup(".label").queryAllAs(Label.class).stream().map(Label::getText)
				.collect(Collectors.toList());
		assertTrue(labels.containsAll(List.of("S.No.", "Property Name", "Locator Type", "Locator Value")), labels.toString());
	}
}
