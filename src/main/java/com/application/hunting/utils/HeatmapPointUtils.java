/*
 * Converts user positions to Mapbox points in longitude-then-latitude order, as Point.fromLngLat
 * takes them. A null list gives an empty list, and a null coordinate fails on unboxing.
 */
package com.application.hunting.utils;

import com.application.hunting.dao.EHUserPosition;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

public abstract class HeatmapPointUtils {

    public static ArrayList<Point> toPoints(List<EHUserPosition> userPositions) {

        ArrayList<Point> points = new ArrayList<Point>();

        if (userPositions != null) {
            for(EHUserPosition userPosition : userPositions) {
                points.add(Point.fromLngLat(userPosition.getLongitude().doubleValue(), userPosition.getLatitude().doubleValue()));
            }
        }

        return points;

    }
}
