package com.niit.framework.configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * initializes the properties found in the different properties files to be used
 * across all the classes within the framework.
 * 
 *
 */
public class GlobalConfiguration {
	
	private static Logger logger = Logger.getLogger(GlobalConfiguration.class.getName());
	
	private static Properties globalProperties;
	private static Properties homepageProperties;
	private static Properties browserProperties;
	private static Properties locatorChooserProperties;
	
	/**
	 * Each construction replaces all four static maps, so any dynamic properties added earlier are
	 * lost.
	 */
	public GlobalConfiguration() {
		
		globalProperties = new Properties();
		homepageProperties = new Properties();
		browserProperties = new Properties();
		locatorChooserProperties = new Properties();
		try {
			// A file on the working-directory source path takes priority over the copy on the
			// classpath.
			if (new File(GlobalConstants.GLOBAL_PROPERTIES_FILE_PATH).exists()) {
				try (FileInputStream inputStream = new FileInputStream(new File(GlobalConstants.GLOBAL_PROPERTIES_FILE_PATH))) {
					globalProperties.load(inputStream);
				}
			} else {
				// If the classpath resource is missing the stream is null and load throws a
				// NullPointerException, which is logged and thrown like an IOException.
				globalProperties
				        .load(getClass().getClassLoader().getResourceAsStream("resources/global.properties"));
			}
		} catch (IOException | NullPointerException e) {
			
			// Each file is loaded separately, but any failure stops the constructor, so files
			// after it are never loaded.
			logAndThrow(e, "global.properties", "global properties");
		}
		try {
			if (new File(GlobalConstants.HOMEPAGE_PROPERTIES_FILE_PATH).exists()) {
				try (FileInputStream inputStream = new FileInputStream(new File(GlobalConstants.HOMEPAGE_PROPERTIES_FILE_PATH))) {
					homepageProperties.load(inputStream);
				}
			} else {
				homepageProperties.load(getClass().getClassLoader()
				        .getResourceAsStream("resources/properties/homepage.properties"));
			}
		} catch (IOException | NullPointerException e) {
			
			logAndThrow(e, "homepage.properties", "homepage properties");
		}
		try {
			if (new File(GlobalConstants.BROWSER_PROPERTIES_FILE_PATH).exists()) {
				try (FileInputStream inputStream = new FileInputStream(new File(GlobalConstants.BROWSER_PROPERTIES_FILE_PATH))) {
					browserProperties.load(inputStream);
				}
			} else {
				browserProperties.load(getClass().getClassLoader()
				        .getResourceAsStream("resources/properties/browser.properties"));
			}
		} catch (IOException | NullPointerException e) {
			
			logAndThrow(e, "browser.properties", "browser properties");
		}
		try {
			if (new File(GlobalConstants.LOCATOR_CHOOSER_PROPERTIES_FILE_PATH).exists()) {
				try (FileInputStream inputStream = new FileInputStream(new File(GlobalConstants.LOCATOR_CHOOSER_PROPERTIES_FILE_PATH))) {
					locatorChooserProperties.load(inputStream);
				}
			} else {
				locatorChooserProperties.load(getClass().getClassLoader()
				        .getResourceAsStream("resources/properties/locatorchooser.properties"));
			}
		} catch (IOException | NullPointerException e) {
			
			logAndThrow(e, "locatorchooser.properties", "locator chooser properties");
		}
	}
	
	/**
	 * stores the property having its corresponding name and its value in the
	 * properties loaded from the corresponding properties file
	 * 
	 * @param fileName
	 *            name of the properties file to which the given property needs
	 *            to be stored
	 * @param propertyName
	 *            name of the property which needs to be stored
	 * @param propertyValue
	 *            value of the property
	 */
	public static void addDynamicProperty(String fileName, String propertyName, String propertyValue) {
		
		// The name match ignores case; an unknown name is silently ignored and stores nothing.
		switch (fileName.toLowerCase()) {
			case "global":
				addDynamicProperty(globalProperties, propertyName, propertyValue);
				break;
			
			case "browser":
				addDynamicProperty(browserProperties, propertyName, propertyValue);
				break;
			
			case "homepage":
				addDynamicProperty(homepageProperties, propertyName, propertyValue);
				break;
			
			case "locatorchooser":
				addDynamicProperty(locatorChooserProperties, propertyName, propertyValue);
				break;
		}
	}
	
	/**
	 * stores the property having its corresponding name and its value to a
	 * corresponding properties object passed as a parameter
	 * 
	 * @param properties
	 *            corresponding properties object to which the given property
	 *            needs to added
	 * @param propertyName
	 *            name of the property which needs to be stored
	 * @param propertyValue
	 *            value of the property
	 */
	private static void addDynamicProperty(Properties properties, String propertyName, String propertyValue) {
		
		// Adding never overwrites: an existing key, whether from a file or added earlier, causes a
		// throw. Use updateDynamicProperty to change a value.
		if (!properties.containsKey(propertyName)) {
			properties.setProperty(propertyName, propertyValue);
		} else {
			throw new FrameworkException("Dynamic property with name \"" + propertyName + "\" already exists.");
		}
	}
	
