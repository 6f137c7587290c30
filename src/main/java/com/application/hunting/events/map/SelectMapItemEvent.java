/*
 * Immutable wrapper for the picked marker item, set once in the constructor.
 */
package com.application.hunting.events.map;

import app.map.markers2.MapMarkerItem;

/**
 * A row picked in the list of markers under a map click; HuntingMapFragment closes that list and
 * selects the marker on its layer.
 */
public final class SelectMapItemEvent {
    public final MapMarkerItem item;

    public SelectMapItemEvent(MapMarkerItem item) {
        this.item = item;
    }
}
