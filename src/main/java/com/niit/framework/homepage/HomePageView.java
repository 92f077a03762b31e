package com.niit.framework.homepage;

import com.niit.framework.configuration.FrameworkException;
import com.niit.framework.configuration.GlobalConstants;

import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.fxml.FXMLLoader;

/**
 * <p>This class controls the view of the homepage</p>
 */
public class HomePageView {
    private static Logger logger = Logger.getLogger(HomePageView.class.getName());
    /**
     * This static loader is shared by all callers, and every call to createHomePageView replaces
     * it.
     */
    private static FXMLLoader fxmlLoader;

    /**
     * <p>The constructor creates a {@link HomePageView object}</p>
     */
    public HomePageView() {
        // The returned loader is discarded here; the call only refreshes the shared static field.
        createHomePageView();
    }

    /**
     * <p>The method creates the fxml loader for the home page view</p>
     */
    public static FXMLLoader createHomePageView() {
        try {
            // The leading "/" resolves the FXML from the classpath root. Only the loader is
            // created here; the file is parsed when load() is called later, so FXML errors surface
            // there and not in this catch.
            fxmlLoader = new FXMLLoader(HomePageView.class.getResource(GlobalConstants.HOME_PAGE_FXML_PATH));
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Unable to load the homepage fxml file", e);
            throw new FrameworkException("HomePageView.createHomePageView() -->> Unable to load the homepage fxml file", e);
        }

        return fxmlLoader;
    }
}