	/**
	 * returns the value of the property having the name passed in the second
	 * parameter from the properties file in the first parameter
	 * 
	 * @param fileName
	 *            name of the file from which the property needs to be retrieved
	 * @param propertyName
	 *            name of the property that needs to be retrieved
	 * @return the value of the property
	 */
	public static String getDynamicProperty(String fileName, String propertyName) {
		
		String propertyValue;
		// Unlike add and update, an unknown file name falls back to the global properties instead
		// of doing nothing.
		switch (fileName.toLowerCase()) {
			case "global":
				propertyValue = getDynamicProperty(globalProperties, propertyName);
				break;
			
			case "browser":
				propertyValue = getDynamicProperty(browserProperties, propertyName);
				break;
			
			case "homepage":
				propertyValue = getDynamicProperty(homepageProperties, propertyName);
				break;
			
			case "locatorchooser":
				propertyValue = getDynamicProperty(locatorChooserProperties, propertyName);
				break;
			default:
				propertyValue = getDynamicProperty(globalProperties, propertyName);
		}
		
		return propertyValue;
	}
	
	/**
	 * returns the value of the property having the name passed in the second
	 * parameter from the properties object passed in the first parameter
	 * 
	 * @param properties
	 *            properties object from which the property needs to be
	 *            retrieved
	 * @param propertyName
	 *            name of the property that needs to be retrieved
	 * @return the value of the property
	 */
	private static String getDynamicProperty(Properties properties, String propertyName) {
		
		// getProperty also searches the default properties; a key that is missing in both gives
		// null, and that case is reported as an error.
		String propertyValue = properties.getProperty(propertyName);
		if (propertyValue != null) {
			return propertyValue;
		} else {
			throw new FrameworkException("No Dynamic Properties with name " + propertyName + " found.");
		}
	}
	
	/**
	 * updates the value of the property having the name passed as the second
	 * parameter defined in the properties file passed in the first parameter
	 * with the value passed in the third parameter
	 * 
	 * @param fileName
	 *            name of the file in which the property is defined
	 * @param propertyName
	 *            name of the property for which the value needs to be updated
	 * @param propertyValue
	 *            new value of the property
	 */
	public static void updateDynamicProperty(String fileName, String propertyName, String propertyValue) {
		
		// An unknown file name is silently ignored.
		switch (fileName.toLowerCase()) {
			case "global":
				updateDynamicProperty(globalProperties, propertyName, propertyValue);
				break;
			
			case "browser":
				updateDynamicProperty(browserProperties, propertyName, propertyValue);
				break;
			
			case "homepage":
				updateDynamicProperty(homepageProperties, propertyName, propertyValue);
				break;
			
			case "locatorchooser":
				updateDynamicProperty(locatorChooserProperties, propertyName, propertyValue);
				break;
		}
	}
	
	/**
	 * updates the value of the property having the name passed as the second
	 * parameter defined in the properties object passed in the first parameter
	 * with the value passed i the third parameter
	 * 
	 * @param properties
	 *            properties object in which the property is defined
	 * @param propertyName
	 *            name of the property for which the value needs to be updated
	 * @param propertyValue
	 *            new value of the property
	 */
	private static void updateDynamicProperty(Properties properties, String propertyName, String propertyValue) {
		
		try {
			// Creates the key if it is absent, so an update can also add. A null name or value
			// makes the Properties call throw, and that is wrapped below.
			properties.setProperty(propertyName, propertyValue);
		} catch (Exception e) {
			throw new FrameworkException("Unable to update the value of property having name - \"" + propertyName
			        + "\" with value - \"" + propertyValue + "\" ", e);
		}
	}
	
	/**
	 * adds the exception stack trace to the log and then throws the
	 * {@linkplain FrameworkException}
	 * 
	 * @param e
	 *            throwable {@linkplain IOException.class}, or the NullPointerException of a
	 *            missing classpath resource
	 * @param propertyFile
	 *            name of the properties file that is throwing this exception
	 * @param name
	 *            readable name of the properties being loaded
	 */
	private void logAndThrow(Exception e, String propertyFile, String name) {
		
		// The stack trace is logged as well as attached to the exception, so the cause appears
		// even if the caller drops it.
		logger.log(Level.SEVERE, "Unable to load " + name + " from \"" + propertyFile + "\"", e);
		throw new FrameworkException(e.getClass().getName() + " --> Unable to load " + name + " from \""
		        + propertyFile + "\"", e);
	}
}
