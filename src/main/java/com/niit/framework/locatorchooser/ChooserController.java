/*
 * Drives a dialog in which the user names a property and picks one locator for a page element from
 * candidate values supplied as an ElementLocatorData. The caller must pass that data to
 * initializeLocatorData before the FXML loader invokes initialize. Initialize reads the copied
 * fields and maps to label six fixed radio buttons and to generate one button per map entry, all
 * in one ToggleGroup. Each button's selection listener writes the chosen locator type and value
 * into shared fields. The Add handler checks those fields and the entered name, then stores a new
 * record through the HomePageController or, when the name already exists, offers to update that
 * record's selected locator.
 */
package com.niit.framework.locatorchooser;

import com.niit.framework.browser.BrowserController;
import com.niit.framework.configuration.GlobalConstants;
import com.niit.framework.helper.AlertHelper;
import com.niit.framework.homepage.HomePageController;
import com.niit.framework.model.ElementLocatorData;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public class ChooserController implements Initializable {

    @FXML private AnchorPane locatorChooserParent;

    @FXML private TextField locatorPropertyName;

    @FXML private ToggleGroup toggleGroup;

    @FXML private RadioButton locatorIdRadioButton;
    @FXML private RadioButton locatorClassNameRadioButton;
    @FXML private RadioButton locatorNameRadioButton;
    @FXML private RadioButton locatorTagNameRadioButton;
    @FXML private RadioButton locatorAbsoluteXpathRadioButton;
    @FXML private RadioButton locatorLinkTextRadioButton;

    @FXML private Button locatorSelectorAddButton;
    @FXML private Button locatorSelectorCancelButton;

    @FXML private HBox locatorChooserPropertyNameHbox;

    @FXML private HBox locatorChooserIdHbox;
    @FXML private HBox locatorChooserClassNameHbox;
    @FXML private HBox locatorChooserCssSelectorHbox;
    @FXML private HBox locatorChooserNameHbox;
    @FXML private HBox locatorChooserTagNameHbox;
    @FXML private HBox locatorChooserAbsoluteXpathHbox;
    @FXML private HBox locatorChooserRelativeXpathHbox;
    @FXML private HBox locatorChooserLinkTextHbox;
    @FXML private HBox locatorChooserPartialLinkTextHbox;

    @FXML private VBox cssSelectorVbox;
    @FXML private VBox relativeXpathVbox;
    @FXML private VBox partialLinkTextVbox;

    /**
     * Preset for the property name box; it stays empty unless initializeLocatorData copies a label
     * in.
     */
    private String label = "";
    /**
     * The current choice, seeded from the loaded data and overwritten by whichever radio button
     * listener fired last; the Add handler treats an empty type as no selection made.
     */
    private String selectedLocatorType = "";
    private String selectedLocatorValue = "";
    private int xCoordinate;
    private int yCoordinate;
    private String id = "";
    private String className = "";
    /**
     * The three candidate maps start null, so initialize fails on them unless
     * initializeLocatorData has replaced them first.
     */
    private Map<String, String> cssSelectorMap = null;
    private String name = "";
    private String tagName = "";
    /**
     * Unlike the other string fields this one has no empty default, so before data is loaded it is
     * null and setAbsoluteXpath disables its button.
     */
    private String absoluteXpath;
    private Map<String, String> relativeXpathMap = null;
    private String linkText = "";
    private Map<String, String> partialLinkTextMap = null;

    /**
     * Generated buttons keyed by their ids, which are a section prefix followed by -1, -2 and so
     * on.
     */
    private Map<String, RadioButton> cssSelectorRadioButtonMap;
    private Map<String, RadioButton> relativeXpathRadioButtonMap;
    private Map<String, RadioButton> partialLinkTextRadioButtonMap;

    private HomePageController homePageController;
    private BrowserController browserController;
    private ChooserController chooserController;

    private Image errorImage;

    /**
     * With no no-argument constructor, this instance has to be handed to the FXML loader rather
     * than built by it.
     */
    public ChooserController(HomePageController homePageController,
                             BrowserController browserController) {
        this.homePageController = homePageController;
        this.browserController = browserController;
    }

    /**
     * Initialize method sets default properties
     */
    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // Styling comes first: a grey dialog background, a rounded whitesmoke name box, and a thin
        // black rounded border around each locator row.
        locatorChooserParent.setBackground(new Background(new BackgroundFill(Color.LIGHTGREY, CornerRadii.EMPTY,
                Insets.EMPTY)));
        locatorPropertyName.setBackground(new Background(new BackgroundFill(Color.WHITESMOKE, new CornerRadii(5.0),
                Insets.EMPTY)));

        locatorChooserPropertyNameHbox.setBackground(new Background(new BackgroundFill(Color.LIGHTGREY,
                new CornerRadii(3.0), Insets.EMPTY)));

        locatorChooserIdHbox.setBorder(new Border(new BorderStroke(Color.BLACK, BorderStrokeStyle.SOLID,
                new CornerRadii(5.0), BorderStroke.THIN)));
        locatorChooserClassNameHbox.setBorder(new Border(new BorderStroke(Color.BLACK, BorderStrokeStyle.SOLID,
                new CornerRadii(5.0), BorderStroke.THIN)));
        locatorChooserCssSelectorHbox.setBorder(new Border(new BorderStroke(Color.BLACK, BorderStrokeStyle.SOLID,
                new CornerRadii(5.0), BorderStroke.THIN)));
        locatorChooserNameHbox.setBorder(new Border(new BorderStroke(Color.BLACK, BorderStrokeStyle.SOLID,
                new CornerRadii(5.0), BorderStroke.THIN)));
        locatorChooserTagNameHbox.setBorder(new Border(new BorderStroke(Color.BLACK, BorderStrokeStyle.SOLID,
                new CornerRadii(5.0), BorderStroke.THIN)));
        locatorChooserAbsoluteXpathHbox.setBorder(new Border(new BorderStroke(Color.BLACK, BorderStrokeStyle.SOLID,
                new CornerRadii(5.0), BorderStroke.THIN)));
        locatorChooserRelativeXpathHbox.setBorder(new Border(new BorderStroke(Color.BLACK, BorderStrokeStyle.SOLID,
                new CornerRadii(5.0), BorderStroke.THIN)));
        locatorChooserLinkTextHbox.setBorder(new Border(new BorderStroke(Color.BLACK, BorderStrokeStyle.SOLID,
                new CornerRadii(5.0), BorderStroke.THIN)));
        locatorChooserPartialLinkTextHbox.setBorder(new Border(new BorderStroke(Color.BLACK, BorderStrokeStyle.SOLID,
                new CornerRadii(5.0), BorderStroke.THIN)));

        // Loaded once here and reused as both the graphic and the window icon by all three alerts.
        errorImage = new Image(GlobalConstants.WARNING_ICON_PATH, GlobalConstants.ALERT_DIALOG_WIDTH,
                GlobalConstants.ALERT_DIALOG_HEIGHT, false, false);

        // Replaces any group injected from the FXML, so the fixed and generated buttons all share
        // this instance and only one locator can be selected at a time.
        toggleGroup = new ToggleGroup();
        cssSelectorRadioButtonMap = new HashMap<>();
        relativeXpathRadioButtonMap = new HashMap<>();
        partialLinkTextRadioButtonMap = new HashMap<>();

        // The fillers run after the maps and group exist, since generated buttons are put into
        // both. Each may preselect the button whose text equals the loaded selected value; that
        // happens before the button's listener is attached, so the loaded type and value stay as
        // copied.
        setPropertyName();
        setId();
        setClassName();
        setCssSelectorRadioButtons();
        setName();
        setTagName();
        setAbsoluteXpath();
        setRelativeXpathRadioButtons();
        setLinkText();
        setPartialLinkTextRadioButtons();

        // The six fixed buttons join the group only now, after their fillers may already have
        // selected one of them.
        locatorIdRadioButton.setToggleGroup(toggleGroup);
        locatorClassNameRadioButton.setToggleGroup(toggleGroup);
        locatorNameRadioButton.setToggleGroup(toggleGroup);
        locatorTagNameRadioButton.setToggleGroup(toggleGroup);
        locatorAbsoluteXpathRadioButton.setToggleGroup(toggleGroup);
        locatorLinkTextRadioButton.setToggleGroup(toggleGroup);

        setCancelButtonAction();
        setAddButtonAction();

    }

    @FXML
    private void setAddButtonAction() {
        // Validation runs in a fixed order and stops at the first failure, each failure showing a
        // modal alert and leaving the dialog open: blank name, then no recorded locator type, then
        // a name the home page already holds, which switches to the update prompt.
        locatorSelectorAddButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                if (locatorPropertyName.getText().equals("")) {
                    setBlankPropertyNameAlert();
                } else {
                    if (selectedLocatorType.equals("")) {
                        setNoRadioButtonSelectionAlert();
                    } else {
                        if (homePageController.checkDataExists(locatorPropertyName.getText())) {
                            setPropertyAlreadyExistAlert();
                        } else {

                            // The new record carries the entered name, the chosen type and value,
                            // and every candidate field as loaded into this controller.
                            String propertyName = locatorPropertyName.getText();

                            homePageController.setElementLocatorDataInArrayList(propertyName,
                                    new ElementLocatorData(propertyName, selectedLocatorType, selectedLocatorValue,
                                            id, className, cssSelectorMap, name, tagName, absoluteXpath,
                                            relativeXpathMap, linkText, partialLinkTextMap));

                            // The record is stored in the home page list first, then shown in its
                            // box under the same name.
                            homePageController.addDataToVbox(propertyName);

                            // Closing the window that owns the Add button ends the dialog.
                            Stage stage = (Stage) locatorSelectorAddButton.getScene().getWindow();
                            stage.close();
                        }
                    }
                }
            }
        });
    }

    @FXML
    private void setCancelButtonAction() {
        locatorSelectorCancelButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Closes without calling the home page, so nothing chosen here is kept.
                Stage stage = (Stage) locatorSelectorCancelButton.getScene().getWindow();
                stage.close();
            }
        });
    }

    private void setPropertyName() {
        // An empty label leaves the box blank, and Add then rejects it until the user types a
        // name.
        locatorPropertyName.setText(label);
    }

    /**
     * Preselects the id button only when the id is non-empty and equals the loaded selected value;
     * a null id throws inside equals, which is caught to disable the button.
     */
    private void setId() {
        try {
            if (!id.equals("") && id.equals(selectedLocatorValue)) {
                locatorIdRadioButton.setSelected(true);
            }
        } catch (NullPointerException npe) {
            locatorIdRadioButton.setDisable(true);
        }
        // The text and listener are set whether or not the check threw, so a disabled button still
        // carries both.
        locatorIdRadioButton.setText(id);
        locatorIdRadioButtonOnCheckListener();
    }

    /**
     * Same pattern as setId, applied to the class name button.
     */
    private void setClassName() {
        try {
            if (!className.equals("") && className.equals(selectedLocatorValue)){
                locatorClassNameRadioButton.setSelected(true);
            }
        } catch (NullPointerException npe) {
            locatorClassNameRadioButton.setDisable(true);
        }
        locatorClassNameRadioButton.setText(className);
        locatorClassNameRadioButtonOnCheckListener();
    }

    private void setCssSelectorRadioButtons() {
        // Keys are rebuilt from the prefix and a 1-based index up to the map size, so a map of
        // three entries is read as prefix-1, prefix-2 and prefix-3; entries stored under any other
        // key are not shown.
        if (!cssSelectorMap.isEmpty()) {
            for (int i=0; i<cssSelectorMap.size(); i++) {
                String key = GlobalConstants.CSS_SELECTOR_PREFIX + "-" + (i+1);
                String value = cssSelectorMap.get(key);

                RadioButton radioButton = new RadioButton();
                // The map key doubles as the button id, tying each generated button to its entry.
                radioButton.setId(key);
                radioButton.setText(value);
                radioButton.setToggleGroup(toggleGroup);
                // Preselects the candidate equal to the loaded selected value, skipping empty
                // candidates.
                if (value.equals(selectedLocatorValue) && !value.equals("")) {
                    radioButton.setSelected(true);
                }

                // putIfAbsent keeps the first button stored for a key; keys built from distinct
                // indices are each new within one call.
                cssSelectorRadioButtonMap.putIfAbsent(key, radioButton);
                cssSelectorVbox.getChildren().add(radioButton);
                locatorCssSelectorRadioButtonOnChangeListener(radioButton);
            }
        } else {
            // An empty map still gets one blank, disabled button, so the section never shows as
            // bare.
            addEmptyDisabledRadioButton(cssSelectorVbox);
        }
    }

    /**
     * Same pattern as setId, applied to the name attribute button.
     */
    private void setName() {
        try {
            if (!name.equals("") && name.equals(selectedLocatorValue)) {
                locatorNameRadioButton.setSelected(true);
            }
        } catch (NullPointerException npe) {
            locatorNameRadioButton.setDisable(true);
        }
        locatorNameRadioButton.setText(name);
        locatorNameRadioButtonOnChangeListener();
    }

    /**
     * Same pattern as setId, applied to the tag name button.
     */
    private void setTagName() {
        try {
            if (!tagName.equals("") && tagName.equals(selectedLocatorValue)) {
                locatorTagNameRadioButton.setSelected(true);
            }
        } catch (NullPointerException npe) {
            locatorTagNameRadioButton.setDisable(true);
        }
        locatorTagNameRadioButton.setText(tagName);
        locatorTagNameRadioButtonOnChangeListener();
    }

    /**
     * A null path, the default before data is loaded, is caught here and disables the button.
     */
    private void setAbsoluteXpath() {
        try {
            if (!absoluteXpath.equals("") && absoluteXpath.equals(selectedLocatorValue)) {
                locatorAbsoluteXpathRadioButton.setSelected(true);
            }
        } catch (NullPointerException npe) {
            locatorAbsoluteXpathRadioButton.setDisable(true);
        }
        locatorAbsoluteXpathRadioButton.setText(absoluteXpath);
        locatorAbsoluteXpathRadioButtonOnChangeListener();
    }

    /**
     * Same key scheme as the css section, built on the xpath prefix.
     */
    private void setRelativeXpathRadioButtons() {
        if (!relativeXpathMap.isEmpty()) {
            for (int i=0; i<relativeXpathMap.size(); i++) {
                String key = GlobalConstants.XPATH_PREFIX + "-" + (i+1);
                String value = relativeXpathMap.get(key);

                RadioButton radioButton = new RadioButton();
                radioButton.setId(key);
                radioButton.setText(value);
                radioButton.setToggleGroup(toggleGroup);

                // The button is registered and shown before the selection check; a null value, as
                // from a key absent in the map, throws inside the check and is caught to disable
                // that button.
                relativeXpathRadioButtonMap.putIfAbsent(key, radioButton);
                relativeXpathVbox.getChildren().add(radioButton);

                try {
                    if (value.equals(selectedLocatorValue) && !value.equals("")) {
                        radioButton.setSelected(true);
                    }
                } catch (NullPointerException npe) {
                    radioButton.setDisable(true);
                }
                locatorRelativeXpathRadioButtonOnChangeListener(radioButton);
            }
        } else {
            addEmptyDisabledRadioButton(relativeXpathVbox);
        }
    }

    /**
     * Besides the shared rule, an empty link text disables the button so it cannot be chosen; a
     * null one is disabled through the catch.
     */
    private void setLinkText() {
        try {
            if (!linkText.equals("") && linkText.equals(selectedLocatorValue)) {
                locatorLinkTextRadioButton.setSelected(true);
            }
            if (linkText.equals("")) {
                locatorLinkTextRadioButton.setDisable(true);
            }
        } catch (NullPointerException e) {
            locatorLinkTextRadioButton.setDisable(true);
        }
        locatorLinkTextRadioButton.setText(linkText);
        locatorLinkTextRadioButtonOnChangeListener();
    }

    /**
     * Follows the relative xpath section, and like setLinkText also disables buttons whose value
     * is empty.
     */
    private void setPartialLinkTextRadioButtons() {
        if (!partialLinkTextMap.isEmpty()) {
            for (int i=0; i<partialLinkTextMap.size(); i++) {
                String key = GlobalConstants.PARTIAL_LINK_TEXT_PREFIX + "-" + (i+1);
                String value = partialLinkTextMap.get(key);

                RadioButton radioButton = new RadioButton();
                radioButton.setId(key);
                radioButton.setText(value);
                radioButton.setToggleGroup(toggleGroup);

                partialLinkTextRadioButtonMap.putIfAbsent(key, radioButton);
                partialLinkTextVbox.getChildren().add(radioButton);
                try {
                    if (value.equals(selectedLocatorValue) && !value.equals("")) {
                        radioButton.setSelected(true);
                    }
                    if (value.equals("")) {
                        radioButton.setDisable(true);
                    }
                } catch (NullPointerException npe) {
                    radioButton.setDisable(true);
                }
                locatorPartialLinkTextRadioButtonOnChangeListener(radioButton);
            }
        } else {
            addEmptyDisabledRadioButton(partialLinkTextVbox);
        }
    }

    /**
     * A placeholder with no text, no group and no listener, so it can never change the selection.
     */
    private void addEmptyDisabledRadioButton(VBox vBox) {
        RadioButton radioButton = new RadioButton();
        radioButton.setDisable(true);
        vBox.getChildren().add(radioButton);
    }

    /**
     * Every listener acts only on becoming selected; deselection is ignored because the newly
     * selected button's own listener overwrites the shared fields. The value is read from the
     * button text at that moment, so picking a button labelled with some id sets the type to id
     * and the value to that id.
     */
    private void locatorIdRadioButtonOnCheckListener() {
        locatorIdRadioButton.selectedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue,
                                Boolean isNowSelected) {
                if (isNowSelected) {
                    // Reasserts this button as the group's selection before the shared fields are
                    // updated.
                    toggleGroup.selectToggle(locatorIdRadioButton);
                    selectedLocatorType = "id";
                    selectedLocatorValue = locatorIdRadioButton.getText();
                }
            }
        });
    }

    private void locatorClassNameRadioButtonOnCheckListener() {
        locatorClassNameRadioButton.selectedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue,
                                Boolean isNowSelected) {
                if (isNowSelected) {
                    toggleGroup.selectToggle(locatorClassNameRadioButton);
                    selectedLocatorType = "className";
                    selectedLocatorValue = locatorClassNameRadioButton.getText();
                }
            }
        });
    }

    private void locatorCssSelectorRadioButtonOnChangeListener(RadioButton radioButton) {
        radioButton.selectedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue,
                                Boolean isNowSelected) {
                if (isNowSelected) {
                    toggleGroup.selectToggle(radioButton);
                    // Each generated css button records its own text, so the stored value is the
                    // specific selector picked.
                    selectedLocatorType = "cssSelector";
                    selectedLocatorValue = radioButton.getText();
                }
            }
        });
    }

    private void locatorNameRadioButtonOnChangeListener() {
        locatorNameRadioButton.selectedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue,
                                Boolean isNowSelected) {
                if (isNowSelected) {
                    toggleGroup.selectToggle(locatorNameRadioButton);
                    selectedLocatorType = "name";
                    selectedLocatorValue = locatorNameRadioButton.getText();
                }
            }
        });
    }

    private void locatorTagNameRadioButtonOnChangeListener() {
        locatorTagNameRadioButton.selectedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue,
                                Boolean isNowSelected) {
                if (isNowSelected) {
                    toggleGroup.selectToggle(locatorTagNameRadioButton);
                    selectedLocatorType = "tagName";
                    selectedLocatorValue = locatorTagNameRadioButton.getText();
                }
            }
        });
    }

    private void locatorAbsoluteXpathRadioButtonOnChangeListener() {
        locatorAbsoluteXpathRadioButton.selectedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue,
                                Boolean isNowSelected) {
                if (isNowSelected) {
                    toggleGroup.selectToggle(locatorAbsoluteXpathRadioButton);
                    // Absolute and relative xpath both record the type xpath; only the value tells
                    // them apart.
                    selectedLocatorType = "xpath";
                    selectedLocatorValue = locatorAbsoluteXpathRadioButton.getText();
                }
            }
        });
    }

    private void locatorRelativeXpathRadioButtonOnChangeListener(RadioButton radioButton) {
        radioButton.selectedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue,
                                Boolean isNowSelected) {
                if (isNowSelected) {
                    toggleGroup.selectToggle(radioButton);
                    selectedLocatorType = "xpath";
                    selectedLocatorValue = radioButton.getText();
                }
            }
        });
    }

    private void locatorLinkTextRadioButtonOnChangeListener() {
        locatorLinkTextRadioButton.selectedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue,
                                Boolean isNowSelected) {
                if (isNowSelected) {
                    toggleGroup.selectToggle(locatorLinkTextRadioButton);
                    selectedLocatorType = "linkText";
                    selectedLocatorValue = locatorLinkTextRadioButton.getText();
                }
            }
        });
    }

    /**
     * Generated partial link text buttons each record their own text as the value.
     */
    private void locatorPartialLinkTextRadioButtonOnChangeListener(RadioButton radioButton) {
        radioButton.selectedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue,
                                Boolean isNowSelected) {
                if (isNowSelected) {
                    toggleGroup.selectToggle(radioButton);
                    selectedLocatorType = "partialLinkText";
                    selectedLocatorValue = radioButton.getText();
                }
            }
        });
    }

    /**
     * Shows a modal information alert owned by the dialog window and blocks until it is dismissed;
     * the close request handler just closes the alert window.
     */
    private void setBlankPropertyNameAlert() {
        AlertHelper alertHelper = new AlertHelper("Information", GlobalConstants.ERROR_DIALOG_TITLE,
                locatorSelectorAddButton.getScene().getWindow());
        alertHelper.setAlertText("Invalid Property Name", "Property Name cannot be blank.");
        alertHelper.setAlertGraphics(errorImage);
        Alert alert = alertHelper.getAlert();
        alert.initModality(Modality.APPLICATION_MODAL);
        // The alert's own window is fetched so its icon and close handler can be set before it is
        // shown.
        Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
        stage.getIcons().add(errorImage);
        stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
            @Override
            public void handle(WindowEvent event) {
                stage.close();
            }
        });
        stage.showAndWait();
    }

    /**
     * Same alert setup as the blank name case, shown when no locator type has been recorded.
     */
    private void setNoRadioButtonSelectionAlert() {
        AlertHelper alertHelper = new AlertHelper("Information", GlobalConstants.ERROR_DIALOG_TITLE,
                locatorSelectorAddButton.getScene().getWindow());
        alertHelper.setAlertText("Invalid Selection", "Please select a property to continue");
        alertHelper.setAlertGraphics(errorImage);
        Alert alert = alertHelper.getAlert();
        alert.initModality(Modality.APPLICATION_MODAL);
        Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
        stage.getIcons().add(errorImage);
        stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
            @Override
            public void handle(WindowEvent event) {
                stage.close();
            }
        });
        stage.showAndWait();
    }

    /**
     * Asks for confirmation with the same setup; the result is read only after showAndWait
     * returns.
     */
    private void setPropertyAlreadyExistAlert() {
        AlertHelper alertHelper = new AlertHelper("Confirmation", GlobalConstants.ERROR_DIALOG_TITLE,
                locatorSelectorAddButton.getScene().getWindow());
        alertHelper.setAlertText("Property Already Exists", "Do you want to update ?");
        alertHelper.setAlertGraphics(errorImage);
        Alert alert = alertHelper.getAlert();
        alert.initModality(Modality.APPLICATION_MODAL);
        Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
        stage.getIcons().add(errorImage);
        stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
            @Override
            public void handle(WindowEvent event) {
                stage.close();
            }
        });
        stage.showAndWait();

        // On OK only the selected type and value of the existing record change; its name and
        // stored candidates stay as they were. Any other result leaves the dialog open for another
        // choice.
        if (alert.getResult() == ButtonType.OK) {
            homePageController.getElementLocatorDataFromArrayList(
                    locatorPropertyName.getText()).setSelectedLocatorType(selectedLocatorType);
            homePageController.getElementLocatorDataFromArrayList(
                    locatorPropertyName.getText()).setSelectedLocatorValue(selectedLocatorValue);

            // Refreshes the home page box entry for that name so it reflects the new selection.
            homePageController.updateDataInVbox(locatorPropertyName.getText());

            Stage parent = (Stage) locatorSelectorAddButton.getScene().getWindow();
            parent.close();
        }
    }

    /**
     * Copies the locator data of the given ElementLocatorData into this controller
     */
    public void initializeLocatorData(ElementLocatorData elementLocatorData) {
        // Only copies fields and touches no control, so it must run before initialize; calling it
        // afterwards leaves the dialog showing what was loaded earlier.
        label = elementLocatorData.getLabel();
        selectedLocatorType = elementLocatorData.getSelectedLocatorType();
        selectedLocatorValue = elementLocatorData.getSelectedLocatorValue();
        id = elementLocatorData.getId();
        className = elementLocatorData.getClassName();
        cssSelectorMap = elementLocatorData.getCssSelectorMap();
        name = elementLocatorData.getName();
        tagName = elementLocatorData.getTagName();
        absoluteXpath = elementLocatorData.getAbsoluteXpath();
        relativeXpathMap = elementLocatorData.getRelativeXpathMap();
        linkText = elementLocatorData.getLinkText();
        partialLinkTextMap = elementLocatorData.getPartialLinkTextMap();
    }

    /**
     * set the chooser controller
     */
    public void setChooserController(ChooserController chooserController) {
        this.chooserController = chooserController;
    }
}
