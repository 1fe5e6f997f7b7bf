/*
 * Declares an empty public class with no fields or methods.
 */
package com.selviro.brocast.utils;

public class PlaceholderUtil {
}
