/*
 * Two tracker kinds, parsed from the server's type string in any case.
 */
package com.application.hunting.map.etrackers;

/**
 * The kind of a tracker as the server names it in the tracker's type.
 */
public enum ETrackerType {
    PRO,
    GARMIN;

    /** Null for a type the app does not tell apart. */
    public static ETrackerType fromString(String value) {
        // There is no null check here, but equalsIgnoreCase returns false for null, so a null
        // value also returns null.
        for (ETrackerType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
