/*
 * Caches the primary screen's visual bounds, which exclude areas such as task bars, in static
 * fields that the getters return. Every getter returns 0 until calculateScreenDimensions has run.
 * The values are not updated when the screen changes until that method runs again.
 */
package com.niit.framework.utils;

import com.niit.framework.configuration.FrameworkException;

import javafx.geometry.Rectangle2D;
import javafx.stage.Screen;

public class DisplayUtils
{
    private static double primaryScreenWidth = 0;
    private static double primaryScreenHeight = 0;
    private static double minX = 0;
    private static double minY = 0;
    private static double maxX = 0;
    private static double maxY = 0;

    /**
     * Any attempt to instantiate the class fails with FrameworkException, which keeps it to static
     * use.
     */
    private DisplayUtils()
    {
        throw new FrameworkException("Display Utilities error - Unable to initialize");
    }

    /**
     * Method to calculate primary screen dimensions.<br>
     *
     */
    public static void calculateScreenDimensions()
    {
        // For example, a 1920 by 1080 screen with a 40-pixel task bar at the bottom gives width
        // 1920, height 1040, minY 0 and maxY 1040.
        Rectangle2D primaryScreenBounds = Screen.getPrimary().getVisualBounds();
        primaryScreenWidth = primaryScreenBounds.getWidth();
        primaryScreenHeight = primaryScreenBounds.getHeight();
        minX = primaryScreenBounds.getMinX();
        minY = primaryScreenBounds.getMinY();
        maxX = primaryScreenBounds.getMaxX();
        maxY = primaryScreenBounds.getMaxY();

    }

    public static double getPrimaryScreenWidth()
    {
        return primaryScreenWidth;
    }

    public static double getPrimaryScreenHeight()
    {
        return primaryScreenHeight;
    }

    public static double getMinX()
    {
        return minX;
    }

    public static double getMinY()
    {
        return minY;
    }

    public static double getMaxX()
    {
        return maxX;
    }

    public static double getMaxY()
    {
        return maxY;
    }
}
