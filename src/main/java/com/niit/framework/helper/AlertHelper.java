package com.niit.framework.helper;

import com.niit.framework.configuration.FrameworkException;

import javafx.scene.control.Alert;
import javafx.scene.control.Alert.AlertType;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Window;

/**
 * <p>This class helps in creating an alert dialog box based on data passed to its construction.
 * It then exposes methods to set various properties of the created dialog at run time</p>
 *
 * @see AlertHelper#AlertHelper(String, String, Window)
 */
public class AlertHelper {
    private Alert alert;
    private String alertTitle;
    private Alert.AlertType alertType;


    /**
     * <p>The constructor helps in creating and initializing an alert by taking parameters with initial values</p>
     *
     * @param alertType   of type String. Specifies the alert type. Accepted values are INFORMATION, CONFIRMATION,
     *                    ERROR, WARNING and NONE
     * @param alertTitle  of type String. Specifies the text to display as the alert title
     * @param alertOwner  of type Window. Specifies the parent window to attach the alert dialog to
    **/
    public AlertHelper(String alertType, String alertTitle, Window alertOwner) {
        // The title and type are stored before initializeAlert runs, because it reads both fields
        // to build the Alert.
        this.alertTitle = alertTitle;
        this.alertType = setAlertType(alertType);
        initializeAlert(alertOwner);
    }

    private void initializeAlert(Window alertOwner) {
        this.alert = new Alert(this.alertType);
        this.alert.setTitle(this.alertTitle);
        // initOwner is only allowed before the dialog is first shown, which is why it runs here on
        // the freshly created Alert.
        this.alert.initOwner(alertOwner);
    }

    /**
     * <p>Access the alert created</p>
     *
     * @return object   {@link Alert} alert that has been created
     */
    public Alert getAlert() {
        return this.alert;
    }

    /**
     * <p>Set header text and content text for the alert</p>
     *
     * @param headerText	of type String. Displayed as bold text. Can be null value
     * @param contentText   of type String. Displayed as the main text
    **/
    public void setAlertText(String headerText, String contentText) {
        this.alert.setHeaderText(headerText);
        this.alert.setContentText(contentText);
    }

    /**
     * <p>Set a graphic to display on alert dialog</p>
     *
     * @param filePath 			of type String. Location of the image file
     * @param imageWidth   		of type double. Desired width of the image file
     * @param imageHeight  		of type double. Desired height of the image file
     * @param preserveRatio  	of type boolean. specifies whether original aspect ratio has to be retained
     * @param smooth 			of type boolean. specifies whether smooth processing has to be done for the image
    **/
    public void setAlertGraphics(String filePath, double imageWidth, double imageHeight,
                                 boolean preserveRatio, boolean smooth) {
        // getResource resolves a path without a leading "/" relative to this class's package, and
        // a path with one from the classpath root. The image opens and closes the stream of that
        // URL itself, and the width and height are applied as it is loaded.
        Image image = new Image(this.getClass().getResource(filePath).toExternalForm(),
                                imageWidth,
                                imageHeight,
                                preserveRatio,
                                smooth);

        setAlertGraphics(image);
   }

    /**
     * Each call wraps the image in a new ImageView and replaces any graphic set before.
     */
    public void setAlertGraphics(Image image) {
        this.alert.setGraphic(new ImageView(image));
    }

    /**
     * Matching is case-insensitive, so "Error" and "ERROR" both map to AlertType.ERROR. A null
     * alertType fails in toLowerCase with a NullPointerException before any case is tried.
     */
    private AlertType setAlertType(String alertType) {
        AlertType alertTypeEnum;

        switch (alertType.toLowerCase()) {
            case "information":
                alertTypeEnum = AlertType.INFORMATION;
                break;
            case "confirmation":
                alertTypeEnum = AlertType.CONFIRMATION;
                break;
            case "error":
                alertTypeEnum = AlertType.ERROR;
                break;
            case "warning":
                alertTypeEnum = AlertType.WARNING;
                break;
            case "none":
                alertTypeEnum = AlertType.NONE;
                break;
            // Any other string aborts construction with a FrameworkException, so no AlertHelper
            // exists with an undefined type.
            default:
                throw new FrameworkException("AlertHelper -->> Invalid Alert Type \"" + alertType + "\"");
        }

        return alertTypeEnum;
    }
}
