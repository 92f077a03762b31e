/*
 * Drives the embedded browser pane and the element-picking flow. initialize takes the WebView's
 * engine and wires the progress bar and navigation icons. Load-state listeners keep the shared
 * document field pointed at the latest page and show or hide the view and progress bar as loads
 * start, succeed or fail. A right-click finds the element under the pointer, descending through
 * iframes, and opens a modal chooser seeded with that element's locators. The chooser then calls
 * the public highlight methods, which look the locator up in the stored document and either run a
 * highlight script or show an alert.
 */
package com.niit.framework.browser;

import com.niit.framework.configuration.FrameworkException;
import com.niit.framework.configuration.GlobalConstantJavaScripts;
import com.niit.framework.configuration.GlobalConstants;
import com.niit.framework.helper.AlertHelper;
import com.niit.framework.homepage.HomePageController;
import com.niit.framework.locatorchooser.ChooserController;
import com.niit.framework.locatorchooser.ChooserView;
import com.niit.framework.utils.LocatorUtils;
import com.sun.webkit.dom.HTMLDocumentImpl;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.beans.value.ChangeListener;
import javafx.concurrent.Worker;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;
import netscape.javascript.JSObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.html.HTMLDocument;
import org.w3c.dom.html.HTMLIFrameElement;

public class BrowserController implements Initializable{

	private static Logger logger = Logger.getLogger(BrowserController.class.getName());
	/**
	 * Page that the highlight methods search; the load listeners replace it, and so does each
	 * right-click. It is null while no document exists.
	 */
	private HTMLDocument document;
	private WebEngine webEngine;
	/**
	 * Loads started since the last success or the last timeout redirect; compared with the
	 * configured maximum.
	 */
	private int waitCounter;
	/**
	 * Document and element taken from the latest right-click, narrowed to the innermost iframe
	 * when the click lands inside one; together they feed the locator list.
	 */
	private HTMLDocument newTempDocument;
	private Element newTempElement;
	/**
	 * Last right-click position in WebView-local pixels, truncated to whole numbers.
	 */
	private int xCoordinate;
	private int yCoordinate;
	private HomePageController homePageController;
	/**
	 * Reference to this same controller, supplied by setBrowserController and handed to each
	 * chooser; until it is set, choosers receive null.
	 */
	private BrowserController browserController;
	private ChooserController chooserController;
	/**
	 * Kept as fields so that the listener each one holds can be found again and removed; each is
	 * null until first registered.
	 */
	private ChangeListener<Worker.State> documentStateListener;
	private ChangeListener<Worker.State> goStateListener;

	@FXML
	private VBox browserViewVbox;

	@FXML
	private ImageView browserViewBackImageView,browserViewForwardImageView,browserViewGoImageView,browserViewRefreshImageView;

	@FXML
	private TextField browserUrlTextField;

	@FXML
	private WebView browserWebView;


	@FXML
	private ProgressBar browserProgressBar;

	/**
	 * Only the home page controller is stored here; the FXML fields are injected after
	 * construction, so the view is first touched in initialize.
	 */
	public BrowserController(HomePageController homePageController) {
		this.homePageController =homePageController;
	}
	
