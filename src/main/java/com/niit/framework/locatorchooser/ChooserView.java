/*
 * Creates the FXMLLoader for the locator chooser screen from the FXML path in GlobalConstants,
 * without loading it, and keeps the latest loader in a static field.
 */
package com.niit.framework.locatorchooser;

import com.niit.framework.configuration.FrameworkException;
import com.niit.framework.configuration.GlobalConstants;

import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.fxml.FXMLLoader;

public class ChooserView
{
    private static Logger logger = Logger.getLogger(ChooserView.class.getName());

    private static FXMLLoader locatorChooserParentFxmlLoader;

    public ChooserView()
    {
        createLocatorChooserView();
    }

    /**
     * Each call makes a new loader and overwrites the static field. Any exception is logged and
     * rethrown as FrameworkException. The caller must call load() itself to get the scene graph.
     */
    public static FXMLLoader createLocatorChooserView()
    {
        try
        {
            locatorChooserParentFxmlLoader = new FXMLLoader(ChooserView.class.getResource(GlobalConstants.LOCATOR_CHOOSER_FXML_PATH));
        }
        catch (Exception e)
        {
            logger.log(Level.SEVERE, "Unable to load the locator Chooser fxml file" );
            throw new FrameworkException("ChooserView.createLocatorChooserView() --> Unable to load the fxml file", e);
        }
        return locatorChooserParentFxmlLoader;
    }

}
