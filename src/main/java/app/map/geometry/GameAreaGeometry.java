/*
 * Holds a MultiPolygon's type string and its nested coordinate array. getPoints flattens the array
 * into Mapbox points, walking polygon, then ring, then vertex. There are no setters here, so the
 * fields are filled from outside this class.
 */
package app.map.geometry;

import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * A game area's outline as the server sends it: a GeoJSON MultiPolygon in longitude and latitude
 * degrees, as MapHelper.toPolygonPoints draws it.
 */
public class GameAreaGeometry {

    private String type;
    /**
     * Indexed as [polygon][ring][vertex][axis]. getPoints reads axis 0 as longitude and axis 1 as
     * latitude.
     */
    private double[][][][] coordinates;

    public String getType() {
        return type;
    }

    public double[][][][] getCoordinates() {
        return coordinates;
    }

    /** Every vertex of every ring, longitude first; null when the area has no outline. */
    public List<Point> getPoints() {
        if (coordinates == null) {
            return null;
        }
        // Ring and polygon boundaries are lost in the flat list. A closed ring's repeated first
        // vertex appears twice: one square ring of 5 vertices yields 5 points.
        List<Point> points = new ArrayList<>();
        for (double[][][] polygon : coordinates) {
            for (double[][] ring : polygon) {
                for (double[] vertex : ring) {
                    points.add(Point.fromLngLat(vertex[0], vertex[1]));
                }
            }
        }
        return points;
    }
}
