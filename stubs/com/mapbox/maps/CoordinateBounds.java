// Stand-in for com.mapbox.maps.CoordinateBounds of the Mapbox SDK: a box given by its south-west
// and north-east corners.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

/**
 * No equals or hashCode in this stub, unlike the SDK's CoordinateBounds, which compares its
 * fields.
 */
public final class CoordinateBounds {
    private final Point southwest;
    private final Point northeast;

    public CoordinateBounds(Point southwest, Point northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public Point getSouthwest() {
        return southwest;
    }

    public Point getNortheast() {
        return northeast;
    }

    public double west() {
        return southwest.longitude();
    }

    public double south() {
        return southwest.latitude();
    }

    public double east() {
        return northeast.longitude();
    }

    public double north() {
        return northeast.latitude();
    }

    public Point center() {
        return Point.fromLngLat((west() + east()) / 2.0, (south() + north()) / 2.0);
    }

    @Override
    public String toString() {
        return "CoordinateBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }
}
