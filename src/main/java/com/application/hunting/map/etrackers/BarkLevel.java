/*
 * Bark intensity levels, parsed from a string by JsonParser.parseEnum with null as the fallback.
 */
package com.application.hunting.map.etrackers;

import parsing.JsonParser;

public enum BarkLevel {
    DOES_NOT_BARK,
    BARKS_OCCASIONALLY,
    BARKS_INTENSE;

    public static BarkLevel fromString(String v) {
        return (BarkLevel) JsonParser.parseEnum(BarkLevel.class, v, null);
    }
}
