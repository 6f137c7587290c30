/*
 * Immutable request holding only the tapped point, set once in the constructor.
 */
package com.application.hunting.events.map;

import com.mapbox.geojson.Point;

/**
 * Asks HuntingMapFragment to create a quick game report at point.
 */
public final class CreateHuntItemInputEvent {
    public final Point point;

    public CreateHuntItemInputEvent(Point point) {
        this.point = point;
    }
}
