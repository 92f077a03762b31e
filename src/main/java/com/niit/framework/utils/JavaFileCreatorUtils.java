/*
 * Builds Java source for a class of Selenium By constants, one per element, from each element's
 * label, chosen locator type and chosen value. The package and class names come from
 * GlobalConstants. The result is returned as a string, not written to disk.
 */
package com.niit.framework.utils;

import com.niit.framework.configuration.FrameworkException;
import com.niit.framework.configuration.GlobalConstants;
import com.niit.framework.model.ElementLocatorData;

import java.util.List;

/**********************************************************************************************************************
 * Description
 *
 * Class to create java file.
 *
 **********************************************************************************************************************
 **********************************************************************************************************************/
public class JavaFileCreatorUtils
{
    private static StringBuffer javaFile;

    public static String createJavaFile(List<ElementLocatorData> elementLocatorDataArrayList)
    {
        try
        {
            // The shared static buffer is replaced on each call, so each call starts from empty
            // text.
            javaFile = new StringBuffer();
            String propertyName;
            String selectedLocatorType;
            String selectedLocatorValue;

            javaFile.append("package ").append(GlobalConstants.JAVA_PACKAGE_NAME).append(";\n\n");
            javaFile.append("import org.openqa.selenium.By;\n");
            javaFile.append("\npublic class ").append(GlobalConstants.JAVA_FILE_NAME).append("\n{");
            // An empty list gives a class body with no fields.
            for (ElementLocatorData elementLocatorData : elementLocatorDataArrayList)
            {
                propertyName = elementLocatorData.getLabel();
                selectedLocatorType = elementLocatorData.getSelectedLocatorType();
                selectedLocatorValue = elementLocatorData.getSelectedLocatorValue();
                // The label becomes the field name and the type the By method name, both
                // unchanged, so they must be a valid identifier and a By factory such as id or
                // xpath for the output to compile. For example, loginButton, id and login give
                // public static final By loginButton = By.id("login");
                javaFile.append("\n\tpublic static final By ").append(propertyName).append(" = ");
                javaFile.append("By.").append(selectedLocatorType).append("(\"");
                // Backslashes and quotes in the value are escaped, so it stays one string literal.
                javaFile.append(selectedLocatorValue.replace("\\", "\\\\").replace("\"", "\\\"")).append("\");");
            }
            javaFile.append("\n}");
            return javaFile.toString();
        }
        catch (Exception e)
        {
            // Any failure, such as a null list or a null value, is wrapped in FrameworkException.
            throw new FrameworkException("Unable to create Java File", e);
        }

    }

}
