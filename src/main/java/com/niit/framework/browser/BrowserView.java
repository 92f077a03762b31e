package com.niit.framework.browser;

import com.niit.framework.configuration.FrameworkException;
import com.niit.framework.configuration.GlobalConstants;

import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.fxml.FXMLLoader;

/**
 * Initializes the {@linkplain BrowserView.class} each time a new browser is
 * being generated
 * 
 *
 */
public class BrowserView {
	
	/**
	 * Shared by every static call, so log records carry this class name.
	 */
	private static Logger logger = Logger.getLogger(BrowserView.class.getName());
	
	/**
	 * Blocks instantiation, including through reflection, because the class only offers a static
	 * factory.
	 */
	private BrowserView() {
		
		logger.log(Level.SEVERE, "BrowserView -->> Illegal State Exception");
		throw new FrameworkException("BrowserView Class");
	}
	
	/**
	 * @return loads the {@linkplain FXMLLoader.class} attached to the fxml
	 *         file for {@linkplain BrowserView.class}
	 */
	public static FXMLLoader createBrowserView() {
		
		try {
			// The path is absolute from the classpath root; the loader is returned unloaded, so
			// the caller runs load() and sees any parse errors there.
			return new FXMLLoader(BrowserView.class.getResource(GlobalConstants.BROWSER_VIEW_FXML_PATH));
		} catch (Exception e) {
			
			logger.log(Level.SEVERE, "Unable to load the browser view file");
			throw new FrameworkException("BrowserView.createBrowserView() --> Unable to load the browser view file", e);
		}
	}
}
