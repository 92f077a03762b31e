/*
 * Declares an empty public class with no fields or methods.
 */
package com.niit.framework.settings;

public class GlobalSettings
{
}
