// Stand-in for com.mapbox.maps.CameraOptions of the Mapbox SDK: a camera change, each part
// optional (null keeps the current value).
package com.mapbox.maps;

import com.mapbox.geojson.Point;

/**
 * Has no equals or hashCode in this stub, so two options holding the same values are unequal,
 * unlike the SDK's CameraOptions, which compares them field by field.
 */
public final class CameraOptions {
    private final Point center;
    private final EdgeInsets padding;
    private final ScreenCoordinate anchor;
    private final Double zoom;
    private final Double bearing;
    private final Double pitch;

    CameraOptions(Point center, EdgeInsets padding, ScreenCoordinate anchor, Double zoom, Double bearing, Double pitch) {
        this.center = center;
        this.padding = padding;
        this.anchor = anchor;
        this.zoom = zoom;
        this.bearing = bearing;
        this.pitch = pitch;
    }

    public Point getCenter() {
        return center;
    }

    public EdgeInsets getPadding() {
        return padding;
    }

    public ScreenCoordinate getAnchor() {
        return anchor;
    }

    public Double getZoom() {
        return zoom;
    }

    public Double getBearing() {
        return bearing;
    }

    public Double getPitch() {
        return pitch;
    }

    public Builder toBuilder() {
        return new Builder().center(center).padding(padding).anchor(anchor).zoom(zoom).bearing(bearing).pitch(pitch);
    }

    /**
     * Leaves out padding and anchor, which the SDK's text includes.
     */
    @Override
    public String toString() {
        return "CameraOptions{center=" + center + ", zoom=" + zoom + ", bearing=" + bearing + ", pitch=" + pitch + "}";
    }

    public static final class Builder {
        private Point center;
        private EdgeInsets padding;
        private ScreenCoordinate anchor;
        private Double zoom;
        private Double bearing;
        private Double pitch;

        public Builder center(Point value) {
            this.center = value;
            return this;
        }

        public Builder padding(EdgeInsets value) {
            this.padding = value;
            return this;
        }

        public Builder anchor(ScreenCoordinate value) {
            this.anchor = value;
            return this;
        }

        public Builder zoom(Double value) {
            this.zoom = value;
            return this;
        }

        public Builder bearing(Double value) {
            this.bearing = value;
            return this;
        }

        public Builder pitch(Double value) {
            this.pitch = value;
            return this;
        }

        public CameraOptions build() {
            return new CameraOptions(center, padding, anchor, zoom, bearing, pitch);
        }
    }
}
