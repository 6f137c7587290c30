/*
 * Bark visibility choices, parsed from a string by JsonParser.parseEnum with null as the fallback.
 */
package com.application.hunting.map.etrackers;

import parsing.JsonParser;

public enum BarksVisibility {

    ALL,
    ONLY_ME,
    HIDE;

    public static BarksVisibility fromString(String v) {
        return (BarksVisibility) JsonParser.parseEnum(BarksVisibility.class, v, null);
    }
}
