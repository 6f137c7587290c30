/*
 * Names the four stand label styles and parses a stored name back regardless of case. For example,
 * "name" gives NAME, and "num" gives null because only whole names match.
 */
package com.application.hunting.map.enums;

/**
 * What a stand marker shows as text, as kept in standMarkerTextTypePref and the map settings.
 */
public enum StandMarkerTextType {
    NUM_WITH_BACKGROUND,
    NUM_WITHOUT_BACKGROUND,
    NAME,
    NONE;

    /**
     * Ignores case; null for null or an unknown name.
     */
    public static StandMarkerTextType fromString(String value) {
        if (value != null) {
            for (StandMarkerTextType type : values()) {
                if (type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
        }
        return null;
    }
}
