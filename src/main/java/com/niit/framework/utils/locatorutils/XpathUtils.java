/*
 * Builds XPath locators for one DOM element: relative ones from each attribute and from the
 * element's text, and an absolute one from its place in the tree. The constructor first serializes
 * the page and rebuilds it through HtmlCleaner into formattedDocument. addRelativeXpath then
 * test-evaluates each relative expression against that document before numbering it into the map.
 * The absolute path walks up the element's own parents, not formattedDocument.
 */
package com.niit.framework.utils.locatorutils;

import com.niit.framework.configuration.GlobalConstants;
import com.sun.org.apache.xerces.internal.dom.DocumentImpl;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.htmlcleaner.CleanerProperties;
import org.htmlcleaner.DomSerializer;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.html.HTMLDocument;

public class XpathUtils {

	private Element element;
	/**
	 * Stays null if rebuilding the document throws, because formatHtmlDocument only prints the
	 * exception.
	 */
	private DocumentImpl formattedDocument;
	private int relativeXpathCounter;
	private Map<String, String> relativeXpathMap;
	private List<Node> attributes;

	public XpathUtils(HTMLDocument htmlDocument, Element element, List<Node> attributes) {
		this.element = element;
		this.attributes = attributes;
		this.relativeXpathCounter = 0;
		relativeXpathMap = new HashMap<>();
		formatHtmlDocument(htmlDocument);
	}

	public XpathUtils(HTMLDocument htmlDocument, Element element) {
		this.element = element;
		this.relativeXpathCounter = 0;
		this.relativeXpathMap = new HashMap<>();
		this.attributes = new ArrayList<Node>();
		NamedNodeMap allAttributes = element.getAttributes();
		int totalAttributes = allAttributes.getLength();
		for (int i = 0; i < totalAttributes; i++) {
			attributes.add(i, allAttributes.item(i));
		}
		formatHtmlDocument(htmlDocument);
	}

	public Map<String, String> createRelativeXpath() {
		createXpath();
		return relativeXpathMap;
	}

	private void createXpath() {
		// Unlike the CSS selectors, id and class get XPaths here too; href=/x on an a element
		// gives //a[@href='/x']. The value is read from the element by name, so a listed attribute
		// the element lacks gives an empty value.
		for (int i = 0; i < attributes.size(); i++) {
			StringBuilder xpath = new StringBuilder("//");
			Node node = attributes.get(i);
			String attribute = node.getNodeName();
			xpath.append(element.getTagName().toLowerCase()).append("[@");
			xpath.append(attribute).append("='");
			xpath.append(element.getAttribute(attribute)).append("']");
			addRelativeXpath(xpath.toString());
		}
		// Text content includes all descendant text, so nested markup ends up joined in the text()
		// predicate. It is checked like the attribute XPaths, so text holding an apostrophe is
		// skipped.
		if (!element.getTextContent().equals("")) {
			addRelativeXpath("//" + element.getTagName().toLowerCase() + "[text()='" + element.getTextContent() + "']");
		}
	}

	private void addRelativeXpath(String xpath) {
		try {
			// The node set result is discarded, so an expression is kept whether or not it matches
			// anything. Only one that throws, such as a value holding an apostrophe, is left out
			// and takes no number.
			XPathFactory.newInstance().newXPath().evaluate(xpath, formattedDocument, XPathConstants.NODESET);
			relativeXpathCounter++;
			relativeXpathMap.put(GlobalConstants.XPATH_PREFIX + "-" + relativeXpathCounter, xpath);
		} catch (XPathExpressionException e) {
		}
	}

	public String createAbsoluteXpath(Element element) {
		return createAbsoluteXpath(element, "");
	}

	/**
	 * Recurses from the node up to the html element and puts one step per level in front of the
	 * path. Each step's index counts same-named siblings up to and including the node: the second
	 * div among div, p, div children gives /div[2]. Returns an empty string if the node is not
	 * found among its parent's children.
	 */
	private String createAbsoluteXpath(Node currentNode, String xpath) {
		String currentNodeTagName = currentNode.getNodeName();
		// The html element ends the recursion and always gets index 1.
		if (currentNodeTagName.equalsIgnoreCase("html")) {
			if (xpath.equals("")) {
				return "/html[1]";
			}
			return "/html[1]" + xpath;
		}
		Node parentNode = currentNode.getParentNode();
		NodeList siblings = parentNode.getChildNodes();
		int count = 0;
		for (int i = 0; i < siblings.getLength(); i++) {
			Node sibling = siblings.item(i);
			String siblingTagName = sibling.getNodeName();
			if (currentNodeTagName.equalsIgnoreCase(siblingTagName)) {
				count++;
			}
			if (sibling.equals(currentNode)) {
				return createAbsoluteXpath(parentNode,
						"/" + currentNodeTagName.toLowerCase() + "[" + count + "]" + xpath);
			}
		}
		return "";
	}

	// serializes the document and rebuilds it through HtmlCleaner
	private void formatHtmlDocument(HTMLDocument htmlDocument) {
		try {
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			transformerFactory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
			StringWriter writer = new StringWriter();
			StreamResult result = new StreamResult(writer);
			DOMSource domSource = new DOMSource(htmlDocument);
			Transformer transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(domSource, result);
			// HtmlCleaner parses the indented markup text again, and DomSerializer turns its tree
			// back into a W3C document that the XPath engine can query.
			TagNode tagNode = new HtmlCleaner().clean(writer.toString());
			CleanerProperties cleanerProperties = new CleanerProperties();
			formattedDocument = (DocumentImpl) new DomSerializer(cleanerProperties).createDOM(tagNode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
