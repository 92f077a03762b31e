/*
 * Drives the main window of a JavaFX tool that keeps a list of element locator entries, shows each
 * one as a row under a header in a scrolling VBox, and exports the list as JSON, properties or
 * Java text. A map from each entry's label to its list position is kept in step with the list and
 * the rows, and every lookup by key goes through it. initialize builds the layout and then
 * registers the toolbar and menu handlers, each inside a task started by a service, so each
 * handler is attached when that task runs. Rows open a locator chooser on click and can highlight
 * their element through a BrowserController that exists only while the browser window is open.
 * Deleting a row or loading JSON rebuilds the rows, and starting a new session replaces the whole
 * scene root.
 */
package com.niit.framework.homepage;

import com.niit.framework.browser.BrowserController;
import com.niit.framework.browser.BrowserView;
import com.niit.framework.configuration.AsyncService;
import com.niit.framework.configuration.FrameworkException;
import com.niit.framework.configuration.GlobalConstants;
import com.niit.framework.helper.AlertHelper;
import com.niit.framework.helper.LabelHelper;
import com.niit.framework.locatorchooser.ChooserController;
import com.niit.framework.locatorchooser.ChooserView;
import com.niit.framework.model.ElementLocatorData;
import com.niit.framework.utils.DisplayUtils;
import com.niit.framework.utils.JavaFileCreatorUtils;
import com.niit.framework.utils.JsonFileUtils;
import com.niit.framework.utils.PropertiesFileCreator;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.application.Platform;
import javafx.collections.ObservableList;
import javafx.concurrent.Service;
import javafx.concurrent.Task;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.OverrunStyle;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.ToolBar;
import javafx.scene.control.Tooltip;
import javafx.scene.effect.DropShadow;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;
import javafx.stage.FileChooser;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;

public class HomePageController implements Initializable {

	private static Logger logger = Logger.getLogger(HomePageController.class.getName());

	/**
	 * Entries in display order: row n of the element VBox, counted after the header, shows entry
	 * n, and every export is built from this list.
	 */
	private List<ElementLocatorData> elementLocatorDataArrayList;
	/**
	 * Maps each entry's label to its index in elementLocatorDataArrayList. It must be rebuilt
	 * whenever the list is replaced or an entry is removed. If two entries share a label, put
	 * keeps the later index, so later lookups by that label reach the later entry.
	 */
	private HashMap<String, Integer> propertyIndexHashMap;
	/**
	 * Window size given at construction. The layout and the row column widths are derived from it,
	 * and a new session passes it on unchanged.
	 */
	private double width;
	private double height;

	/**
	 * Set when the browser window opens and reset to null when the user closes it. The Locate
	 * buttons use that null to choose the browser-closed alert.
	 */
	private BrowserController browserController;
	/**
	 * Stays null until setHomePageController is called. It is the reference handed to the browser
	 * and chooser controllers so they can call back into this page.
	 */
	private HomePageController homePageController;

	@FXML
	private AnchorPane homePageAnchorPane;

	@FXML
	private ToolBar homePageTopToolBar;

	@FXML
	private ScrollPane homePageScrollPane;

	@FXML
	private Button homePageNewButton;

	@FXML
	private Button homePageLoadButton;

	@FXML
	private Button homePageSaveButton;

	@FXML
	private Button homePageOpenBrowserButton;

	@FXML
	private MenuButton homePageCreateMenuButton;

	@FXML
	private Button homePageSettingsButton;

	@FXML
	private Button homePageHelpButton;

	@FXML
	private MenuItem propertyFileOption;

	@FXML
	private MenuItem javaFileOption;

	@FXML
	private MenuItem jsonOption;

	@FXML
	private VBox elementDataVbox;

	@FXML
	private StackPane homePageStackPane;

	@FXML
	private ProgressIndicator homePageProgressIndicator;

	/**
	 * Same pane as homePageScrollPane, kept so the delete handler can rebuild the rows inside it.
	 */
	private ScrollPane scrollPane;

	/**
	 * Non-Default Constructor
	 */
	public HomePageController(double width, double height) {
		// Only stores the size. The list, the map and all layout wait for initialize.
		this.width = width;
		this.height = height;
	}// end NonDefault Constructor

	/**
	 * Initialize the homePageView.fxml
	 */
	@Override
	public void initialize(URL location, ResourceBundle resources) {
		// The list and map must exist before initializeElementDataVBox below, which reads the
		// list.
		elementLocatorDataArrayList = new ArrayList<ElementLocatorData>();
		propertyIndexHashMap = new HashMap<String, Integer>();

		// Sizes sit just inside the given window. With a width of 1200 the pane is 1195 wide and
		// the toolbar 1198.
		homePageAnchorPane.setPrefSize(width - 5, height - 5);
		homePageAnchorPane.setMaxSize(width - 5, height - 5);

		homePageTopToolBar.setPadding(new Insets(2, 15, 2, 15));
		homePageTopToolBar.setPrefWidth(width - 2.0);
		homePageTopToolBar.setMaxWidth(width - 2.0);

		homePageAnchorPane
				.setBackground(new Background(new BackgroundFill(Color.WHITESMOKE, CornerRadii.EMPTY, Insets.EMPTY)));

		homePageStackPane
				.setBackground(new Background(new BackgroundFill(Color.WHITESMOKE, CornerRadii.EMPTY, Insets.EMPTY)));

		homePageTopToolBar
				.setBackground(new Background(new BackgroundFill(Color.SNOW, new CornerRadii(0.0), Insets.EMPTY)));

		homePageScrollPane
				.setBackground(new Background(new BackgroundFill(Color.LIGHTGREY, CornerRadii.EMPTY, Insets.EMPTY)));

		scrollPane = homePageScrollPane;

		initializeElementDataVBox(homePageScrollPane);

		// The indicator has to be created before the handlers below, because each of them passes
		// homePageProgressIndicator to its AsyncService at setup time.
		setHomePageProgressIndicator();

		// Settings and Help register nothing. jsonOption gets its handler inside
		// setOnSaveButtonClick rather than from a call of its own.
		setOnNewButtonClick();
		setOnLoadButtonClick();
		setOnSaveButtonClick();
		setOnOpenBrowserButtonClick();
		setOnSettingsButtonClick();
		setOnHelpButtonClick();

		setOnPropertyFileOption();
		setOnJavaFileOption();
	}// end Initialize()

