package io.reactivex.exceptions;

import android.content.Context;

import com.application.hunting.map.ColorEnum;

import java.util.LinkedHashMap;

/**
 * The app's own helpers for the tracker forms, moved here by the shrinker.
 */
public final class c_2 {

    /**
     * The colours a dog track can have, each with its colour name. The forms fill their colour
     * spinner from the values and map a position back through the keys, in the same order.
     */
    public static LinkedHashMap a() {
        LinkedHashMap colors = new LinkedHashMap();
        for (ColorEnum color : ColorEnum.values()) {
            colors.put(color, color.getColorName());
        }
        return colors;
    }

    /**
     * Reads an integer-array resource (update intervals in seconds) as Floats.
     */
    public static Float[] b(Context context, int arrayId) {
        int[] values = context.getResources().getIntArray(arrayId);
        Float[] result = new Float[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (float) values[i];
        }
        return result;
    }
}
