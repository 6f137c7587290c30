/*
 * Static helpers for the tracker forms.
 */
package io.reactivex.exceptions;

import android.content.Context;

import com.application.hunting.map.ColorEnum;

import java.util.LinkedHashMap;

/**
 * The tracker forms' helpers (the shrinker moved them into this package).
 */
public final class c_2 {

    private c_2() {
    }

    /**
     * The track colours in the order the colour spinners list them: each colour mapped to the name
     * the server and the translations use.
     */
    public static LinkedHashMap<ColorEnum, String> a() {
        // LinkedHashMap keeps insertion order, so the spinners list the colours in ColorEnum
        // declaration order.
        LinkedHashMap<ColorEnum, String> colors = new LinkedHashMap<>();
        for (ColorEnum color : ColorEnum.values()) {
            colors.put(color, color.getColorName());
        }
        return colors;
    }

    /** The integer array resource arrayRes as Float values (the tracker update frequencies). */
    public static Float[] b(Context context, int arrayRes) {
        // Each int is widened to a boxed float one by one, so 5 becomes 5.0f, and an empty array
        // gives an empty result.
        int[] values = context.getResources().getIntArray(arrayRes);
        Float[] result = new Float[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (float) values[i];
        }
        return result;
    }
}
