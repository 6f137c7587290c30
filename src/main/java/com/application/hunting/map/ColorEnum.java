/*
 * Gives each colour a lowercase name and a hex value, looks a colour up by name leniently, and
 * marks off the subset that stands may use. Lookup accepts the lowercase name or the constant name
 * in any case, so "Red", "red" and "RED" all give RED.
 */
package com.application.hunting.map;

/**
 * The colours of stands and dog tracks. The server and the stored settings name a colour by its
 * lowercase name ("red"); the stand icons are named after it too (tower_red).
 */
public enum ColorEnum {
    RED("red", "#E53935"),
    GREEN("green", "#43A047"),
    BLUE("blue", "#1E88E5"),
    YELLOW("yellow", "#FDD835"),
    BLACK("black", "#000000"),
    WHITE("white", "#FFFFFF"),
    ORANGE("orange", "#FB8C00"),
    PURPLE("purple", "#8E24AA"),
    PINK("pink", "#D81B60"),
    BROWN("brown", "#6D4C41");

    private final String colorName;
    private final String hexColor;

    ColorEnum(String colorName, String hexColor) {
        this.colorName = colorName;
        this.hexColor = hexColor;
    }

    public String getColorName() {
        return colorName;
    }

    public String getHexColor() {
        return hexColor;
    }

    /**
     * Matches the name or the constant, ignoring case; null for null or an unknown name.
     */
    public static ColorEnum fromColorName(String name) {
        // A null name skips the loop, and an unknown name such as "grey" finds no match; both
        // return null.
        if (name != null) {
            for (ColorEnum color : values()) {
                if (color.colorName.equalsIgnoreCase(name) || color.name().equalsIgnoreCase(name)) {
                    return color;
                }
            }
        }
        return null;
    }

    /**
     * The colours a stand can have, in the order the stand forms list them.
     */
    public static ColorEnum[] getStandColors() {
        // A new array on every call, so a caller may change it without affecting other callers.
        return new ColorEnum[]{RED, GREEN, BLUE, YELLOW, BLACK};
    }

    /**
     * Returns false for null and for colours outside the five stand colours, such as WHITE or
     * PINK.
     */
    public static boolean isStandColor(ColorEnum color) {
        if (color != null) {
            for (ColorEnum standColor : getStandColors()) {
                if (standColor == color) {
                    return true;
                }
            }
        }
        return false;
    }
}