	/**
	 * Adds Progress Indicator to the StackPane
	 */
	@FXML
	private void setHomePageProgressIndicator() {
		// A fresh indicator replaces whatever the field held. It starts hidden, nothing in this
		// class makes it visible, and it is handed to each AsyncService.
		homePageProgressIndicator = new ProgressIndicator();

		homePageProgressIndicator.setVisible(false); // Setting visibility to
														// false
		homePageProgressIndicator.setCenterShape(true); // Centering the shape
		homePageProgressIndicator.setMaxSize(50, 50); // Setting Max size
		homePageProgressIndicator.setPrefSize(50, 50); // Setting Preferred size
		homePageProgressIndicator.setFocusTraversable(true); // Setting focus
																// traversable
		homePageProgressIndicator.setOpacity(6);

		// Added last, so it sits above the stack pane's other children.
		homePageStackPane.getChildren().add(homePageProgressIndicator);
	}// end setHomePageProgressIndicator()

	/**
	 * Initializes/Updates the element data VBox
	 * 
	 * @param homePageScrollPane
	 */
	private void initializeElementDataVBox(ScrollPane homePageScrollPane) {
		// Each call builds a new VBox and sets it as the scroll pane content, so earlier rows are
		// dropped wholesale rather than edited. Initialize, load and delete all redraw the table
		// this way.
		VBox.setVgrow(homePageScrollPane, Priority.ALWAYS);
		elementDataVbox = new VBox();
		homePageScrollPane.setContent(elementDataVbox);
		elementDataVbox.setSpacing(10);
		elementDataVbox.setFillWidth(true);
		elementDataVbox.setMinWidth(Region.USE_PREF_SIZE);
		elementDataVbox.setMinHeight(Region.USE_PREF_SIZE);
		elementDataVbox.setPrefWidth(Region.USE_COMPUTED_SIZE);
		elementDataVbox.setPrefHeight(Region.USE_COMPUTED_SIZE);
		elementDataVbox.setMaxWidth(Region.USE_COMPUTED_SIZE);
		elementDataVbox.setMaxHeight(Region.USE_COMPUTED_SIZE);
		// The header is always child 0, which is why updateDataInVbox adds one to a mapped index.
		addHeaderToVBox();
		if (!elementLocatorDataArrayList.isEmpty()) {
			// Each label is mapped before its row is added, because addDataToVbox looks the index
			// up through the map. For entries labelled a and b the map ends as a=0, b=1 and the
			// rows show 1. and 2.
			for (int i = 0; i < elementLocatorDataArrayList.size(); i++) {
				String key = elementLocatorDataArrayList.get(i).getLabel();
				propertyIndexHashMap.put(key, i);
				addDataToVbox(key);
			}
		}
	}// end initializeElementDataVBox(ScrollPane homePageScrollPane)

