package com.niit.framework.configuration;

/**
 * Global Constant JavaScript code that is to be used to highlight or validate
 * the result being generated
 * 
 *
 */
public class GlobalConstantJavaScripts {
	
	/**
	 * Blocks instantiation, because the class only has static script builders.
	 */
	private GlobalConstantJavaScripts() {
		
		throw new IllegalStateException("GlobalConstantJavaScripts");
	}
	
	/**
	 * @param locatorValue
	 * @return script that locates an HTML element by using its id and
	 *         highlights it
	 */
	public static String getIdHighlightScript(String locatorValue) {
		
		// locatorValue is escaped for the double-quoted JS string it is placed in.
		String javaScriptString = 
				"function highlightId() {\n\t"
				+ "var element = document.getElementById(\"" + escapeJavaScript(locatorValue) + "\");\n\t"
				+ "var originalStyle = element.style.cssText;\n\t"
				+ "var newStyle = originalStyle + \"" + GlobalConstants.HIGHLIGHT_STYLE + "\";\n\t"
				+ "element.style = newStyle;\n\t"
				+ "setTimeout(function() {\n\t\t"
				+ "element.style = originalStyle;\n\t"
				+ "}, " + GlobalConstants.HIGHLIGHT_TIME * 1000 + ");\n"
				+ "}\n"
				+ "highlightId();";
		
		return javaScriptString;
	}
	
	/**
	 * @param locatorValue
	 * @return script that locates HTML elements by using their class name and
	 *         checks if they exist or not
	 */
	public static String getValidateClassNameScript(String locatorValue) {
		
		// getElementsByClassName always returns a collection, so an empty one means no match.
		String javaScriptString =
				"function checkPresenceClassName() {\n\t"
				+ "var elements = document.getElementsByClassName(\"" + escapeJavaScript(locatorValue) + "\");\n\t"
				+ "if (elements.length === 0) {\n\t\t"
				+ "return \"null\";\n\t"
				+ "} else {\n\t\t"
				+ "return \"exists\";\n\t"
				+ "}\n"
				+ "}\n"
				+ "checkPresenceClassName();";
		
		return javaScriptString;
	}
	
	/**
	 * @param locatorValue
	 * @return script that locates HTML elements by their class name and
	 *         highlights them
	 */
	public static String getClassNameHighlightScript(String locatorValue) {
		
		String javaScriptString =
				"function highlightClassName() {\n\t"
				+ "var elements = document.getElementsByClassName(\"" + escapeJavaScript(locatorValue) + "\");\n\t"
				+ "var length = elements.length;\n\t"
				+ "var i;\n\t"
				+ "for (i = 0; i < length; i++)\n\t{\n\t\t"
				+ "var originalStyle = elements[i].style.cssText;\n\t\t"
				+ "var newStyle = originalStyle + \"" + GlobalConstants.HIGHLIGHT_STYLE + "\";\n\t\t"
				+ "elements[i].style = newStyle;\n\t\t"
				+ "setTimeout(function(elementList, j, elementOriginalStyle) {\n\t\t\telementList[j].style = elementOriginalStyle;\n\t\t}, "
				+ GlobalConstants.HIGHLIGHT_TIME * 1000 + ", elements, i, originalStyle)"
				+ ";\n\t}\n"
				+ "}\n"
				+ "highlightClassName();";
		
		return javaScriptString;
	}
	
	/**
	 * @param cssSelector
	 * @return script that locates HTML elements by using their css selector
	 *         and checks if they exist or not
	 */
	public static String getValidateCssSelectorScript(String cssSelector) {
		
		// The selector goes inside double quotes, so its attribute values keep their single quotes.
		// querySelectorAll is never null, so an empty list means no match.
		String javaScriptString =
				"function checkPresenceCssSelector() {\n\t"
				+ "var element = document.querySelectorAll(\"" + escapeJavaScript(cssSelector) + "\");\n\t"
				+ "if (element.length === 0) {\n\t\t"
				+ "return 'null';\n\t"
				+ "} else {\n\t\t"
				+ "return 'exists';\n\t"
				+ "}\n"
				+ "}\n"
				+ "checkPresenceCssSelector();";
		
		return javaScriptString;
	}
	
