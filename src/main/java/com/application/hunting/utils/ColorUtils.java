/*
 * Turns colour ints and colour texts into the strings that map styles use. formatColor tries a
 * ColorEnum name first, then anything Color.parseColor accepts, then black. smearedHash only mixes
 * an object's hashCode.
 */
package com.application.hunting.utils;

import android.graphics.Color;

import com.application.hunting.map.ColorEnum;

import java.util.Locale;

/**
 * Colour strings for map styles: "#RRGGBB" for opaque colours, "rgba(r, g, b, a)" otherwise.
 */
public abstract class ColorUtils {

    public static String toHex(int color) {
        int alpha = Color.alpha(color);
        if (alpha == 255) {
            // Example: 0xFFFF8000 gives "#FF8000"; the mask drops the alpha byte, so exactly six
            // hex digits print.
            return String.format(Locale.US, "#%06X", color & 0xFFFFFF);
        }
        // Example: 0x80FF0000 gives "rgba(255, 0, 0, 0.502)", as 128 / 255 rounds to 0.502.
        // Locale.US keeps the decimal point a dot on devices whose locale uses a comma.
        return String.format(Locale.US, "rgba(%d, %d, %d, %.3f)",
                Color.red(color), Color.green(color), Color.blue(color), alpha / 255.0f);
    }

    public static String toHexColor(int color) {
        return toHex(color);
    }

    public static String toColorString(int color) {
        return toHex(color);
    }

    /**
     * A colour as the server or the settings give it: a ColorEnum name ("red", "RED") or a colour
     * Color.parseColor reads ("#FF0000"). Anything else, and null, gives black.
     */
    public static String formatColor(String color) {
        ColorEnum colorEnum = ColorEnum.fromColorName(color);
        if (colorEnum != null) {
            return colorEnum.getHexColor();
        }
        if (color != null) {
            try {
                // trim lets " #ff0000 " parse; an eight-digit "#80FF0000" comes back in the rgba
                // form.
                return toHex(Color.parseColor(color.trim()));
            } catch (IllegalArgumentException e) {
                // Falls through to black.
            }
        }
        return ColorEnum.BLACK.getHexColor();
    }

    public static String toCssColor(String color) {
        return formatColor(color);
    }

    public static String nameToHex(String colorName) {
        return formatColor(colorName);
    }

    /**
     * The spread hash the compact hash tables place their keys with (Murmur3's mixing constants);
     * null hashes as 0.
     */
    public static int smearedHash(Object key) {
        int hashCode = key == null ? 0 : key.hashCode();
        // Example: null hashes to 0, and rotating and multiplying 0 still gives 0.
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}