	@Override
	public void initialize(URL location, ResourceBundle resources) {
		// Called after FXML injection. webEngine is read from the WebView before any listener or
		// binding below uses it.
		waitCounter = 0;
		browserViewVbox.setBackground(new Background(new BackgroundFill(Color.DARKGRAY,CornerRadii.EMPTY,Insets.EMPTY)));
		browserUrlTextField.setBackground(new Background(new BackgroundFill(Color.WHITE,new CornerRadii(5),Insets.EMPTY)));
		browserWebView.setVisible(true);
		webEngine = browserWebView.getEngine();
		webEngine.setUserAgent(GlobalConstants.BROWSER_USER_AGENT);
		webEngine.setJavaScriptEnabled(true);
		addWebEngineLoadChangeListener();
		browserWebView.setContextMenuEnabled(false);
		// Can still be null when no page has loaded yet; the highlight methods then show the
		// not-visible alert.
		document = (HTMLDocument) webEngine.getDocument();
		addDocumentChangeListener();
		// Later state changes bind this property again, and each new binding replaces the one
		// before.
		browserProgressBar.progressProperty().bind(webEngine.getLoadWorker().progressProperty());
		onBackImageViewAction();
		setOnBackImageViewMouseOver();
		onForwardImageViewAction();
		setOnForwardImageViewMouseOver();
		onRefreshImageViewAction();
		setOnRefreshImageViewMouseOver();
		onGoImageViewAction();
		setOnGoImageViewMouseOver();
		handleTextFieldKeyPressEvent();
		handleWebViewMouseClickEvent();
	}

	
	@FXML
	private void addWebEngineLoadChangeListener() {
		webEngine.getLoadWorker().stateProperty().addListener((stateObservable,oldState,newState)->{
			// On success the URL field shows the document's final address, which follows any
			// redirect, and the load counter starts over.
			if(newState == Worker.State.SUCCEEDED) {
				browserProgressBar.setVisible(false);
				browserWebView.setVisible(true);
				document = (HTMLDocument) webEngine.getDocument();
				browserUrlTextField.setText(document.getURL());
				waitCounter = 0;
			}

			// Runs on every load start, including back, forward, refresh and redirects; the
			// counter holds the loads started since the last one that succeeded, and the
			// sixteenth of them is redirected to the timeout page.
			if(newState == Worker.State.RUNNING) {
				browserWebView.setVisible(false);
				browserProgressBar.progressProperty().bind(webEngine.getLoadWorker().progressProperty());
				browserProgressBar.setVisible(true);
				waitCounter += 1;
				// Shows the timeout page once too many loads have been started
				try {
					if(waitCounter > GlobalConstants.MAX_PAGE_LOAD_WAIT_TIME) {
						URL url =  getClass().getResource(GlobalConstants.BROWSER_TIMEOUT_ERROR);
						// Loading the timeout page itself starts a new load, which counts from zero.
						waitCounter = 0;
						// toURI turns the bundled resource location into a string the engine can
						// load; if the resource is missing, url is null and the catch rethrows as
						// FrameworkException.
						webEngine.load(url.toURI().toString());
					}
				}catch (Exception e) {
					logger.log(Level.SEVERE, "Unable to load the timeout error file");
					throw new FrameworkException("Unable to load the timeout error file", e);
				}
			}

			// A failed load only restores the view; the counter is not reset, so it keeps counting
			// toward the timeout.
			if(newState == Worker.State.FAILED) {
				browserProgressBar.setVisible(false);
				browserWebView.setVisible(true);
				System.out.println(newState);
			}
		});
	}

	private void addDocumentChangeListener() {
		// Fires whenever the engine swaps documents. The listener built below holds newDocument in
		// its closure, so a later SUCCEEDED or FAILED state stores that document and not whatever
		// the engine holds at that moment.
		webEngine.documentProperty().addListener((observable,oldDocument,newDocument)->{
			browserProgressBar.progressProperty().bind(webEngine.getLoadWorker().progressProperty());
			// The previous document's state listener is replaced, so only one runs on later loads.
			if (documentStateListener != null) {
				webEngine.getLoadWorker().stateProperty().removeListener(documentStateListener);
			}
			documentStateListener = (stateObservable,oldState,newState)->{
				if(newState == Worker.State.SUCCEEDED) {
					browserProgressBar.setVisible(false);
					// Keeps the document this listener was registered for, which is the current one.
					document = (HTMLDocument) newDocument;
				}

				if(newState == Worker.State.FAILED) {
					browserProgressBar.setVisible(false);
					document = (HTMLDocument) newDocument;
				}
			};
			webEngine.getLoadWorker().stateProperty().addListener(documentStateListener);
		});

	}

