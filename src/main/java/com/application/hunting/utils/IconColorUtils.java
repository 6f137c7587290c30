/*
 * Resolves an icon colour text to an ARGB int: a ColorEnum name first, then Color.parseColor,
 * falling back to the black colour resource.
 */
package com.application.hunting.utils;

import android.content.Context;
import android.graphics.Color;

import com.application.hunting.R;
import com.application.hunting.map.ColorEnum;

public abstract class IconColorUtils {

    /**
     * The colour int for an icon colour: a ColorEnum name or a "#RRGGBB" text; black for null or
     * anything else.
     */
    public static int getColor(Context context, String colorName) {
        ColorEnum color = ColorEnum.fromColorName(colorName);
        if (color != null) {
            // The enum's hex text must be in a form Color.parseColor accepts, since an exception
            // here is not caught.
            return Color.parseColor(color.getHexColor());
        }
        if (colorName != null) {
            try {
                // Example: " #00FF00 " trims and parses to 0xFF00FF00.
                return Color.parseColor(colorName.trim());
            } catch (IllegalArgumentException e) {
                // Falls through to black.
            }
        }
        return context.getColor(R.color.black);
    }
}
