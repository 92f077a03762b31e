/*
 * Builds CSS selectors for one DOM element and returns them in a map whose keys are a prefix and a
 * running number. The id gives a tag#id selector, the class gives a tag.class selector, and each
 * other attribute in the list gives a tag[name='value'] selector, numbered in that order. The
 * attribute list holds either all of the element's attributes or the ones the caller passes in.
 * Each createCssSelector call adds to the same map and counter.
 */
package com.niit.framework.utils.locatorutils;

import com.niit.framework.configuration.GlobalConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLDocument;

public class CssSelectorUtils {

	private HTMLDocument htmlDocument;
	private Element element;
	/**
	 * Numbers the map keys; it starts at 0, so the first selector's key ends in -1.
	 */
	private int cssSelectorCounter;
	private Map<String, String> cssSelectorMap;
	private List<Node> attributes;

	// constructor collecting all attributes of the element
	public CssSelectorUtils(HTMLDocument htmlDocument, Element element) {
		this.htmlDocument = htmlDocument;
		this.element = element;
		this.cssSelectorCounter = 0;
		this.cssSelectorMap = new HashMap<>();
		this.attributes = new ArrayList<>();
		NamedNodeMap allAttributes = element.getAttributes();
		int totalAttributes = allAttributes.getLength();
		for (int i = 0; i < totalAttributes; i++) {
			attributes.add(i, allAttributes.item(i));
		}
	}

	/**
	 * Uses the caller's attribute list as given, so only those attributes yield attribute
	 * selectors; id and class are still read from the element itself.
	 */
	public CssSelectorUtils(HTMLDocument htmlDocument, Element element, List<Node> attributes) {
		this.htmlDocument = htmlDocument;
		this.element = element;
		this.attributes = attributes;
		this.cssSelectorCounter = 0;
		this.cssSelectorMap = new HashMap<>();
	}

	/**
	 * Repeat calls add the same selectors again under higher numbers: after three selectors, a
	 * second call files them under keys 4 to 6.
	 */
	public Map<String, String> createCssSelector() {
		createAllCssSelectors();
		return cssSelectorMap;
	}

	private void createAllCssSelectors() {
		String id = element.getAttribute("id");
		String className = element.getAttribute("class");
		String tagName = element.getTagName();
		// getAttribute returns an empty string for a missing attribute
		if (id != null && !id.isEmpty()) {
			String value = tagName.toLowerCase() + "#" + id;
			cssSelectorCounter++;
			cssSelectorMap.put(GlobalConstants.CSS_SELECTOR_PREFIX + "-" + cssSelectorCounter, value);
		}
		// Each class gets its own dot, so "a b" gives "div.a.b".
		if (className != null && !className.isEmpty()) {
			String value = tagName.toLowerCase() + "." + className.trim().replaceAll("\\s+", ".");
			cssSelectorCounter++;
			cssSelectorMap.put(GlobalConstants.CSS_SELECTOR_PREFIX + "-" + cssSelectorCounter, value);
		}
		if (attributes.size() > 0) {
			for (int i = 0; i < attributes.size(); i++) {
				StringBuilder stringBuilder = new StringBuilder(tagName.toLowerCase() + "[");
				Node node = attributes.get(i);
				// Id and class are skipped here because the two steps above already give them
				// their own selectors.
				if (!node.getNodeName().equalsIgnoreCase("id") && !node.getNodeName().equalsIgnoreCase("class")) {
					// Values are written in single quotes, e.g. name=q on an input gives
					// "input[name='q']".
					stringBuilder.append(node.getNodeName()).append("='");
					stringBuilder.append(node.getNodeValue()).append("']");
					cssSelectorCounter++;
					cssSelectorMap.put(GlobalConstants.CSS_SELECTOR_PREFIX + "-" + cssSelectorCounter, stringBuilder.toString());
				}
			}
		}
	}

}
