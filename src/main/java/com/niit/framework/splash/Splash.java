/*
 * Shows a fixed-size splash window as the JavaFX application's Preloader while the application
 * starts. start loads the splash FXML with a SplashController, and progress notifications then
 * drive that controller's progress bar. The window is hidden just before the application's own
 * start method runs.
 */
package com.niit.framework.splash;

import com.niit.framework.configuration.FrameworkException;
import com.niit.framework.configuration.GlobalConstants;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.application.Platform;
import javafx.application.Preloader;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

public class Splash extends Preloader
{

    private Stage stage;
    private static Logger logger = Logger.getLogger(Splash.class.getName());
    private static double primaryScreenWidth;
    private static double primaryScreenHeight;
    private SplashController splashController;

    @Override
    public void start(Stage primaryStage) throws Exception
    {
        AnchorPane anchorPane;
        FXMLLoader fxmlLoader = SplashView.createSplashView();
        splashController = new SplashController();
        // The controller is set before load(), which injects its @FXML fields and calls its
        // initialize method.
        fxmlLoader.setController(splashController);
        try
        {
            anchorPane = fxmlLoader.load();
        }
        catch (IOException e)
        {
            logger.log(Level.SEVERE, "Unable to Load the splash fxml file", e);
            throw new FrameworkException("Unable to load the splash fxml file", e);
        }

        Scene scene = new Scene(anchorPane);
        // With implicit exit on, JavaFX shuts down once the last window closes.
        Platform.setImplicitExit(true);

        primaryStage.setScene(scene);
        primaryStage.setResizable(false);
        Image logo = new Image(GlobalConstants.APPLICATION_ICON_PATH);
        primaryStage.getIcons().add(logo);
        // Kept so that handleStateChangeNotification can hide this window later.
        stage = primaryStage;
        primaryStage.show();
    }


    /**
     * Method To Show The Progress Of The Application During Start-up.<br>
     *
     * @param pn - Progress Notification
     */
    public void handleProgressNotification(ProgressNotification pn)
    {
        // ProgressBar shows values from 0 to 1. This needs start to have run first, because start
        // creates the controller.
        splashController.getSplashBottomPaneProgressBar().setProgress(pn.getProgress());
    }

    /**
     * Hide the Splash Screen Stage before the Application starts.<br>
     *
     * @param evt - State Changed Notification
     */
    public void handleStateChangeNotification(StateChangeNotification evt)
    {
        // BEFORE_START arrives just before the application's start method is called; other
        // notification types are ignored.
        if (evt.getType() == StateChangeNotification.Type.BEFORE_START)
            stage.hide();
    }


}
