/*
 * Gathers every locator for one DOM element of a page into an ElementLocatorData. getAllLocators
 * first resets the per-call state and copies the element's attributes into a list shared with
 * CssSelectorUtils and XpathUtils. It then reads id, class, name and lower-case tag, takes CSS
 * selectors and XPaths from those helpers, and derives the link text and its word-by-word partial
 * link texts. One instance can be reused for many elements because each call overwrites its
 * fields.
 */
package com.niit.framework.utils;

import com.niit.framework.configuration.GlobalConstants;
import com.niit.framework.model.ElementLocatorData;
import com.niit.framework.utils.locatorutils.CssSelectorUtils;
import com.niit.framework.utils.locatorutils.XpathUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLDocument;

public class LocatorUtils
{
    private static Logger logger = Logger.getLogger(LocatorUtils.class.getName());

    private ElementLocatorData elementLocatorData;
    private HTMLDocument htmlDocument;
    private Element element;

    /**
     * Numbers the partial link text keys within one element, restarting at 1 on each call.
     */
    private int partialLinkTextCounter;

    private int xCoordinate;
    private int yCoordinate;

    // ID Locator
    private String id = "";

    // Class Locator
    private String className = "";

    // CSS Selector (Normal)
    private Map<String, String> cssSelectorMap;

    // Name Locator
    private String name = "";

    // LinkText Locator
    private String linkText = "";

    // Tag Name Locator
    private String tagName = "";

    // Xpath Locators
    private String absoluteXpath = "";
    private Map<String, String> relativeXpathMap;


    // Partial LinkText Locators
    private Map<String, String> partialLinkTextMap;
    /**
     * Holds the element's attribute nodes; it is rebuilt on each call and passed to both builders.
     */
    private List<Node> attributes;

    /*
     * Method to return locators of current element.<br>
     *
     * @param element
     * @return ElementLocatorData
     *
     */
    public ElementLocatorData getAllLocators(Element element, HTMLDocument htmlDocument)
    {
        // linkText and the counter are reset because createLinkText only assigns for links;
        // without the reset, a non-link would keep the previous element's text and keys.
        partialLinkTextCounter = 0;
        linkText = "";
        cssSelectorMap = new HashMap<>();
        relativeXpathMap  = new HashMap<>();
        // A new partial link text map on each call stops later calls from changing an
        // ElementLocatorData returned earlier.
        partialLinkTextMap  = new HashMap<>();
        attributes = new ArrayList<>();

        this.element = element;
        this.htmlDocument = htmlDocument;

        // Collect all attributes of element for the css selector and xpath builders.
        NamedNodeMap allAttributes = element.getAttributes();
        int totalAttributes = allAttributes.getLength();
        for (int i = 0; i < totalAttributes ; i++)
        {
            attributes.add(i,allAttributes.item(i));
        }

        // getAttribute returns an empty string, not null, when the attribute is missing, so id,
        // className and name are empty for elements that lack them.
        createId();
        createClassName();
        createName();
        createTagName();

        CssSelectorUtils cssSelectorUtils = new CssSelectorUtils(htmlDocument, element, attributes);
        cssSelectorMap = cssSelectorUtils.createCssSelector();

        // Get absolute and relative xpath.
        XpathUtils xpathUtils = new XpathUtils(htmlDocument, element, attributes);
        // This must be computed before createLinkText, which inspects this path.
        absoluteXpath = xpathUtils.createAbsoluteXpath(element);
        relativeXpathMap = xpathUtils.createRelativeXpath();

        // Create LinkText
        createLinkText();

        // Create Partial LinkText
        createPartialLinkText();

        // The label, selected type and selected value start empty; the selected CSS selector,
        // XPath and partial link text stay null.
        elementLocatorData = new ElementLocatorData("", "", "", id, className, cssSelectorMap, name,
                tagName, absoluteXpath, relativeXpathMap, linkText, partialLinkTextMap);

        return elementLocatorData;
    }

