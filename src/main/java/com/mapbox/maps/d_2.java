package com.mapbox.maps;

import com.application.hunting.map.offline.adapters.HuntingGroundItem;

import java.util.function.Function;

/**
 * Makes the list row of one border for Item.getListFrom.
 */
public final class d_2 implements Function<Object, Object> {
    @Override
    public Object apply(Object border) {
        return new HuntingGroundItem(border);
    }
}