	/**
	 * @param locatorValue
	 * @return script that locates HTML elements by using their CSS Selector
	 *         and highlights them
	 */
	public static String getCssSelectorHighlightScript(String locatorValue) {
		
		String javaScriptString =
				"function highlightCssSelector() {\n\t"
				+ "var elements = document.querySelectorAll(\"" + escapeJavaScript(locatorValue) + "\");\n\t"
				+ "var length = elements.length;\n\t"
				+ "var i;\n\t"
				+ "for (i = 0; i < length; i++) {\n\t\t"
				+ "var originalStyle = elements[i].style.cssText;\n\t\t"
				+ "var newStyle = originalStyle + \"" + GlobalConstants.HIGHLIGHT_STYLE + "\";\n\t\t"
				+ "elements[i].style = newStyle;\n\t\t"
				+ "setTimeout(function(elementsList, j, elementOriginalStyle) {\n\t\t\telementsList[j].style = elementOriginalStyle;"
				+ "\n\t\t}, " + GlobalConstants.HIGHLIGHT_TIME * 1000 + ", elements, i, originalStyle);\n\t"
				+ "}\n"
				+ "}\n"
				+ "highlightCssSelector();";
		
		return javaScriptString;
	}
	
	/**
	 * @param locatorValue
	 * @return script that locates HTML elements using their XPath and checks
	 *         if they exist or not
	 */
	public static String getValidateXpathScript(String locatorValue) {
		
		String javaScriptString =
				"function checkPresenceXpath() {\n\t"
				+ "var element = document.evaluate(\"" + escapeJavaScript(locatorValue) + "\", "
				+ "document, null, XPathResult.ORDERED_NODE_SNAPSHOT_TYPE, null);\n\t"
				+ "if (element.snapshotLength === 0) {\n\t\t"
				+ "return \"null\";\n\t"
				+ "} else {\n\t\t"
				+ "return \"exists\";\n\t"
				+ "}\n"
				+ "}\n"
				+ "checkPresenceXpath();";
		
		return javaScriptString;
	}
	
	/**
	 * @param locatorValue
	 * @return script that locates HTML elements using their XPath and then
	 *         highlights them
	 */
	public static String getXpathHighlightScript(String locatorValue) {
		
		String javaScriptString =
				"function highlightXpath() {\n\t"
				+ "var elements = document.evaluate(\"" + escapeJavaScript(locatorValue) + "\", document, null"
				+ ", XPathResult.ORDERED_NODE_SNAPSHOT_TYPE, null);\n\t"
				+ "var length = elements.snapshotLength;\n\t"
				+ "var i;\n\t"
				+ "for (i = 0; i < length; i++) {\n\t\t"
				+ "var originalStyle = elements.snapshotItem(i).style.cssText;\n\t\t"
				+ "var newStyle = originalStyle + \"" + GlobalConstants.HIGHLIGHT_STYLE + "\";\n\t\t"
				+ "elements.snapshotItem(i).style = newStyle;\n\t\t"
				+ "setTimeout(function(elementsList, j, elementOriginalStyle) {\n\t\t\t"
				+ "elementsList.snapshotItem(j).style = elementOriginalStyle;\n\t\t}, "
				+ GlobalConstants.HIGHLIGHT_TIME * 1000 + ", elements, i, originalStyle);\n\t"
				+ "}\n"
				+ "}\n"
				+ "highlightXpath();";
		
		return javaScriptString;
	}
	
	/**
	 * @param locatorValue
	 * @return script that locates links using their link text and checks if
	 *         they exist or not
	 */
	public static String getValidateLinkTextScript(String locatorValue) {
		
		String javaScriptString =
				"function checkPresenceLinkText() {\n\t"
				+ "var element = document.evaluate(\"//a[text()='" + escapeJavaScript(locatorValue) + "']\", document"
				+ ", null, XPathResult.ORDERED_NODE_SNAPSHOT_TYPE, null);\n\t"
				+ "if (element.snapshotLength === 0) {\n\t\t"
				+ "return \"null\";\n\t"
				+ "} else {\n\t\t"
				+ "return \"exists\";\n\t"
				+ "}\n"
				+ "}\n"
				+ "checkPresenceLinkText();";
		
		return javaScriptString;
	}
	
