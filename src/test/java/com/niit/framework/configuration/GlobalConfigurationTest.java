/*
 * Checks GlobalConfiguration's static properties, keyed by file name: reading, adding and updating
 * keys. A new GlobalConfiguration is built before each test, and the first test expects an empty
 * proxyHost even though the other test updates it.
 */
package com.niit.framework.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GlobalConfigurationTest {

	@BeforeEach
	void load() {
		new GlobalConfiguration();
	}

	@Test
	void readsTheFilesAndKeepsAddedKeysApart() {
		// The same key reads empty under global but throws under browser, so each file keeps its
		// own keys.
		assertEquals("", GlobalConfiguration.getDynamicProperty("global", "proxyHost"));
		assertThrows(FrameworkException.class, () -> GlobalConfiguration.getDynamicProperty("browser", "proxyHost"));

		// Added under "Browser" and read under "browser", so the file name is matched without
		// case. Adding a key that global already holds throws.
		GlobalConfiguration.addDynamicProperty("Browser", "startPage", "about:blank");
		assertEquals("about:blank", GlobalConfiguration.getDynamicProperty("browser", "startPage"));
		assertThrows(FrameworkException.class,
				() -> GlobalConfiguration.addDynamicProperty("global", "proxyHost", "proxy.local"));
	}

	@Test
	void updateChangesAValueAndAnUnknownFileReadsGlobal() {
		GlobalConfiguration.updateDynamicProperty("global", "proxyHost", "proxy.local");

		assertEquals("proxy.local", GlobalConfiguration.getDynamicProperty("global", "proxyHost"));
		// A file name with no file behind it reads the global values, including the update just
		// made.
		assertEquals("proxy.local", GlobalConfiguration.getDynamicProperty("no-such-file", "proxyHost"));
	}
}
