/*
 * Builds the CSS selectors of an anchor parsed with the JDK XML parser, passing null in place of a
 * browser document.
 */
package com.niit.framework.utils.locatorutils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class CssSelectorUtilsTest {

	@Test
	void attributeValuesAreQuotedAndEachClassGetsADot() throws Exception {
		String html = "<a id=\"next\" class=\" btn  primary \" href=\"#x\">Next</a>";
		Element link = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8))).getDocumentElement();

		// The class attribute has leading, trailing and doubled spaces, yet " btn  primary " must
		// give "a.btn.primary". The id gives "a#next" and href a quoted attribute selector.
		Map<String, String> selectors = new CssSelectorUtils(null, link).createCssSelector();

		assertEquals(Map.of("CssSelector-1", "a#next", "CssSelector-2", "a.btn.primary", "CssSelector-3", "a[href='#x']"),
				new TreeMap<>(selectors));
	}
}
