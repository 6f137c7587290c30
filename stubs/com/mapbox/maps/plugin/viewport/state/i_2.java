// Stand-in for the overview viewport state of the shrunk Mapbox SDK (OverviewViewportStateImpl):
// when started, the camera frames the options' geometry.
package com.mapbox.maps.plugin.viewport.state;

import com.mapbox.geojson.CoordinateContainer;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.GeometryCollection;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

public final class i_2 implements ViewportState {
    private final MapView mapView;
    private final wd.f_2 options;

    public i_2(MapView mapView, wd.f_2 options) {
        this.mapView = mapView;
        this.options = options;
    }

    @Override
    public void startUpdatingCamera() {
        List<Point> points = new ArrayList<>();
        collect(options.getGeometry(), points);
        MapboxMap map = mapView.getMapboxMap();
        CameraOptions camera = map.cameraForCoordinates(points, new CameraOptions.Builder().padding(options.getPadding()).build(),
                options.getGeometryPadding(), options.getMaxZoom(), options.getOffset());
        // The camera jumps here, while Mapbox's overview state eases it there over the options'
        // animation duration.
        map.setCamera(camera);
    }

    @Override
    public void stopUpdatingCamera() {
    }

    private static void collect(Object value, List<Point> out) {
        if (value instanceof Point) {
            out.add((Point) value);
        } else if (value instanceof GeometryCollection) {
            for (Geometry geometry : ((GeometryCollection) value).geometries()) {
                collect(geometry, out);
            }
        } else if (value instanceof CoordinateContainer) {
            collect(((CoordinateContainer<?>) value).coordinates(), out);
        } else if (value instanceof List) {
            for (Object item : (List<?>) value) {
                collect(item, out);
            }
        }
    }
}
