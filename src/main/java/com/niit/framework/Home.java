/*
 * Starts the JavaFX desktop application. A static initializer measures the primary screen and
 * constructs ConfigureNetwork once, when the class loads. main registers a preloader class and
 * launches, and start builds the one window. The window size is derived from the measured screen
 * and handed to the home page controller, which is attached to the FXML loader before the load so
 * the view binds to it.
 */
package com.niit.framework;

import com.niit.framework.configuration.FrameworkException;
import com.niit.framework.configuration.GlobalConstants;
import com.niit.framework.homepage.HomePageController;
import com.niit.framework.homepage.HomePageView;
import com.niit.framework.network.ConfigureNetwork;
import com.niit.framework.utils.DisplayUtils;

import java.io.IOException;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public class Home extends Application{
	
	private static double primaryScreenWidth;
	private static double primaryScreenHeight;
	private HomePageController homePageController;

	static {
		// Runs when the class loads, before main and start, so the screen fields are already
		// filled when start divides them.
		DisplayUtils.calculateScreenDimensions();
		primaryScreenWidth =  DisplayUtils.getPrimaryScreenWidth();
		primaryScreenHeight = DisplayUtils.getPrimaryScreenHeight();
		new ConfigureNetwork();
	}

	public static void main(String[] args) {
		// The property has to be set before launch, because the launcher reads it to show the
		// preloader while the application starts.
		System.setProperty("javafx.preloader", "com.niit.framework.splash.Splash");
		launch(Home.class, args);
	}

	/**
	 * Builds and shows the main window; nothing here is shown until every earlier step succeeds.
	 */
	@Override
	public void start(Stage primaryStage) {
		// The window takes half the screen width and two thirds of the screen height
		double width = primaryScreenWidth / 2;
		// On a 1920 by 1080 screen this gives a 960 by 720 window.
		double height = primaryScreenHeight / 1.5;
		// Initializing home page view and controller
		FXMLLoader fxmlLoader = HomePageView.createHomePageView();
		homePageController = new HomePageController(width, height);
		homePageController.setHomePageController(homePageController);
		// The controller is set before load so that FXML injection and handler binding go to this
		// instance.
		fxmlLoader.setController(homePageController);
		AnchorPane anchorPane;
		try {
			anchorPane = fxmlLoader.<AnchorPane>load();
		} catch (IOException ioException) {
			// FrameworkException is thrown from a method that declares no checked exceptions, so
			// it is unchecked; an unreadable FXML aborts startup with the IOException as its
			// cause.
			throw new FrameworkException("Unable to load the homepage fxml file", ioException);
		}
 		Scene scene = new Scene(anchorPane, width, height);
		// With implicit exit on, the JavaFX runtime also shuts down once the last window closes.
		Platform.setImplicitExit(true);
		primaryStage.setScene(scene);
		// Sets the image(icon) to be displayed on the top left corner of the stage
		Image applicationIcon = new Image(getClass().getResourceAsStream(GlobalConstants.APPLICATION_ICON_PATH));
		primaryStage.getIcons().add(applicationIcon);
		primaryStage.setTitle(GlobalConstants.APPLICATION_TITLE);
		primaryStage.setResizable(false);
		setOnStageCloseRequest(primaryStage);
		// Displays the window
		primaryStage.show();

	}

	/**
	 * Closing the main window calls Platform.exit, which ends the JavaFX application even while
	 * other stages, such as an open chooser, are still showing.
	 */
	private void setOnStageCloseRequest(Stage primaryStage) {
		primaryStage.setOnCloseRequest(new EventHandler<WindowEvent>() {

			@Override
			public void handle(WindowEvent event) {
				Platform.exit();				
			}

		});

	}

	/**
	 * Returns null until start has run.
	 */
	public HomePageController getHomePageController() {
		return homePageController;
	}

}