	@FXML
	private void handleWebViewMouseClickEvent() {
		// Only the secondary button starts capture; this handler does nothing for other buttons.
		browserWebView.setOnMouseClicked(mouseEvent -> {
			if(mouseEvent.getButton().equals(MouseButton.SECONDARY)) {
				document = (HTMLDocument) webEngine.getDocument();
				String docUrl = document.getURL();
				// The cast relies on the WebKit implementation class, which offers
				// elementFromPoint; the w3c interface has no such method.
				HTMLDocumentImpl htmlDocumentImpl = (HTMLDocumentImpl) document;
				xCoordinate = (int) mouseEvent.getX();
				yCoordinate = (int) mouseEvent.getY();
				// Coordinates are WebView-local pixels; elementFromPoint returns null for a point
				// outside any element, and then there is nothing to capture.
				Element element = htmlDocumentImpl.elementFromPoint(xCoordinate, yCoordinate);
				if (element == null) {
					return;
				}
				// Defaults for a plain element; getFrameElement overwrites both when the element
				// is an iframe.
				newTempDocument = document;
				newTempElement = element;
				if(element.getTagName().equalsIgnoreCase("iframe")) {
					getFrameElement(element, document, xCoordinate, yCoordinate);
				}
				// The URL test lets through every page except about:blank.
				if(element.getNodeType() == Node.ELEMENT_NODE && (docUrl.equals("") || !docUrl.equals("about:blank"))) {

					// Creates a new instance of stage for the popup frame
					Stage selectorStage = new Stage();
					FXMLLoader loader = ChooserView.createLocatorChooserView();
					// A new chooser is built on each right-click and kept in chooserController, so
					// getChooserController returns the most recent one.
					chooserController = new ChooserController(homePageController, browserController);
					chooserController.setChooserController(chooserController);
					LocatorUtils locatorUtils = new LocatorUtils();
					// Locators are computed before the FXML load, from the innermost element and
					// its own document.
					chooserController.initializeLocatorData(locatorUtils.getAllLocators(newTempElement, newTempDocument));
					loader.setController(chooserController);
					AnchorPane parent = null;
					try {
						parent = loader.<AnchorPane> load();
					} catch (IOException e) {
						logger.log(Level.SEVERE, "Unable to load the fxml file");
						throw new FrameworkException("BrowserController.handleWebViewMouseClickEvent() --> Unable to load the fxml file");
					}
					selectorStage.setScene(new Scene(parent));
					// Owner and modality are set before showing; showAndWait blocks this click
					// handler until the chooser window closes.
					selectorStage.initOwner(browserWebView.getScene().getWindow());
					selectorStage.initModality(Modality.APPLICATION_MODAL);
					// This icon is loaded from its path string as a URL, not through the
					// class-resource stream used for the other icons.
					selectorStage.getIcons().add(new Image(GlobalConstants.LOCATOR_CHOOSER_ICON_PATH));
					selectorStage.setTitle("Element Properties");
					selectorStage.setOnCloseRequest((WindowEvent event) -> {
						selectorStage.close();
					});
					selectorStage.setResizable(false);
					selectorStage.showAndWait();
				}
			}
		});
	}



