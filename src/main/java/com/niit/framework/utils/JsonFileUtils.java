package com.niit.framework.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.niit.framework.configuration.FrameworkException;
import com.niit.framework.model.ElementLocatorData;

import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**********************************************************************************************************************
 * Description
 *
 * Generic Utility Class For JSon File Operations.
 *
 **********************************************************************************************************************
 **********************************************************************************************************************/
public class JsonFileUtils
{
    /**
     * Replaced on every call; holds only the last Gson built.
     */
    private static Gson gson;

    private JsonFileUtils() {
        throw new IllegalStateException("JSon Utility");
    }

    /**
     * Method To Create JSon String From List.<br>
     *
     * @param elementLocatorDataArrayList - Array List
     * @return JSon String
     */
    public static String createJsonFromList(List<ElementLocatorData> elementLocatorDataArrayList)
    {
        try
        {
            // HTML escaping is off so characters such as < > = ' in selectors and XPaths are
            // written as they are.
            gson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
            return gson.toJson(elementLocatorDataArrayList);
        }
        catch (Exception e)
        {
            throw new FrameworkException("JsonFileUtils -->> createJsonFromList -->> Unable to Generate JSON File", e);
        }
    }

    /**
     * Method To Create List From Json File.<br>
     *
     * @param jsonFile - Json File
     * @return Saved JSon Data in The Form of a List
     */
    public static List<ElementLocatorData> createListFromJson(File jsonFile)
    {
        try (FileReader fileReader = new FileReader(jsonFile))
        {
            // Fields are filled by reflection, so the constructor and its null-free defaults are
            // bypassed; missing JSON keys stay null.
            gson = new Gson();
            JsonReader jsonReader = new JsonReader(fileReader);
            Type type = new TypeToken<List<ElementLocatorData>>()
            {
            }.getType();
            // Returns null for an empty file. The file reader is closed whether parsing succeeds or
            // throws.
            ArrayList<ElementLocatorData> elementLocatorDataArrayList = gson.fromJson(jsonReader, type);
            jsonReader.close();
            return elementLocatorDataArrayList;
        }
        catch (Exception e)
        {
            throw new FrameworkException("JsonFileUtils -->> createListFromJson -->> Unable to Convert JSON to List", e);
        }
    }
}
