/*
 * Holds the shared constants of the framework: browser user agent strings, locator key prefixes,
 * titles and file names, dialog sizes, timing and highlight values, and the paths of FXML, image,
 * HTML and properties resources. Other classes read these fields directly: BrowserView loads
 * BROWSER_VIEW_FXML_PATH, the highlight scripts embed HIGHLIGHT_STYLE and HIGHLIGHT_TIME, and
 * GlobalConfiguration checks the properties file paths. All members are static, and the class is
 * never instantiated.
 */
package com.niit.framework.configuration;

/**
 * stores the Paths, Names and other Constants to be used within the framework
 * 
 *
 */
public class GlobalConstants {
	
	/**
	 * Same text as CHROME_BROWSER_USER_AGENT, so either field yields the same Chrome identity.
	 */
	public static final String BROWSER_USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) "
	        + "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/76.0.3809.100 Safari/537.36";
	public static final String CHROME_BROWSER_USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) "
	        + "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/76.0.3809.100 Safari/537.36";
	public static final String FIREFOX_BROWSER_USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:68.0) "
	        + "Gecko/20100101 Firefox/68.0";
	public static final String INTERNET_EXPLORER_BROWSER_USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; "
	        + "WOW64; Trident/7.0; rv:11.0) like Gecko";
	
	/**
	 * Prefixes of the keys in the locator maps, such as "CssSelector-1"; saved JSON files hold
	 * these keys, so changing a value breaks loading them.
	 */
	public static final String CSS_SELECTOR_PREFIX = "CssSelector";
	public static final String XPATH_PREFIX = "Xpath";
	public static final String PARTIAL_LINK_TEXT_PREFIX = "PartialLinkText";
	
	public static final String APPLICATION_TITLE = "Object Repository Manager";
	public static final String COMPANY_NAME = "Sample Software Corp.";
	public static final String BROWSER_TITLE = "Browser";
	
	public static final String JAVA_FILE_NAME = "Constants";
	public static final String JAVA_PACKAGE_NAME = "com.niit.framework";
	public static final String PROPERTIES_FILE_NAME = "ObjectRepository";
	public static final String JSON_FILE_NAME = "ObjectRepository";
	
	public static final String SAVE_DIALOG_TITLE = "Save File";
	public static final String ERROR_DIALOG_TITLE = "Error";
	public static final int ALERT_DIALOG_WIDTH = 40;
	public static final int ALERT_DIALOG_HEIGHT = 40;
	/**
	 * Page loads started without one succeeding; the browser shows the timeout page after that many.
	 */
	public static final int MAX_PAGE_LOAD_WAIT_TIME = 15;
	/**
	 * Seconds; the highlight scripts multiply by 1000 for setTimeout, so 10 restores each
	 * element's original style after 10000 ms.
	 */
	public static final int HIGHLIGHT_TIME = 10;
	/**
	 * Appended to the element's existing cssText; the leading semicolon ends its last declaration,
	 * so "color: blue" becomes "color: blue; border: 5px solid red; background-color: #ffff00;".
	 */
	public static final String HIGHLIGHT_STYLE = "; border: 5px solid red; background-color: #ffff00;";
	
	/**
	 * The leading slash makes Class.getResource resolve these from the classpath root instead of
	 * relative to the calling class's package.
	 */
	public static final String BROWSER_VIEW_FXML_PATH = "/fxml/browserview.fxml";
	public static final String HOME_PAGE_FXML_PATH = "/fxml/homepage.fxml";
	public static final String LOCATOR_CHOOSER_FXML_PATH = "/fxml/locatorchooser.fxml";
	public static final String SPLASH_FXML_PATH = "/fxml/splash.fxml";
	public static final String APPLICATION_ICON_PATH = "/images/application_icon.png";
	public static final String NIIT_TECH_LOGO_PATH = "/images/niit_tech_logo.jpg";
	public static final String HOME_PAGE_NEW_BUTTON_ICON_PATH = "/images/new_icon.png";
	public static final String DELETE_BUTTON_ICON_PATH = "/images/delete_button_icon.png";
	public static final String BROWSER_ICON_PATH = "/images/browser_icon.png";
	public static final String BACK_ICON_PATH = "/images/back_arrow.png";
	public static final String FORWARD_ICON_PATH = "/images/forward_arrow.png";
	public static final String REFRESH_ICON_PATH = "/images/refresh_icon.png";
	public static final String GO_ICON_PATH = "/images/go_icon.png";
	public static final String WARNING_ICON_PATH = "/images/warning_icon.png";
	public static final String CONFIRMATION_ICON_PATH = "/images/confirmation_icon.png";
	public static final String LOCATE_ICON_PATH = "/images/locate_icon.png";
	public static final String INFO_ICON_PATH = "/images/info_icon.png";
	public static final String LOCATOR_CHOOSER_ICON_PATH = "/images/locator_chooser_icon.png";
	
	public static final String BROWSER_DEFAULT_PAGE_HTML_PATH = "/html/default.html";
	public static final String BROWSER_TIMEOUT_ERROR = "/html/timeout.html";
	
	/**
	 * Relative to the working directory; GlobalConfiguration reads a file here only if it exists,
	 * and otherwise loads the matching classpath resource under "resources/".
	 */
	public static final String GLOBAL_PROPERTIES_FILE_PATH = "./src/main/resources/global.properties";
	public static final String BROWSER_PROPERTIES_FILE_PATH = "./src/main/resources/properties/browser.properties";
	public static final String HOMEPAGE_PROPERTIES_FILE_PATH = "./src/main/resources/properties/homepage.properties";
	public static final String LOCATOR_CHOOSER_PROPERTIES_FILE_PATH = "./src/main/resources/properties/locatorchooser.properties";
	
	/**
	 * Throws, so any attempt to instantiate the class, including by reflection, fails with a
	 * FrameworkException.
	 */
	private GlobalConstants() {
		
		throw new FrameworkException("Global Constants Class");
	}
}
