package com.niit.framework.network;

import com.niit.framework.configuration.FrameworkException;
import com.niit.framework.configuration.GlobalConfiguration;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * loads the {@linkplain GlobalConfiguration} and applies the proxy named in
 * global.properties to the network settings of the JVM
 * 
 *
 */
public class ConfigureNetwork {
	
	private static Logger logger = Logger.getLogger(ConfigureNetwork.class.getName());
	
	/**
	 * sets the http and https proxy host and port of the JVM when the
	 * "proxyHost" property is not empty; otherwise nothing is changed
	 */
	public ConfigureNetwork() {
		
		// Constructing GlobalConfiguration loads the property files that the static
		// getDynamicProperty calls below read. The instance itself is not kept.
		new GlobalConfiguration();
		try {
			String proxyHost = GlobalConfiguration.getDynamicProperty("global", "proxyHost").trim();
			String proxyPort = GlobalConfiguration.getDynamicProperty("global", "proxyPort").trim();
			// Only the host decides whether a proxy is set. The port is copied as it stands, even
			// when empty.
			if (!proxyHost.isEmpty()) {
				System.setProperty("http.proxyHost", proxyHost);
				System.setProperty("http.proxyPort", proxyPort);
				System.setProperty("https.proxyHost", proxyHost);
				System.setProperty("https.proxyPort", proxyPort);
				logger.log(Level.INFO, "Proxy set to " + proxyHost + ":" + proxyPort);
			}
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Unable to configure the network proxy", e);
			// Every failure, including a missing key, ends construction with a FrameworkException.
			throw new FrameworkException("ConfigureNetwork() --> Unable to configure the network proxy", e);
		}
	}
}
