/*
 * Declares an empty class with no fields or methods.
 */
package com.niit.framework.utils.locatorutils;

public class LinkTextUtils {

}