    /***********/
    /* ID      */
    /***********/
    private void createId()
    {
        // Get Web Element ID.
        id = element.getAttribute("id");
    }

    /*****************/
    /* Class Name    */
    /*****************/
    private void createClassName()
    {
        // Get Web Element Class.
        className = element.getAttribute("class");
    }

    /***********/
    /* Name    */
    /***********/
    private void createName()
    {
        // Get Web Element Name.
        name = element.getAttribute("name");
    }

    /***********/
    /* TagName */
    /***********/
    private void createTagName()
    {
        // Get TagName of Web Element.
        tagName = element.getTagName().toLowerCase();
    }

    /***********/
    /* LinkText*/
    /***********/
    private void createLinkText()
    {
        // Get LinkText of Web Element.
        if (element.getTagName().equalsIgnoreCase("a") || absoluteXpath.contains("/a["))
        {
            // Runs for an a element, or for any element whose absolute XPath contains an /a[ step,
            // such as one nested under a link. getTextContent joins the text of all descendants
            // without separators, so <a>Log<b>in</b></a> gives Login.
            linkText = element.getTextContent();
        }
    }

    /********************/
    /* Partial LinkText */
    /********************/
    private void createPartialLinkText()
    {
        // Get Partial LinkText of Web Element.
        if (linkText != null)
        {
            // Splits on single spaces only, so tabs and newlines stay inside a word. For "  Sign
            // in now ", trimming gives "Sign  in now" and splitting gives Sign, an empty string,
            // in and now; the empty entry is skipped.
            String[] text = linkText.trim().split(" ");
            for (int i=0;i<text.length;i++)
            {
                if (!text[i].isEmpty())
                {
                    partialLinkTextCounter = partialLinkTextCounter + 1;
                    // Each key is the GlobalConstants prefix, a hyphen and the counter, so that
                    // example gives keys ending -1, -2 and -3 for Sign, in and now.
                    partialLinkTextMap.put(GlobalConstants.PARTIAL_LINK_TEXT_PREFIX + "-" + partialLinkTextCounter,text[i]);
                }
            }

        }
    }

    /**
     * These setters change only this object's fields, not an ElementLocatorData already returned,
     * and the next getAllLocators call overwrites them.
     */
    public String getClassName()
    {
        return className;
    }

    public void setClassName(String className)
    {
        this.className = className;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getLinkText()
    {
        return linkText;
    }

    public void setLinkText(String linkText)
    {
        this.linkText = linkText;
    }


    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getTagName()
    {
        return tagName;
    }

    public void setTagName(String tagName)
    {
        this.tagName = tagName;
    }


    public String getAbsoluteXpath()
    {
        return absoluteXpath;
    }

    public void setAbsoluteXpath(String absoluteXpath)
    {
        this.absoluteXpath = absoluteXpath;
    }


    public ElementLocatorData getElementLocatorData()
    {
        return elementLocatorData;
    }

    public void setElementLocatorData(ElementLocatorData elementLocatorData)
    {
        this.elementLocatorData = elementLocatorData;
    }

    /**
     * Returns the same map object held by the last ElementLocatorData, so changes to its entries
     * show there too.
     */
    public Map<String, String> getCssSelectorMap()
    {
        return cssSelectorMap;
    }

    public void setCssSelectorMap(Map<String, String> cssSelectorMap)
    {
        this.cssSelectorMap = cssSelectorMap;
    }

    public Map<String, String> getRelativeXpathMap()
    {
        return relativeXpathMap;
    }

    public void setRelativeXpathMap(Map<String, String> relativeXpathMap)
    {
        this.relativeXpathMap = relativeXpathMap;
    }

    public Map<String, String> getPartialLinkTextMap()
    {
        return partialLinkTextMap;
    }

    public void setPartialLinkTextMap(Map<String, String> partialLinkTextMap)
    {
        this.partialLinkTextMap = partialLinkTextMap;
    }
}
