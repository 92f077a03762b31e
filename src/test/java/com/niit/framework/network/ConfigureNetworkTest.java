/*
 * Checks that ConfigureNetwork copies proxyHost and proxyPort from global.properties into the four
 * JVM proxy properties, and sets none of them when no host is named. After each test, the written
 * file is deleted and the four properties are cleared, so one test's proxy cannot reach the other.
 */
package com.niit.framework.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.niit.framework.configuration.GlobalConstants;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The tests run in target/, so GlobalConfiguration reads a global.properties written there and
 * otherwise the copy on the classpath.
 */
class ConfigureNetworkTest {

	private static final String[] PROXY_KEYS = { "http.proxyHost", "http.proxyPort", "https.proxyHost",
			"https.proxyPort" };
	private final Path globalProperties = Paths.get(GlobalConstants.GLOBAL_PROPERTIES_FILE_PATH);

	@AfterEach
	void clear() throws Exception {
		Files.deleteIfExists(globalProperties);
		for (String key : PROXY_KEYS) {
			System.clearProperty(key);
		}
	}

	@Test
	void aNamedProxyIsAppliedToTheJvm() throws Exception {
		// The folder of the properties file may not exist yet under the working directory.
		Files.createDirectories(globalProperties.getParent());
		Files.writeString(globalProperties, "proxyHost=proxy.local\nproxyPort=3128\n");

		// The file gives host proxy.local and port 3128; both must appear under the http and https
		// keys.
		new ConfigureNetwork();

		assertEquals("proxy.local", System.getProperty("http.proxyHost"));
		assertEquals("3128", System.getProperty("http.proxyPort"));
		assertEquals("proxy.local", System.getProperty("https.proxyHost"));
		assertEquals("3128", System.getProperty("https.proxyPort"));
	}

	@Test
	void noProxyNamedChangesNothing() {
		// No file is written, so the classpath copy is read, and with its empty host none of the
		// keys is set.
		new ConfigureNetwork();

		for (String key : PROXY_KEYS) {
			assertNull(System.getProperty(key), key);
		}
	}
}
