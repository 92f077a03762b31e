package com.niit.framework.splash;

import com.niit.framework.configuration.GlobalConstants;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;

public class SplashController implements Initializable
{

    @FXML
    private BorderPane splashBorderPane;
    @FXML
    private ProgressBar splashBottomPaneProgressBar;
    @FXML
    private VBox splashCenterPaneVbox;
    @FXML
    private VBox splashBottomPaneVbox;
    @FXML
    private ImageView splashLogoImageView;
    @FXML
    private Label splashAppNameLabel;
    @FXML
    private Label splashNiitNameLabel;

    @Override
    public void initialize(URL location, ResourceBundle resources)
    {
        // The border pane is styled first because the progress bar step later copies its preferred
        // width.
        setSplashBorderPane();
        setSplashAppNameLabelProperties();
        setSplashNiitNameLabelProperties();
        setSplashLogoImageViewProperties();
        setSplashBottomPaneProgressBarProperties();
    }

    /**
     * Method To Set The Properties of Splash Border Pane.<br>
     */
    private void setSplashBorderPane()
    {
        // A single fill with no corner radii or insets covers the whole pane.
        splashBorderPane.setBackground(new Background(new BackgroundFill(Color.LIGHTGREY, CornerRadii.EMPTY, Insets.EMPTY)));
    }

    /**
     * Method To Set The Properties of Splash App Name Label.<br>
     */
    private void setSplashAppNameLabelProperties()
    {
        splashAppNameLabel.setText(GlobalConstants.APPLICATION_TITLE);
        splashAppNameLabel.setAlignment(Pos.CENTER);
        splashAppNameLabel.setTextAlignment(TextAlignment.CENTER);
        // Font.font with only a size keeps the default family: 18 here, against 10 for the credit
        // label.
        splashAppNameLabel.setFont(Font.font(18));
    }

    /**
     * Method To Set The Properties of Splash NIIT Name Label.<br>
     */
    private void setSplashNiitNameLabelProperties()
    {
        splashNiitNameLabel.setText("Created By: NIIT Technologies Ltd.");
        // The label is right-aligned within its own bounds, and its text is centred when it wraps
        // onto several lines.
        splashNiitNameLabel.setAlignment(Pos.CENTER_RIGHT);
        splashNiitNameLabel.setTextAlignment(TextAlignment.CENTER);
        splashNiitNameLabel.setFont(Font.font(10));
    }

    /**
     * Method To Set The Properties of Splash Logo ImageView.<br>
     */
    private void setSplashLogoImageViewProperties()
    {
        // The Image constructor takes a URL or classpath resource string; Splash uses the same
        // icon for the window icon.
        Image logoImage = new Image(GlobalConstants.APPLICATION_ICON_PATH);
        splashLogoImageView.setImage(logoImage);
        splashLogoImageView.setSmooth(true);
    }

    /**
     * Method To Set The Properties of Splash Bottom Pane Progress Bar.<br>
     */
    private void setSplashBottomPaneProgressBarProperties()
    {
        // Configures the injected bar, so the progress that Splash sets on it is shown.
        splashBottomPaneProgressBar.setId("splashBottomPaneProgressBar");
        // If the FXML gives the pane no preferred width, this value is Region.USE_COMPUTED_SIZE
        // and the bar then sizes itself.
        splashBottomPaneProgressBar.setPrefWidth(splashBorderPane.getPrefWidth());
        splashBottomPaneProgressBar.setPrefHeight(Region.USE_COMPUTED_SIZE);
        splashBottomPaneProgressBar.setDisable(false);
        Tooltip tooltip = new Tooltip("Loading...");
        splashBottomPaneProgressBar.setTooltip(tooltip);
    }

    /**
     * This getter is package-private, so only classes in this package, such as Splash, can reach
     * the bar.
     */
    ProgressBar getSplashBottomPaneProgressBar()
    {
        return splashBottomPaneProgressBar;
    }
}
