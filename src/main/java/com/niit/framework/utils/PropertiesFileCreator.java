/*
 * Builds properties-file text with one line per element in the form label=type~value and returns
 * it as a string. Each line is preceded by a newline, so the text starts with an empty line, and
 * an empty list gives an empty string.
 */
package com.niit.framework.utils;

import com.niit.framework.configuration.FrameworkException;
import com.niit.framework.model.ElementLocatorData;

import java.util.List;

/**********************************************************************************************************************
 * Description
 *
 * Class to create properties file.
 *
 **********************************************************************************************************************
 **********************************************************************************************************************/
public class PropertiesFileCreator
{
    private static StringBuilder propertyFile;

    public static String createPropertyFile(List<ElementLocatorData> elementLocatorDataArrayList)
    {
        try
        {
            // A new builder on each call means each result holds only the lines for its own list.
            propertyFile = new StringBuilder();
            String propertyName;
            String selectedLocatorType;
            String selectedLocatorValue;

            for (ElementLocatorData elementLocatorData : elementLocatorDataArrayList)
            {
                propertyName = elementLocatorData.getLabel();
                selectedLocatorType = elementLocatorData.getSelectedLocatorType();
                selectedLocatorValue = elementLocatorData.getSelectedLocatorValue();
                propertyFile.append("\n").append(propertyName).append("=");
                // No escaping is applied: label loginButton, type id and value login give the line
                // loginButton=id~login. Splitting the value at the first ~ recovers the type and
                // value, provided the type contains no ~.
                propertyFile.append(selectedLocatorType).append("~").append(selectedLocatorValue);
            }
            return propertyFile.toString();
        }
        catch (Exception e)
        {
            // Any failure, such as a null list, is wrapped in FrameworkException.
            throw new FrameworkException("Unable to save the Properties File", e);
        }

    }
}
