/*
 * Creates an FXMLLoader for the splash FXML path in GlobalConstants without loading it; Splash
 * sets the controller on it and then loads it.
 */
package com.niit.framework.splash;

import com.niit.framework.configuration.FrameworkException;
import com.niit.framework.configuration.GlobalConstants;

import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.fxml.FXMLLoader;

public class SplashView
{
    private static Logger logger = Logger.getLogger(SplashView.class.getName());

    private static FXMLLoader fxmlLoader;

    public SplashView()
    {
        createSplashView();
    }

    /**
     * Each call makes a new loader and replaces the static one. Any exception is logged and
     * rethrown as FrameworkException.
     */
    public static FXMLLoader createSplashView()
    {
        try
        {
            fxmlLoader = new FXMLLoader(SplashView.class.getResource(GlobalConstants.SPLASH_FXML_PATH));
        }
        catch (Exception e)
        {
            logger.log(Level.SEVERE, "Unable to load the splash fxml file", e);
            throw new FrameworkException("SplashView.createSplashView() -->> Unable to load the splash fxml file", e);
        }
        return fxmlLoader;
    }

}
