/*
 * Holds every locator found for one page element: id, class, name, tag, link text and absolute
 * XPath, plus maps of candidate CSS selectors, relative XPaths and partial link texts, along with
 * a label and the chosen locator type and value. LocatorUtils fills it with an empty label and
 * empty selections. The exporters read only the label and the chosen type and value. Gson turns
 * lists of it into JSON and back by field name, so renaming a field changes the saved JSON keys.
 */
package com.niit.framework.model;

import java.io.Serializable;
import java.util.Map;

public class ElementLocatorData implements Serializable
{
    /**
     * Both exporters write this as the field or key name.
     */
    private String label;
    /**
     * Written unchanged after "By." in the Java export and before "~" in the properties export.
     */
    private String selectedLocatorType;
    private String selectedLocatorValue;
    private String id;
    private String className;
    /**
     * The constructor does not set this, so it stays null until its setter runs; the same holds
     * for selectedXpath and selectedPartialLinkText.
     */
    private String selectedCssSelector;
    private Map<String, String> cssSelectorMap;
    private String name;
    private String tagName;
    private String selectedXpath;
    private String absoluteXpath;
    private Map<String, String> relativeXpathMap;
    private String linkText;
    private String selectedPartialLinkText;
    private Map<String, String> partialLinkTextMap;

    /**
     * The three maps are stored by reference, so later changes made through the map helpers or by
     * the caller show on both sides.
     */
    public ElementLocatorData(String label, String selectedLocatorType,
                              String selectedLocatorValue, String id, String className,
                              Map<String, String> cssSelectorMap, String name,
                              String tagName, String absoluteXpath,
                              Map<String, String> relativeXpathMap, String linkText,
                              Map<String, String> partialLinkTextMap)
    {
        this.label = label;
        this.selectedLocatorType = selectedLocatorType;
        this.selectedLocatorValue = selectedLocatorValue;
        this.id = id;
        this.className = className;
        this.cssSelectorMap = cssSelectorMap;
        this.name = name;
        this.tagName = tagName;
        this.absoluteXpath = absoluteXpath;
        this.relativeXpathMap = relativeXpathMap;
        this.linkText = linkText;
        this.partialLinkTextMap = partialLinkTextMap;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getClassName()
    {
        return className;
    }

    public void setClassName(String className)
    {
        this.className = className;
    }

    public String getSelectedCssSelector()
    {
        return selectedCssSelector;
    }

    public void setSelectedCssSelector(String selectedCssSelector)
    {
        this.selectedCssSelector = selectedCssSelector;
    }

    public Map<String, String> getCssSelectorMap()
    {
        return cssSelectorMap;
    }

    public void setCssSelectorMap(Map<String, String> cssSelectorMap)
    {
        this.cssSelectorMap = cssSelectorMap;
    }

    public String getCssSelectorFromMap(String key)
    {
        return this.cssSelectorMap.get(key);
    }

    /**
     * Uses putIfAbsent, so an existing key keeps its value: with k already mapped,
     * setCssSelectorInMap("k", x) leaves the entry unchanged. Like every map helper here, it
     * throws NullPointerException if the map is null.
     */
    public void setCssSelectorInMap(String key, String value)
    {
        this.cssSelectorMap.putIfAbsent(key, value);
    }

    /**
     * replace does nothing when the key is absent, so this never adds a selector.
     */
    public void updateCssSelectorInMap(String key, String value)
    {
        this.cssSelectorMap.replace(key, value);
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

    public String getSelectedPartialLinkText()
    {
        return selectedPartialLinkText;
    }

    public void setSelectedPartialLinkText(String selectedPartialLinkText)
    {
        this.selectedPartialLinkText = selectedPartialLinkText;
    }

    public Map<String, String> getPartialLinkTextMap()
    {
        return partialLinkTextMap;
    }

    public void setPartialLinkTextMap(Map<String, String> partialLinkTextMap)
    {
        this.partialLinkTextMap = partialLinkTextMap;
    }

    /**
     * Returns null when the key is absent. LocatorUtils builds these keys as a prefix, a hyphen
     * and a count starting at 1.
     */
    public String getPartialLinkTextFromMap(String key)
    {
        return this.partialLinkTextMap.get(key);
    }

    /**
     * Follows the same add-only-if-absent rule as setCssSelectorInMap.
     */
    public void setPartialLinkTextInMap(String key, String value)
    {
        this.partialLinkTextMap.putIfAbsent(key, value);
    }

    public void updatePartialLinkTextInMap(String key, String value)
    {
        this.partialLinkTextMap.replace(key, value);
    }

    public String getTagName()
    {
        return tagName;
    }

    public void setTagName(String tagName)
    {
        this.tagName = tagName;
    }

    public String getSelectedXpath()
    {
        return selectedXpath;
    }

    public void setSelectedXpath(String selectedXpath)
    {
        this.selectedXpath = selectedXpath;
    }

    public String getAbsoluteXpath()
    {
        return absoluteXpath;
    }

    public void setAbsoluteXpath(String absoluteXpath)
    {
        this.absoluteXpath = absoluteXpath;
    }

    public Map<String, String> getRelativeXpathMap()
    {
        return relativeXpathMap;
    }

    public void setRelativeXpathMap(Map<String, String> relativeXpathMap)
    {
        this.relativeXpathMap = relativeXpathMap;
    }

    public String getRelativeXpathFromMap(String key)
    {
        return this.relativeXpathMap.get(key);
    }

    /**
     * Adds only when the key is absent; use updateRelativeXpathInMap to change an existing entry.
     */
    public void setRelativeXpathInMap(String key, String value)
    {
        this.relativeXpathMap.putIfAbsent(key, value);
    }

    public void updateRelativeXpathInMap(String key, String value)
    {
        this.relativeXpathMap.replace(key, value);
    }

    public String getSelectedLocatorType()
    {
        return selectedLocatorType;
    }

    public void setSelectedLocatorType(String selectedLocatorType)
    {
        this.selectedLocatorType = selectedLocatorType;
    }

    /**
     * The exporters write this as the locator argument; the Java export escapes it and the
     * properties export does not.
     */
    public String getSelectedLocatorValue()
    {
        return selectedLocatorValue;
    }

    public void setSelectedLocatorValue(String selectedLocatorValue)
    {
        this.selectedLocatorValue = selectedLocatorValue;
    }
}
