/*
 * Independent static helpers for iterators, country flag emoji and numeric strings.
 */
package com.application.hunting.utils;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Locale;

public abstract class GeneralUtils {

    /**
     * Consumes the whole iterator. Returns true if any add changed the collection, so
     * all-duplicate input into a set gives false.
     */
    public static boolean addAll(AbstractCollection collection, Iterator iterator) {
        if (iterator == null) {
            throw new NullPointerException();
        } else {
            boolean modified = false;
            while(iterator.hasNext()) {
                if (collection.add(iterator.next())) {
                    modified = true;
                }
            }

            return modified;
        }
    }

    /**
     * Leaves the iterator just past the first match. null is matched by identity, other values by
     * equals.
     */
    public static boolean containsElement(Iterator iterator, Object element) {
        if (element == null) {
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while(iterator.next() != null);

            return true;
        } else {
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while(!element.equals(iterator.next()));

            return true;
        }
    }

    public static String getCountryFlagEmoji(Locale locale) {
        String country = locale.getCountry();
        try {
            // Shifts each uppercase letter from 'A' into the regional indicator block: "SE" gives
            // U+1F1F8 U+1F1EA, which fonts show as a flag. A country code shorter than two
            // characters throws here, and the method returns null.
            int firstLetter = Character.codePointAt(country, 0) - 0x41 + 0x1F1E6;
            int secondLetter = Character.codePointAt(country, 1) - 0x41 + 0x1F1E6;
            return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
        }
        catch (Exception exception) {
            exception.getMessage();
            return null;
        }
    }

    /**
     * Allows only digits and at most one dot from startIndex on. For example, "1.2.3" is false,
     * and an empty tail is true.
     */
    public static boolean isNumericFrom(int startIndex, String value) {
        int dotCount = 0;
        for(int index = startIndex; index < value.length(); ++index) {
            boolean isDot = value.charAt(index) == '.';
            if (isDot) {
                ++dotCount;
            }
            if (dotCount > 1) return false;
            if (!isDot && !Character.isDigit(value.charAt(index))) {
                return false;
            }
        }
        return true;
    }
}
