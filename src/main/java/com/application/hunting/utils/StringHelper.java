/*
 * Null-safe blank check; trim strips tabs and newlines too, so "\t\n" counts as blank.
 */
package com.application.hunting.utils;

public abstract class StringHelper {

    /**
     * True for null, an empty string or one of whitespace only.
     */
    public static boolean isNullOrBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
