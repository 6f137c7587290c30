package com.application.hunting.events.map;

import com.mapbox.geojson.Point;

/**
 * Carries a map point; posted whether or not the request before it succeeded.
 */
public final class MapLocationEvent {
    public final Point point;

    public MapLocationEvent(Point point) {
        this.point = point;
    }
}
