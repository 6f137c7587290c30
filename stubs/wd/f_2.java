// Stand-in for the overview viewport state options of the shrunk Mapbox SDK
// (OverviewViewportStateOptions): the geometry to frame, the camera padding, the padding around the
// geometry, the largest zoom and a pixel offset.
package wd;

import com.mapbox.geojson.Geometry;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.ScreenCoordinate;

/**
 * Bearing, pitch and animation duration are absent here, unlike the Mapbox overview options, and
 * every value comes from the constructor with no defaults.
 */
public final class f_2 {
    private final Geometry geometry;
    private final EdgeInsets padding;
    private final EdgeInsets geometryPadding;
    private final Double maxZoom;
    private final ScreenCoordinate offset;

    public f_2(Geometry geometry, EdgeInsets padding, EdgeInsets geometryPadding, Double maxZoom, ScreenCoordinate offset) {
        this.geometry = geometry;
        this.padding = padding;
        this.geometryPadding = geometryPadding;
        this.maxZoom = maxZoom;
        this.offset = offset;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public EdgeInsets getPadding() {
        return padding;
    }

    public EdgeInsets getGeometryPadding() {
        return geometryPadding;
    }

    public Double getMaxZoom() {
        return maxZoom;
    }

    public ScreenCoordinate getOffset() {
        return offset;
    }
}