	/**
	 * @param locatorValue
	 * @return script that locates links using their link text and then
	 *         highlights them
	 */
	public static String getLinkTextHighlightScript(String locatorValue) {
		
		String javaScriptString =
				"function highlightLinkText() {\n\t"
				+ "var elements = document.evaluate(\"//a[text()='" + escapeJavaScript(locatorValue) + "']\", document"
				+ ", null, XPathResult.ORDERED_NODE_SNAPSHOT_TYPE, null);\n\t"
				+ "var length = elements.snapshotLength;\n\t"
				+ "var i;\n\t"
				+ "for (i = 0; i < length; i++) {\n\t\t"
				+ "var originalStyle = elements.snapshotItem(i).style.cssText;\n\t\t"
				+ "var newStyle = originalStyle + \"" + GlobalConstants.HIGHLIGHT_STYLE + "\";\n\t\t"
				+ "elements.snapshotItem(i).style = newStyle;\n\t\t"
				+ "setTimeout(function(elementsList, j, elementOriginalStyle) {\n\t\t\t"
				+ "elementsList.snapshotItem(j).style = elementOriginalStyle;\n\t\t}, "
				+ GlobalConstants.HIGHLIGHT_TIME * 1000 + ", elements, i, originalStyle);\n\t"
				+ "}\n"
				+ "}\n"
				+ "highlightLinkText();";
		
		return javaScriptString;
	}
	
	/**
	 * @param locatorValue
	 * @return script that locates links using their partial link text and
	 *         checks if they exist or not
	 */
	public static String getValidatePartialLinkTextScript(String locatorValue) {
		
		String javaScriptString =
				"function checkPresencePartialLinkText() {\n\t"
				+ "var element = document.evaluate(\"//a[contains(text(), '" + escapeJavaScript(locatorValue) + "')]\""
				+ ", document, null, XPathResult.ORDERED_NODE_SNAPSHOT_TYPE, null);\n\t"
				+ "if (element.snapshotLength === 0) {\n\t\t"
				+ "return \"null\";\n\t"
				+ "} else {\n\t\t"
				+ "return \"exists\";\n\t"
				+ "}\n"
				+ "}\n"
				+ "checkPresencePartialLinkText();";
		
		return javaScriptString;
	}
	
	/**
	 * @param locatorValue
	 * @return script that locates links using their partial link text and
	 *         then highlights them
	 */
	public static String getPartialLinkTextHighlightScript(String locatorValue) {
		
		String javaScriptString =
				"function highlightPartialLinkText() {\n\t"
				+ "var elements = document.evaluate(\"//a[contains(text(), '" + escapeJavaScript(locatorValue) + "')]\""
				+ ", document, null, XPathResult.ORDERED_NODE_SNAPSHOT_TYPE, null);\n\t"
				+ "var length = elements.snapshotLength;\n\t"
				+ "var i;\n\t"
				+ "for (i = 0; i < length; i++) {\n\t\t"
				+ "var originalStyle = elements.snapshotItem(i).style.cssText;\n\t\t"
				+ "var newStyle = originalStyle + \"" + GlobalConstants.HIGHLIGHT_STYLE + "\";\n\t\t"
				+ "elements.snapshotItem(i).style = newStyle;\n\t\t"
				+ "setTimeout(function(elementsList, j, elementOriginalStyle) {\n\t\t\t"
				+ "elementsList.snapshotItem(j).style = elementOriginalStyle;"
				+ "\n\t\t}, " + GlobalConstants.HIGHLIGHT_TIME * 1000 + ", elements, i, originalStyle);\n\t"
				+ "}\n"
				+ "}\n"
				+ "highlightPartialLinkText();";
		
		return javaScriptString;
	}
	
	/**
	 * Escapes a value for use inside a single- or double-quoted JavaScript string literal; a null
	 * value stays null, as the scripts placed it before. Backslashes are doubled first so the
	 * backslashes added for quotes and line breaks are not doubled again.
	 */
	public static String escapeJavaScript(String value) {
		
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'").replace("\n", "\\n")
		        .replace("\r", "\\r");
	}
}
