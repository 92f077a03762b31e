package com.niit.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.control.Label;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;

class HomeTest {

	@AfterEach
	void closeWindows() throws Exception {
		// Home turns implicit exit on, which would end the toolkit with the last window
		Platform.setImplicitExit(false);
		FxToolkit.cleanupStages();
	}

	@Test
	void startShowsTheHomeWindowWithTheListHeader() throws Exception {
		Stage stage = FxToolkit.registerPrimaryStage();
		FxToolkit.setupApplication(Home.class);

		assertTrue(stage.isShowing());
		assertEquals("Object Repository Manager", stage.getTitle());
		List<String> labels = new FxRobot().lookup(".label").queryAllAs(Label.class).stream().map(Label::getText)
				.collect(Collectors.toList());
		assertTrue(labels.containsAll(List.of("S.No.", "Property Name", "Locator Type", "Locator Value")), labels.toString());
	}
}