	@FXML
	private void handleTextFieldKeyPressEvent() {
		browserUrlTextField.addEventHandler(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				// Enter in the URL field does the same as clicking the Go icon.
				if (event.getCode().equals(KeyCode.ENTER)) {
					goAction();
				}

			}

		});
	}

	@FXML
	private void onBackImageViewAction() {
		browserViewBackImageView.addEventHandler(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent mouseEvent) {
				// Runs in the current page's JavaScript context; with no earlier history entry,
				// the call has no effect.
				webEngine.executeScript("history.back()");
				// Consumed so that the click is not passed on to parent nodes.
				mouseEvent.consume();
			}
		});
	}

	@FXML
	private void onForwardImageViewAction() {
		browserViewForwardImageView.addEventHandler(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent mouseEvent) {
				webEngine.executeScript("history.forward()");
				mouseEvent.consume();
			}
		});

	}

	@FXML
	private void onRefreshImageViewAction() {
		browserViewRefreshImageView.addEventHandler(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent mouseEvent) {
				// The reload goes through the page's own script, and the load it starts runs
				// through the same state listeners.
				webEngine.executeScript("window.location.reload(true)");
				mouseEvent.consume();
			}
		});
	}

	@FXML
	private void onGoImageViewAction() {
		browserViewGoImageView.addEventHandler(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent event) {
				goAction();
			}

		});	
	}

	private void goAction() {
		String url = browserUrlTextField.getText();
		// Empty text and about:blank are skipped. Any other text is passed to load as typed, so a
		// bare host name reaches the engine with no scheme added.
		if (!url.equals("") && !url.equals("about:blank")) {
			browserProgressBar.setVisible(true);
			browserProgressBar.progressProperty().bind(webEngine.getLoadWorker().progressProperty());
			// Each Go action replaces the state listener of the one before, so they do not accumulate.
			if (goStateListener != null) {
				webEngine.getLoadWorker().stateProperty().removeListener(goStateListener);
			}
			// Handles only success, showing the view again after the RUNNING branch hid it.
			goStateListener = (observable, oldState, newState) -> {
				if (newState == Worker.State.SUCCEEDED) {
					browserProgressBar.setVisible(false);
					browserWebView.setVisible(true);
				}
			};
			webEngine.getLoadWorker().stateProperty().addListener(goStateListener);
			webEngine.load(url);
		}
	}

	@FXML
	private void setOnBackImageViewMouseOver() {
		browserViewBackImageView.addEventHandler(MouseEvent.MOUSE_MOVED, new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent event) {
				// The hand cursor is set on each move; none of the shown handlers sets it back.
				browserViewBackImageView.setStyle("-fx-cursor: hand;");

			}

		});	
	}

	@FXML
	private void setOnForwardImageViewMouseOver() {
		browserViewForwardImageView.addEventHandler(MouseEvent.MOUSE_MOVED, new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent event) {
				browserViewForwardImageView.setStyle("-fx-cursor: hand;");

			}

		});	
	}

	@FXML
	private void setOnRefreshImageViewMouseOver() {
		browserViewRefreshImageView.addEventHandler(MouseEvent.MOUSE_MOVED, new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent event) {
				browserViewRefreshImageView.setStyle("-fx-cursor: hand;");

			}

		});	
	}

	@FXML
	private void setOnGoImageViewMouseOver() {
		browserViewGoImageView.addEventHandler(MouseEvent.MOUSE_MOVED, new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent event) {
				browserViewGoImageView.setStyle("-fx-cursor: hand;");

			}

		});	
	}

	// Resolves the element under the point inside (possibly nested) iframes
	private void getFrameElement(Element element, HTMLDocument htmlDocument, int x, int y) {
		// Callers reach here only after checking the tag is iframe, so the cast holds.
		HTMLIFrameElement htmliFrameElement = (HTMLIFrameElement) element;
		// The frame's box in its own document; the top document's element at (x, y) is another
		// element once the point lies inside a nested frame.
		JSObject elementRect = (JSObject) ((JSObject) element).call("getBoundingClientRect");
		// Fractional coordinates such as 10.5 are truncated.
		int frameTop = ((Number) elementRect.getMember("top")).intValue();
		int frameLeft = ((Number) elementRect.getMember("left")).intValue();
		// A click at (300, 200) on a frame whose box starts at left 100 and top 50 becomes (200,
		// 150) inside the frame's document.
		int newX = x - frameLeft;
		int newY = y - frameTop;
		HTMLDocument newHtmlDocument = (HTMLDocument) htmliFrameElement.getContentDocument();
		// elementFromPoint works in the frame document's own viewport, which is why the shifted
		// coordinates are used.
		Element newElement = ((HTMLDocumentImpl) newHtmlDocument).elementFromPoint(newX, newY);
		// Set before any recursive call, so the deepest level's element and document win.
		newTempElement = newElement;
		newTempDocument = newHtmlDocument;
		// Recursion stops at the first level whose element is not an iframe.
		if (newElement.getTagName().equalsIgnoreCase("iframe")) {
			getFrameElement(newElement, newHtmlDocument, newX, newY);
		}
	}

	/**
	 * The id is looked up in Java on the stored document; only the highlight itself runs as page
	 * script, built from the value.
	 */
	public void highlightIdElement(Button locateElementButton, String locatorType, String locatorValue) {
		if (document != null) {
			Element element = document.getElementById(locatorValue);
			if (element == null) {
				setElementNotVisibleAlert(locateElementButton, locatorType, locatorValue);
			} else {
				webEngine.executeScript(GlobalConstantJavaScripts.getIdHighlightScript(locatorValue));
			}
		} else {
			setElementNotVisibleAlert(locateElementButton, locatorType, locatorValue);
		}
	}

	/**
	 * Validation runs as page script. A returned text of null, in any letter case, means no match
	 * and shows the alert; any other text lets the highlight script run.
	 */
	public void highlightClassElement(Button locateElementButton, String locatorType, String locatorValue) {
		if (document != null) {
			String checkValidation = (String) webEngine.executeScript(GlobalConstantJavaScripts.getValidateClassNameScript(locatorValue));
			if (checkValidation.equalsIgnoreCase("null")) {
				setElementNotVisibleAlert(locateElementButton, locatorType, locatorValue);
			} else {
				webEngine.executeScript(GlobalConstantJavaScripts.getClassNameHighlightScript(locatorValue));
			}
		} else {
			setElementNotVisibleAlert(locateElementButton, locatorType, locatorValue);
		}
	}

	/**
	 * Same validate-then-highlight steps as the class-name lookup, using the CSS selector scripts.
	 */
	public void highlightCssSelectorElement(Button locateElementButton, String locatorType, String locatorValue) {
		if (document != null) {
			String checkValidation = (String) webEngine.executeScript(GlobalConstantJavaScripts.getValidateCssSelectorScript(locatorValue));
			if (checkValidation.equalsIgnoreCase("null")) {
				setElementNotVisibleAlert(locateElementButton, locatorType, locatorValue);
			} else {
				webEngine.executeScript(GlobalConstantJavaScripts.getCssSelectorHighlightScript(locatorValue));
			}
		} else {
			setElementNotVisibleAlert(locateElementButton, locatorType, locatorValue);
		}
	}

	/**
	 * Every element with the name is highlighted by its index. Each gets the highlight style
	 * appended to its inline style, and a timer puts the original style back afterwards.
	 */
	public void highlightNameElement(Button locateElementButton, String locatorType, String locatorValue) {
		if (document != null) {
			NodeList elementList = document.getElementsByName(locatorValue);
			if (elementList.getLength() < 1) {
				setElementNotVisibleAlert(locateElementButton, locatorType, locatorValue);
			} else {
				for (int i = 0; i < elementList.getLength(); i++) {
					// The original inline style is read before any change so the timer can restore
					// it.
					String originalStyle = ((Element)elementList.item(i)).getAttribute("style");
					String newStyle = originalStyle + GlobalConstants.HIGHLIGHT_STYLE;
					// Both values are escaped before they go into single-quoted script literals.
					// The delay is HIGHLIGHT_TIME seconds in milliseconds, so a value of 3 becomes
					// 3000.
					webEngine.executeScript("document.getElementsByName('" + GlobalConstantJavaScripts.escapeJavaScript(locatorValue) + "').item(" + i + ").style = '" + GlobalConstantJavaScripts.escapeJavaScript(newStyle) + "';\n"
							+ "setTimeout(function(){\n        document.getElementsByName('" + GlobalConstantJavaScripts.escapeJavaScript(locatorValue) + "').item(" + i + ").style = '" + GlobalConstantJavaScripts.escapeJavaScript(originalStyle)
							+ "';\n   }, " + GlobalConstants.HIGHLIGHT_TIME * 1000 + ");");
				}
			}
		} else {
			setElementNotVisibleAlert(locateElementButton, locatorType, locatorValue);
		}
	}

	/**
	 * Same per-index highlight and restore as the name lookup, applied to every element with the
	 * tag.
	 */
	public void highlightTagNameElement(Button locateElementButton, String locatorType, String locatorValue) {
		if (document != null) {
			NodeList elementList = document.getElementsByTagName(locatorValue);
			if (elementList.getLength() < 1) {
				setElementNotVisibleAlert(locateElementButton, locatorType, locatorValue);
			} else {
				for (int i = 0; i < elementList.getLength(); i++) {
					String originalStyle = ((Element)elementList.item(i)).getAttribute("style");
					String newStyle = originalStyle + GlobalConstants.HIGHLIGHT_STYLE;
					webEngine.executeScript("document.getElementsByTagName('" + GlobalConstantJavaScripts.escapeJavaScript(locatorValue) + "').item(" + i + ").style = '" + GlobalConstantJavaScripts.escapeJavaScript(newStyle) + "';\n"
							+ "setTimeout(function(){\n        document.getElementsByTagName('" + GlobalConstantJavaScripts.escapeJavaScript(locatorValue) + "').item(" + i + ").style = '" + GlobalConstantJavaScripts.escapeJavaScript(originalStyle)
							+ "';\n   }, " + GlobalConstants.HIGHLIGHT_TIME * 1000 + ");");
				}
			}
		} else {
			setElementNotVisibleAlert(locateElementButton, locatorType, locatorValue);
		}
	}

	/**
	 * Same validate-then-highlight steps, using the XPath scripts.
	 */
	public void highlightXpathElement(Button locateElementButton, String locatorType, String locatorValue) {
		if (document != null) {
			String checkValidation = (String) webEngine.executeScript(GlobalConstantJavaScripts.getValidateXpathScript(locatorValue));
			if (checkValidation.equalsIgnoreCase("null")) {
				setElementNotVisibleAlert(locateElementButton, locatorType, locatorValue);
			} else {
				webEngine.executeScript(GlobalConstantJavaScripts.getXpathHighlightScript(locatorValue));
			}
		} else {
			setElementNotVisibleAlert(locateElementButton, locatorType, locatorValue);
		}
	}

	/**
	 * Same validate-then-highlight steps, using the link-text scripts.
	 */
	public void highlightLinkTextElement(Button locateElementButton, String locatorType, String locatorValue) {
		if (document != null) {
			String checkValidation = (String) webEngine.executeScript(GlobalConstantJavaScripts.getValidateLinkTextScript(locatorValue));
			if (checkValidation.equalsIgnoreCase("null")) {
				setElementNotVisibleAlert(locateElementButton, locatorType, locatorValue);
			} else {
				webEngine.executeScript(GlobalConstantJavaScripts.getLinkTextHighlightScript(locatorValue));
			}
		} else {
			setElementNotVisibleAlert(locateElementButton, locatorType, locatorValue);
		}
	}

	/**
	 * Same validate-then-highlight steps, using the partial-link-text scripts.
	 */
	public void highlightPartialLinkTextElement(Button locateElementButton, String locatorType, String locatorValue) {
		if (document != null) {
			String checkValidation = (String) webEngine.executeScript(GlobalConstantJavaScripts.getValidatePartialLinkTextScript(locatorValue));
			if (checkValidation.equalsIgnoreCase("null")) {
				setElementNotVisibleAlert(locateElementButton, locatorType, locatorValue);
			} else {
				webEngine.executeScript(GlobalConstantJavaScripts.getPartialLinkTextHighlightScript(locatorValue));
			}
		} else {
			setElementNotVisibleAlert(locateElementButton, locatorType, locatorValue);
		}
	}

	/**
	 * Shows a modal information alert owned by the button's window and blocks until it closes. Any
	 * failure, such as a missing icon resource, is printed and swallowed, so the caller carries
	 * on.
	 */
	private void setElementNotVisibleAlert(Button locateButton, String locatorType, String locatorValue) {
		try {
			Image infoImage = new Image(HomePageController.class.getResourceAsStream(GlobalConstants.INFO_ICON_PATH),
					GlobalConstants.ALERT_DIALOG_WIDTH, GlobalConstants.ALERT_DIALOG_HEIGHT, false, false);
			AlertHelper alertHelper = new AlertHelper("Information", "Information", locateButton.getScene().getWindow());
			alertHelper.setAlertText("Element not visible",
					"No element found having " + locatorType + " " + "\"" + locatorValue + "\" on page.");
			alertHelper.setAlertGraphics(infoImage);
			Alert alert = alertHelper.getAlert();
			alert.initModality(Modality.APPLICATION_MODAL);
			Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
			// The same image also serves as the dialog window's icon.
			stage.getIcons().add(infoImage);
			stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
				@Override
				public void handle(WindowEvent event) {
					stage.close();
				}
			});
			stage.showAndWait();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Stores the self-reference that is passed on to choosers opened later.
	 */
	public void setBrowserController(BrowserController browserController) {
		this.browserController = browserController;
	}

	/**
	 * Null until the first right-click opens a chooser.
	 */
	public ChooserController getChooserController() {
		return chooserController;
	}
}
