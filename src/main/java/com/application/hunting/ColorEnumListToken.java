/*
 * Gson TypeToken for List<ColorEnum>; getHiddenStandsColors uses it to parse the generic list.
 */
package com.application.hunting;

import com.application.hunting.map.ColorEnum;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ColorEnumListToken extends TypeToken<List<ColorEnum>> {

    public ColorEnumListToken() {
    }
}