	/**
	 * Triggers New Session creation
	 */
	@FXML
	private void setOnNewButtonClick() {
		// The click handler is installed by this task's call(), so the New button has no action
		// until the service has run the task.
		Task newTask = new Task() {
			@Override
			protected Object call() throws Exception {
				homePageNewButton.setOnAction(new EventHandler<ActionEvent>() {
					@Override
					public void handle(ActionEvent event) {

						// With an empty list the click has no effect. Otherwise a modal
						// confirmation owned by the main window is shown and waited on.
						if (!elementLocatorDataArrayList.isEmpty()) {

							Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
							alert.setTitle("Confirmation");
							Image confirmationImage = new Image(
									this.getClass().getResourceAsStream(GlobalConstants.CONFIRMATION_ICON_PATH),
									GlobalConstants.ALERT_DIALOG_WIDTH, GlobalConstants.ALERT_DIALOG_HEIGHT, false, false);
							alert.setGraphic(new ImageView(confirmationImage));
							alert.setHeaderText("New Session");
							alert.setContentText("Are you sure you want to start a new session ?");
							alert.graphicProperty().set(new ImageView(confirmationImage));
							alert.initOwner(homePageNewButton.getScene().getWindow());
							alert.initModality(Modality.APPLICATION_MODAL);
							// The dialog's own stage gets the icon, and its close request just
							// closes it, so showAndWait returns.
							Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
							stage.getIcons().add(confirmationImage);

							stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
								@Override
								public void handle(WindowEvent event) {
									stage.close();
								}
							});
							stage.showAndWait();

							// Only OK proceeds. Cancelling or closing the dialog leaves the
							// session as it is.
							if (alert.getResult() == ButtonType.OK) {
								Stage parentStage = (Stage) homePageNewButton.getScene().getWindow();
								Scene scene = homePageNewButton.getScene();
								try {
									// A new controller with the same size is built and made to
									// reference itself before load, so its later browser and
									// chooser windows receive it. The new root replaces the old
									// one in the same scene, and the new controller starts with an
									// empty list.
									FXMLLoader fxmlLoader = HomePageView.createHomePageView();
									HomePageController controller = new HomePageController(width, height);
									controller.setHomePageController(controller);
									fxmlLoader.setController(controller);
									scene.setRoot(fxmlLoader.load());
								} catch (IOException e) {
									throw new FrameworkException(
											"setOnNewButtonClick()--> Unable to set new root to scene", e);
								}
								parentStage.setScene(scene);
								// A copy, since closing a window removes it from the live list.
								List<Window> allActiveStage = new ArrayList<>(Window.getWindows());
								// Every window other than the main stage, such as an open browser,
								// is hidden, so only the fresh page stays visible.
								for (int i = 0; i < allActiveStage.size(); i++) {
									if (!allActiveStage.get(i).equals(parentStage)) {
										allActiveStage.get(i).hide();
									}
								}
							}

						}
					}
				});
				// The task returns no value; its only effect is the handler registration.
				return null;
			}

		};
		// The service hands out the one prebuilt task, and start runs it once here.
		Service service = new Service() {
			@Override
			protected Task createTask() {
				return newTask;
			}
		};
		service.start();
	}// end setOnNewButtonClick()

	/**
	 * Loads Properties/Values from JSON
	 */
	@FXML
	private void setOnLoadButtonClick() {
		Task loadTask = new Task() {
			@Override
			protected Object call() throws Exception {
				// The handler is attached when this task runs under an AsyncService given the
				// progress indicator.
				homePageLoadButton.setOnAction(new EventHandler<ActionEvent>() {
					@Override
					public void handle(ActionEvent event) {

						try {
							FileChooser fileChooser = new FileChooser();
							fileChooser.setTitle("Open File");
							fileChooser.getExtensionFilters()
									.add(0, new FileChooser.ExtensionFilter("JSON (*.json)", "*.json"));
							// showOpenDialog blocks until the user picks a file or cancels. On
							// cancel it returns null and the current entries stay untouched.
							File jsonFile = fileChooser.showOpenDialog(homePageAnchorPane.getScene().getWindow());
							if (jsonFile != null) {
								// The loaded list and a new map replace the current ones outright;
								// the map is filled as the VBox is rebuilt.
								elementLocatorDataArrayList = JsonFileUtils.createListFromJson(jsonFile);
								propertyIndexHashMap = new HashMap<String, Integer>();
								initializeElementDataVBox(homePageScrollPane);
							}
						} catch (Exception e) {
							// Any failure, including one from JsonFileUtils, is rethrown as
							// FrameworkException with the cause kept.
							throw new FrameworkException("Unable to open the JSON File", e);
						}
					}
				});
				return null;
			}
		};
		AsyncService asyncLoadService = new AsyncService();
		asyncLoadService.initializeTask(loadTask, homePageProgressIndicator);
		asyncLoadService.start();
	}// end setOnLoadButtonClick()

	/**
	 * Saves properties/values as JSON
	 */
	@FXML
	private void setOnSaveButtonClick() {
		Task saveTask = new Task() {
			@Override
			protected Object call() {
				homePageSaveButton.setOnAction(new EventHandler<ActionEvent>() {
					@Override
					public void handle(ActionEvent event) {

						try {
							// Saving an empty list does nothing and opens no dialog.
							if (!elementLocatorDataArrayList.isEmpty()) {

								String jsonFileString = JsonFileUtils.createJsonFromList(elementLocatorDataArrayList);
								String jsonFileName = GlobalConstants.JSON_FILE_NAME + ".json";
								// The JSON is first written to temp.json in the working directory
								// and closed in finally, so the file is complete before the save
								// dialog asks for a destination. FileWriter truncates it on each
								// save.
								File jsonFile = new File("temp.json");
								FileWriter fileWriter = new FileWriter(jsonFile);
								try {
									fileWriter.write(jsonFileString);
								} catch (Exception e) {
									throw new FrameworkException("Unable to write string to file", e);
								}

								finally {
									fileWriter.close();
								}

								FileChooser fileChooser = new FileChooser();
								fileChooser.setTitle(GlobalConstants.SAVE_DIALOG_TITLE);
								// The suggested name is GlobalConstants.JSON_FILE_NAME with .json
								// appended.
								fileChooser.setInitialFileName(jsonFileName);
								fileChooser.getExtensionFilters().add(
										0, new FileChooser.ExtensionFilter("JSON File (*.json)", "*.json"));
								fileChooser.getExtensionFilters().add(1,
										new FileChooser.ExtensionFilter("All Files", "*.*"));

								File file = fileChooser.showSaveDialog(homePageAnchorPane.getScene().getWindow());
								if (file != null) {
									try {
										// REPLACE_EXISTING lets the user overwrite a chosen file,
										// and COPY_ATTRIBUTES carries over the temp file's
										// attributes. The temp file is deleted only after a
										// successful copy. A copy or delete failure is shown in an
										// alert instead of being thrown.
										Files.copy(jsonFile.toPath(), file.toPath(),
												StandardCopyOption.REPLACE_EXISTING,
												StandardCopyOption.COPY_ATTRIBUTES);
										Files.delete(jsonFile.toPath());
									} catch (IOException e) {
										e.printStackTrace();
										setFileNotSavedAlert(e);
									}
								}

							}
						} catch (Exception e) {
							// Other failures, such as building the JSON or writing the temp file,
							// are rethrown as FrameworkException without the original cause.
							throw new FrameworkException("Unable to Open and Read the JSON File");
						}
					}
				});
				// Create > JSON writes the same file as Save
				jsonOption.setOnAction(homePageSaveButton.getOnAction());
				return null;
			}
		};
		AsyncService asyncSaveService = new AsyncService();
		asyncSaveService.initializeTask(saveTask, homePageProgressIndicator);
		asyncSaveService.start();
	}// end setOnSaveButtonClick()

	/**
	 * Open a new WebBrowser
	 */
	@FXML
	private void setOnOpenBrowserButtonClick() {
		Task openBrowserTask = new Task() {
			@Override
			protected Object call() throws Exception {
				homePageOpenBrowserButton.setOnAction(new EventHandler<ActionEvent>() {
					@Override
					public void handle(ActionEvent event) {

						FXMLLoader browserViewFxmlLoader = BrowserView.createBrowserView();
						// The browser controller receives homePageController, which has to be set
						// beforehand, and a reference to itself, both before its view is loaded.
						browserController = new BrowserController(homePageController);
						browserController.setBrowserController(browserController);
						browserViewFxmlLoader.setController(browserController);

						VBox vBox;
						try {
							vBox = browserViewFxmlLoader.load();
						} catch (Exception e) {
							logger.log(Level.SEVERE, "Unable to load the fxml file");
							throw new FrameworkException(
									"HomePageController.setOnOpenBrowserButtonClick() --> Unable to load the fxml file");
						}

						double browserWidth = DisplayUtils.getPrimaryScreenWidth();
						double browserHeight = DisplayUtils.getPrimaryScreenHeight();

						// The browser window takes five sixths of the primary screen in each
						// direction. A 1920 by 1080 screen gives 1600 by 900.
						browserWidth = browserWidth - (browserWidth / 6.0);
						browserHeight = browserHeight - (browserHeight / 6.0);

						Stage browserStage = new Stage();
						browserStage.setTitle(GlobalConstants.BROWSER_TITLE);
						Image image = new Image(this.getClass().getResourceAsStream(GlobalConstants.BROWSER_ICON_PATH), 20,
								20, false, false);
						browserStage.getIcons().add(image);
						browserStage.setScene(new Scene(vBox, browserWidth, browserHeight));
						browserStage.setResizable(true);
						// With implicit exit off, the JavaFX runtime keeps running when the last
						// window is closed.
						Platform.setImplicitExit(false);
						// The button stays disabled until the browser window's close request
						// re-enables it and clears browserController, so only one browser window
						// is opened from here at a time.
						homePageOpenBrowserButton.setDisable(true);
						browserStage.setOnCloseRequest(new EventHandler<WindowEvent>() {
							@Override
							public void handle(WindowEvent event) {
								homePageOpenBrowserButton.setDisable(false);
								browserStage.close();
								browserController = null;
							}
						});
						browserStage.show();
					}
				});

				return null;
			}
		};
		AsyncService asyncOpenBrowserService = new AsyncService();
		asyncOpenBrowserService.initializeTask(openBrowserTask, homePageProgressIndicator);
		asyncOpenBrowserService.start();

	}// end setOnOpenBrowserButtonClick()

	/**
	 * Settings button action (no action set)
	 */
	private void setOnSettingsButtonClick() {

	}// end setOnSettingsButtonClick()

	/**
	 * Help button action (no action set)
	 */
	private void setOnHelpButtonClick() {

	}// end setOnHelpButtonClick()

	/**
	 * Write Properties to Property file
	 */
	private void setOnPropertyFileOption() {

		Task propertyFileTask = new Task() {
			@Override
			protected Object call() throws Exception {
				propertyFileOption.setOnAction(new EventHandler<ActionEvent>() {
					@Override
					public void handle(ActionEvent event) {
						try {
							// As with Save, an empty list writes nothing. The text comes from
							// PropertiesFileCreator and goes through temp.properties first.
							if (!elementLocatorDataArrayList.isEmpty()) {
								String propertyFileString = PropertiesFileCreator
										.createPropertyFile(elementLocatorDataArrayList);

								String propertyFileName = GlobalConstants.PROPERTIES_FILE_NAME + ".properties";
								File propertyFile = new File("temp.properties");
								FileWriter fileWriter = new FileWriter(propertyFile);
								try {
									fileWriter.write(propertyFileString);
								} catch (Exception e) {
									// The write failure is rethrown without its cause, and the
									// outer catch then wraps it again with this exception as the
									// cause.
									throw new FrameworkException("Unable to write properties to property file");
								} finally {
									fileWriter.close();
								}

								FileChooser fileChooser = new FileChooser();
								fileChooser.setTitle(GlobalConstants.SAVE_DIALOG_TITLE);
								fileChooser.setInitialFileName(propertyFileName);
								fileChooser.getExtensionFilters().add(0, new FileChooser.ExtensionFilter(
										"Properties File (*.properties)", "*.properties"));
								fileChooser.getExtensionFilters().add(1,
										new FileChooser.ExtensionFilter("All Files", "*.*"));

								File file = fileChooser.showSaveDialog(homePageAnchorPane.getScene().getWindow());
								if (file != null) {
									try {
										Files.copy(propertyFile.toPath(), file.toPath(),
												StandardCopyOption.REPLACE_EXISTING,
												StandardCopyOption.COPY_ATTRIBUTES);
										// deleteOnExit registers the path for removal at JVM exit,
										// and the Files.delete after it removes the file at once
										// after the copy.
										propertyFile.deleteOnExit();
										Files.delete(propertyFile.toPath());
									} catch (IOException e) {
										e.printStackTrace();
										setFileNotSavedAlert(e);
									}
								}
							}
						} catch (Exception e) {
							throw new FrameworkException("Unable to write the property file", e);
						}
					}
				});
				return null;
			}
		};
		AsyncService asyncPropertyFileCreationService = new AsyncService();
		asyncPropertyFileCreationService.initializeTask(propertyFileTask, homePageProgressIndicator);
		asyncPropertyFileCreationService.start();
	}// end setOnPropertyFileOption()

	/**
	 * Write Properties to Java File
	 */
	private void setOnJavaFileOption() {

		Task javaFileTask = new Task() {
			@Override
			protected Object call() throws Exception {
				javaFileOption.setOnAction(new EventHandler<ActionEvent>() {
					@Override
					public void handle(ActionEvent event) {
						try {
							// Follows the properties export, but uses JavaFileCreatorUtils,
							// temp.java and a .java filter.
							if (!elementLocatorDataArrayList.isEmpty()) {
								String javaFileString = JavaFileCreatorUtils.createJavaFile(elementLocatorDataArrayList);

								String javaFileName = GlobalConstants.JAVA_FILE_NAME + ".java";
								File javaFile = new File("temp.java");
								FileWriter fileWriter = new FileWriter(javaFile);
								try {
									fileWriter.write(javaFileString);
								} catch (Exception e) {
									throw new FrameworkException("Unable to write properties to java file", e);
								} finally {
									fileWriter.close();
								}

								FileChooser fileChooser = new FileChooser();
								fileChooser.setTitle(GlobalConstants.SAVE_DIALOG_TITLE);
								fileChooser.setInitialFileName(javaFileName);
								fileChooser.getExtensionFilters()
										.add(0, new FileChooser.ExtensionFilter("Java File (*.java)", "*.java"));
								fileChooser.getExtensionFilters()
										.add(1, new FileChooser.ExtensionFilter("All Files", "*.*"));

								File file = fileChooser.showSaveDialog(homePageAnchorPane.getScene().getWindow());
								if (file != null) {
									try {
										Files.copy(javaFile.toPath(), file.toPath(),
												StandardCopyOption.REPLACE_EXISTING,
												StandardCopyOption.COPY_ATTRIBUTES);
										Files.delete(javaFile.toPath());
									} catch (IOException e) {
										e.printStackTrace();
										setFileNotSavedAlert(e);
									}
								}
							}
						} catch (Exception e) {
							// Unlike the other exports, a failure here is printed and shown in the
							// file-not-saved alert rather than rethrown.
							e.printStackTrace();
							setFileNotSavedAlert(e);
						}
					}
				});
				return null;
			}
		};

		AsyncService asyncJavaFileCreationService = new AsyncService();
		asyncJavaFileCreationService.initializeTask(javaFileTask, homePageProgressIndicator);
		asyncJavaFileCreationService.start();

	}// end setOnJavaFileOption()

	/**
	 * Adds Header to Element Data VBox
	 */
	private void addHeaderToVBox() {

		// Header columns are fractions of 90% of the window width. For a width of 1000 that is
		// 900, giving 90, 225, 180 and 378 for the four labels.
		double hBoxWidth = 0.9 * width;

		HBox hBox = new HBox();
		HBox.setHgrow(hBox, Priority.NEVER);
		hBox.setBackground(new Background(new BackgroundFill(Color.SNOW, new CornerRadii(0), Insets.EMPTY)));
		hBox.setPadding(new Insets(2, 10, 7, 10));
		hBox.setEffect(new DropShadow(2, Color.BLACK));
		hBox.setSpacing(5);
		hBox.setFillHeight(true);
		hBox.setPrefHeight(30);
		hBox.setPrefWidth(hBoxWidth);
		hBox.setAlignment(Pos.CENTER_LEFT);

		/* Serial Number */
		LabelHelper serialNumberLabelHelper = new LabelHelper("S.No.", 12, "center_left", "center");
		serialNumberLabelHelper.setLabelPadding(2, 2, 2, 2);
		Label serialNumber = serialNumberLabelHelper.getLabel();
		serialNumber.setFont(new Font("System Bold", 12));
		serialNumber.setPrefWidth(0.1 * hBoxWidth);
		serialNumber.setPrefHeight(Region.USE_COMPUTED_SIZE);

		/* Property Name */
		LabelHelper propertyNameLabelHelper = new LabelHelper("Property Name", 12, "center_left", "center");
		propertyNameLabelHelper.setLabelPadding(2, 2, 2, 2);
		Label propertyName = propertyNameLabelHelper.getLabel();
		propertyName.setFont(new Font("System Bold", 12));
		propertyName.setPrefWidth(0.25 * hBoxWidth);
		propertyName.setPrefHeight(Region.USE_COMPUTED_SIZE);
		propertyName.setTextOverrun(OverrunStyle.WORD_ELLIPSIS);

		/* Locator Type */
		LabelHelper locatorTypeLabelHelper = new LabelHelper("Locator Type", 12, "center_left", "left");
		locatorTypeLabelHelper.setLabelPadding(2, 2, 2, 2);
		Label locatorType = locatorTypeLabelHelper.getLabel();
		locatorType.setFont(new Font("System Bold", 12));
		locatorType.setPrefWidth(0.2 * hBoxWidth);
		locatorType.setPrefHeight(Region.USE_COMPUTED_SIZE);
		locatorType.setTextOverrun(OverrunStyle.WORD_ELLIPSIS);

		/* Locator Value */
		LabelHelper locatorValueLabelHelper = new LabelHelper("Locator Value", 12, "center_left", "left");
		locatorValueLabelHelper.setLabelPadding(2, 2, 2, 2);
		Label locatorValue = locatorValueLabelHelper.getLabel();
		locatorValue.setFont(new Font("System Bold", 12));
		locatorValue.setPrefWidth(0.42 * hBoxWidth);
		locatorValue.setPrefHeight(Region.USE_COMPUTED_SIZE);

		hBox.getChildren().addAll(serialNumber, propertyName, locatorType, locatorValue);
		elementDataVbox.getChildren().add(hBox);
	}// end addHeaderToVBox()

	/**
	 * Add Element Properties/Values to Element Data VBox
	 * 
	 * @param key
	 */
	@FXML
	public void addDataToVbox(String key) {

		// The key must already be in the map. For an unknown key, get returns null and unboxing it
		// to int throws NullPointerException.
		double hBoxWidth = 0.9 * width;
		int index = propertyIndexHashMap.get(key);

		HBox hBox = new HBox();
		HBox.setHgrow(hBox, Priority.NEVER);
		hBox.setBackground(new Background(new BackgroundFill(Color.SNOW, new CornerRadii(5), Insets.EMPTY)));
		hBox.setPadding(new Insets(2, 10, 7, 10));
		hBox.setEffect(new DropShadow());
		hBox.setSpacing(12);
		hBox.setPrefWidth(hBoxWidth);
		hBox.setMinHeight(50);
		hBox.setPrefHeight(Region.USE_COMPUTED_SIZE);
		hBox.setMaxHeight(Region.USE_COMPUTED_SIZE);
		hBox.setAlignment(Pos.CENTER_LEFT);

		// The row number is the mapped index plus one, so index 0 is shown as 1.
		Label serialNumber = new Label("" + (index + 1) + ".");
		serialNumber.setWrapText(true);
		serialNumber.setPadding(new Insets(2, 2, 2, 2));
		serialNumber.setPrefWidth(0.1 * hBoxWidth);
		serialNumber.setMaxWidth(Region.USE_PREF_SIZE);
		serialNumber.setPrefHeight(Region.USE_COMPUTED_SIZE);
		serialNumber.setTextOverrun(OverrunStyle.WORD_ELLIPSIS);
		serialNumber.setTextAlignment(TextAlignment.LEFT);
		serialNumber.setAlignment(Pos.CENTER_LEFT);

		Label propertyName = new Label(key);
		propertyName.setWrapText(true);
		propertyName.setPadding(new Insets(2, 2, 2, 2));
		propertyName.setPrefWidth(0.25 * hBoxWidth);
		propertyName.setMaxWidth(Region.USE_COMPUTED_SIZE);
		propertyName.setPrefHeight(Region.USE_COMPUTED_SIZE);
		propertyName.setTextOverrun(OverrunStyle.WORD_ELLIPSIS);
		propertyName.setTextAlignment(TextAlignment.LEFT);
		propertyName.setAlignment(Pos.CENTER_LEFT);
		// Name and value carry tooltips with their full text, since word ellipsis can shorten the
		// labels.
		propertyName.setTooltip(new Tooltip(key));

		String locatorTypeString = getElementLocatorDataFromArrayList(key).getSelectedLocatorType();
		Label locatorType = new Label(locatorTypeString);
		locatorType.setWrapText(true);
		locatorType.setPadding(new Insets(2, 2, 2, 2));
		locatorType.setPrefWidth(0.2 * hBoxWidth);
		locatorType.setMaxWidth(Region.USE_COMPUTED_SIZE);
		locatorType.setPrefHeight(Region.USE_COMPUTED_SIZE);
		locatorType.setTextOverrun(OverrunStyle.WORD_ELLIPSIS);
		locatorType.setTextAlignment(TextAlignment.LEFT);
		locatorType.setAlignment(Pos.CENTER_LEFT);

		String locatorValueString = getElementLocatorDataFromArrayList(key).getSelectedLocatorValue();
		Label locatorValue = new Label(locatorValueString);
		locatorValue.setTooltip(new Tooltip(locatorValueString));
		locatorValue.setWrapText(true);
		locatorValue.setPadding(new Insets(2, 2, 2, 2));
		// Data rows give the value column 45%, against the header's 42%. With a width of 1000 that
		// is 405 versus 378, and the data rows also hold the locate and delete buttons.
		locatorValue.setPrefWidth(0.45 * hBoxWidth);
		locatorValue.setMaxWidth(Region.USE_COMPUTED_SIZE);
		locatorValue.setPrefHeight(Region.USE_COMPUTED_SIZE);
		locatorValue.setTextOverrun(OverrunStyle.WORD_ELLIPSIS);
		locatorValue.setTextAlignment(TextAlignment.LEFT);
		locatorValue.setAlignment(Pos.CENTER_LEFT);

		Button deleteButton = new Button();
		ImageView deleteButtonImageView = new ImageView();
		Image deleteButtonImage = new Image(GlobalConstants.DELETE_BUTTON_ICON_PATH);
		deleteButtonImageView.setFitHeight(20.0);
		deleteButtonImageView.setFitWidth(20.0);
		deleteButtonImageView.setImage(deleteButtonImage);
		deleteButton.setGraphic(deleteButtonImageView);
		deleteButton.setPrefHeight(25);
		deleteButton.setPadding(new Insets(2, 2, 2, 2));
		deleteButton.setTooltip(new Tooltip("Delete"));
		deleteButton.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {

				Image warningImage = new Image(this.getClass().getResourceAsStream(GlobalConstants.WARNING_ICON_PATH),
						GlobalConstants.ALERT_DIALOG_WIDTH, GlobalConstants.ALERT_DIALOG_HEIGHT, false, false);

				// AlertHelper builds the dialog over the row's window. The title, texts and
				// graphic are then set again directly on the Alert.
				AlertHelper alertHelper = new AlertHelper("Confirmation", "Delete Confirmation",
						deleteButton.getScene().getWindow());
				alertHelper.setAlertText("Delete", "Are you sure you want to Delete the \"" + key + "\" property ?");
				alertHelper.setAlertGraphics(warningImage);
				Alert alert = alertHelper.getAlert();

				alert.setTitle("Delete Confirmation");
				alert.setGraphic(new ImageView(warningImage));
				alert.setHeaderText("Delete");
				alert.setContentText("Are you sure you want to Delete the \"" + key + "\" property ?");
				alert.initModality(Modality.APPLICATION_MODAL);
				Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
				stage.getIcons().add(warningImage);

				stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
					@Override
					public void handle(WindowEvent event) {
						stage.close();
					}
				});
				stage.showAndWait();

				if (alert.getResult() == ButtonType.OK) {

					// getPropertyIndexFromMap returns an int, so this calls List.remove(int) and
					// removes by position. Later entries shift down by one, which is why the map
					// is rebuilt next: deleting index 1 of a, b, c leaves a=0, c=1.
					elementLocatorDataArrayList.remove(getPropertyIndexFromMap(key));

					propertyIndexHashMap = new HashMap<String, Integer>();

					for (int i = 0; i < elementLocatorDataArrayList.size(); i++) {
						String key = elementLocatorDataArrayList.get(i).getLabel();
						propertyIndexHashMap.put(key, i);
					}

					// Rebuilding the VBox renumbers every row and binds each row's handlers to the
					// current keys. initializeElementDataVBox fills the map once more as it goes.
					initializeElementDataVBox(scrollPane);
				}

			}
		});

		Button locateElementButton = new Button();
		ImageView locateElementButtonImageView = new ImageView();
		Image locateElementButtonImage = new Image(GlobalConstants.LOCATE_ICON_PATH);
		locateElementButtonImageView.setFitHeight(20.0);
		locateElementButtonImageView.setFitWidth(20.0);
		locateElementButtonImageView.setImage(locateElementButtonImage);
		locateElementButton.setGraphic(locateElementButtonImageView);
		locateElementButton.setPrefHeight(25);
		locateElementButton.setPadding(new Insets(2, 2, 2, 2));
		locateElementButton.setTooltip(new Tooltip("Locate"));
		locateElementButton.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {

				// Read at click time, so a row updated in the chooser locates by its new locator.
				String locatorTypeString = getElementLocatorDataFromArrayList(key).getSelectedLocatorType();
				String locatorValueString = getElementLocatorDataFromArrayList(key).getSelectedLocatorValue();
				// Without an open browser, only an information alert is shown.
				if (browserController == null) {
					setBrowserNotOpenAlert(locateElementButton);
				} else {
					// The stored type is matched in lower case, so XPath and xpath both reach
					// highlightXpathElement. Any other type throws FrameworkException naming the
					// lowered type.
					switch (locatorTypeString.toLowerCase()) {

					case "id":
						browserController.highlightIdElement(locateElementButton, locatorTypeString, locatorValueString);
						break;
					case "classname":
						browserController.highlightClassElement(locateElementButton, locatorTypeString,
								locatorValueString);
						break;
					case "cssselector":
						browserController.highlightCssSelectorElement(locateElementButton, locatorTypeString,
								locatorValueString);
						break;
					case "name":
						browserController.highlightNameElement(locateElementButton, locatorTypeString,
								locatorValueString);
						break;
					case "tagname":
						browserController.highlightTagNameElement(locateElementButton, locatorTypeString,
								locatorValueString);
						break;
					case "xpath":
						browserController.highlightXpathElement(locateElementButton, locatorTypeString,
								locatorValueString);
						break;
					case "linktext":
						browserController.highlightLinkTextElement(locateElementButton, locatorTypeString,
								locatorValueString);
						break;
					case "partiallinktext":
						browserController.highlightPartialLinkTextElement(locateElementButton, locatorTypeString,
								locatorValueString);
						break;
					default:
						throw new FrameworkException(
								"Locate Button -->> Invalid Key \"" + locatorTypeString.toLowerCase() + "\"");
					}
				}
			}
		});

		// updateDataInVbox relies on this child order: index 2 is the locator type label and index
		// 3 the locator value label.
		hBox.getChildren().addAll(serialNumber, propertyName, locatorType, locatorValue, locateElementButton,
				deleteButton);
		setElementDataOnMouseClickAction(hBox, key);
		setElementDataHboxOnMouseHoverAction(hBox);
		elementDataVbox.getChildren().add(hBox);
	}// end addDataToVbox(String key)

	/**
	 * Updates existing Element Property/Value in Element Data VBox
	 * 
	 * @param key
	 */
	public void updateDataInVbox(String key) {
		// Getting the list of children from the vbox node
		ObservableList<Node> list = elementDataVbox.getChildren();
		// Getting the HBox Node at the mapped index (offset by the header row)
		HBox hBox = (HBox) list.get(propertyIndexHashMap.get(key) + 1);
		// Getting list of Nodes from the HBox node
		ObservableList<Node> hBoxChildren = hBox.getChildren();
		// Getting the Node at index 2 (locator type)
		Label locatorTypeLabel = (Label) hBoxChildren.get(2);
		// Getting the Node at index 3 (locator value)
		Label locatorValueLabel = (Label) hBoxChildren.get(3);

		// Only the two locator labels are rewritten from the current entry, and the serial number
		// and name stay as they are. A key mapped to 0 reaches VBox child 1.
		locatorTypeLabel.setText(getElementLocatorDataFromArrayList(key).getSelectedLocatorType());
		locatorValueLabel.setText(getElementLocatorDataFromArrayList(key).getSelectedLocatorValue());
	}// end updateDataInVbox(String key)

	/**
	 * Set Cursor styling while mouse hover
	 * 
	 * @param hBox
	 */
	private void setElementDataHboxOnMouseHoverAction(HBox hBox) {

		// Each mouse move over the row sets its inline style to a hand cursor, replacing any other
		// inline style on the row.
		hBox.addEventHandler(MouseEvent.MOUSE_MOVED, new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent event) {
				hBox.setStyle("-fx-cursor: hand;");
			}
		});
	}// end setElementDataHboxOnMouseHoverAction(HBox hBox)

	/**
	 * Set actions if mouse clicks on data row
	 * 
	 * @param hBox
	 * @param key
	 */
	@FXML
	public void setElementDataOnMouseClickAction(HBox hBox, String key) {

		// setOnMouseClicked replaces any earlier click handler on the row. The chooser gets this
		// page, the current browserController (null when no browser is open) and the entry for
		// key, read at click time.
		hBox.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent event) {

				Stage selectorStage = new Stage();
				FXMLLoader loader = ChooserView.createLocatorChooserView();
				ChooserController controller = new ChooserController(homePageController, browserController);
				controller.initializeLocatorData(getElementLocatorDataFromArrayList(key));
				loader.setController(controller);

				AnchorPane parent = null;
				try {
					parent = loader.load();
				} catch (IOException e) {
					// A load failure is logged and rethrown without the IOException as its cause.
					logger.log(Level.SEVERE, "Unable to load the fxml file");
					throw new FrameworkException(
							"HomePageController.setElementDataOnMouseClickAction() --> Unable to load the fxml file");
				}

				// The chooser is owned by the row's window, modal to the whole application and not
				// resizable. showAndWait keeps this handler waiting until it closes.
				selectorStage.setScene(new Scene(parent));
				selectorStage.initOwner(hBox.getScene().getWindow());
				selectorStage.initModality(Modality.APPLICATION_MODAL);

				selectorStage.setOnCloseRequest(new EventHandler<WindowEvent>() {
					@Override
					public void handle(WindowEvent event) {
						selectorStage.close();
					}
				});

				selectorStage.setResizable(false);
				selectorStage.showAndWait();

			}
		});
	}// end setElementDataOnMouseClickAction(HBox hBox, String key)

	/**
	 * Shows an alert that the Browser is closed
	 * 
	 * @param locateButton
	 */
	private void setBrowserNotOpenAlert(Button locateButton) {
		// Owned by the window of the Locate button that was clicked, and modal to the whole
		// application.
		AlertHelper alertHelper = new AlertHelper("Information", "Information", locateButton.getScene().getWindow());
		alertHelper.setAlertText("Browser Closed", "Unable to locate element as the Web Browser is closed.");
		Image image = new Image(GlobalConstants.INFO_ICON_PATH, GlobalConstants.ALERT_DIALOG_WIDTH,
				GlobalConstants.ALERT_DIALOG_HEIGHT, false, false);
		alertHelper.setAlertGraphics(image);
		Alert alert = alertHelper.getAlert();
		alert.initModality(Modality.APPLICATION_MODAL);
		Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
		stage.getIcons().add(image);

		stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
			@Override
			public void handle(WindowEvent event) {
				stage.close();
			}
		});
		stage.showAndWait();
	}// end setBrowserNotOpenAlert(Button locateButton)

	/**
	 * Shows an alert that a file was not saved
	 * 
	 * @param e
	 */
	private void setFileNotSavedAlert(Exception e) {
		AlertHelper alertHelper = new AlertHelper("Error", GlobalConstants.ERROR_DIALOG_TITLE, homePageAnchorPane.getScene().getWindow());
		// The alert text carries the exception message. The alert waits for dismissal before the
		// calling handler continues.
		alertHelper.setAlertText("File Not Saved", "Unable to save the file: " + e.getMessage());
		alertHelper.getAlert().showAndWait();
	}// end setFileNotSavedAlert(Exception e)

	/*-------------------------------------- Getters/Setters --------------------------------------*/

	public List<ElementLocatorData> getElementLocatorDataArrayList() {
		// Returns the list itself, not a copy, so a caller's changes also change what this page
		// exports. Such changes do not redraw the rows.
		return elementLocatorDataArrayList;
	}

	public void setElementLocatorDataInArrayList(String key, ElementLocatorData elementLocatorData) {
		// Appends the entry and maps key to its new last index: with three entries the new one is
		// mapped to 3. No row is added here.
		elementLocatorDataArrayList.add(elementLocatorData);
		setPropertyIndexInHashMap(key, getElementLocatorDataArrayListSize() - 1);
	}

	public ElementLocatorData getElementLocatorDataFromArrayList(String key) {
		// Looks the index up through the map, so a key that is not in the map causes a
		// NullPointerException when the index is unboxed.
		int index = getPropertyIndexFromMap(key);
		return elementLocatorDataArrayList.get(index);
	}

	public int getElementLocatorDataArrayListSize() {
		return elementLocatorDataArrayList.size();
	}

	public Map<String, Integer> getPropertyIndexHashMap() {
		return propertyIndexHashMap;
	}

	public void setPropertyIndexInHashMap(String key, int value) {
		// Overwrites any index already stored for the key.
		propertyIndexHashMap.put(key, value);
	}

	public int getPropertyIndexFromMap(String key) {
		return propertyIndexHashMap.get(key);
	}

	public int getPropertyIndexMapSize() {
		return propertyIndexHashMap.size();
	}

	public boolean checkDataExists(String key) {
		// True when the label is already mapped, so a caller can use it to spot a duplicate label
		// before adding.
		return propertyIndexHashMap.containsKey(key);
	}

	public HomePageController getInstance() {
		return this;
	}

	public void setHomePageController(HomePageController homePageController) {
		// The new-session code passes the controller itself here, before its view is loaded.
		this.homePageController = homePageController;
	}

	public BrowserController getBrowserController() {
		// Null whenever no browser window is open.
		return browserController;
	}
}// end HomePageController
