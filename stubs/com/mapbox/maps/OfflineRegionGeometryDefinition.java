// Stand-in for com.mapbox.maps.OfflineRegionGeometryDefinition of the Mapbox SDK: what an offline
// region holds, the style, the area (a geometry), the zoom range and the pixel ratio.
package com.mapbox.maps;

import com.mapbox.geojson.Geometry;

public final class OfflineRegionGeometryDefinition {
    private final String styleURL;
    private final Geometry geometry;
    private final double minZoom;
    private final double maxZoom;
    private final float pixelRatio;
    private final GlyphsRasterizationMode glyphsRasterizationMode;

    OfflineRegionGeometryDefinition(String styleURL, Geometry geometry, double minZoom, double maxZoom,
                                    float pixelRatio, GlyphsRasterizationMode glyphsRasterizationMode) {
        this.styleURL = styleURL;
        this.geometry = geometry;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.pixelRatio = pixelRatio;
        this.glyphsRasterizationMode = glyphsRasterizationMode;
    }

    public String getStyleURL() {
        return styleURL;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public double getMinZoom() {
        return minZoom;
    }

    public double getMaxZoom() {
        return maxZoom;
    }

    public float getPixelRatio() {
        return pixelRatio;
    }

    public GlyphsRasterizationMode getGlyphsRasterizationMode() {
        return glyphsRasterizationMode;
    }

    public static final class Builder {
        private String styleURL;
        private Geometry geometry;
        private double minZoom;
        private double maxZoom;
        private float pixelRatio = 1f;
        private GlyphsRasterizationMode glyphsRasterizationMode = GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY;

        public Builder styleURL(String value) {
            this.styleURL = value;
            return this;
        }

        public Builder geometry(Geometry value) {
            this.geometry = value;
            return this;
        }

        public Builder minZoom(double value) {
            this.minZoom = value;
            return this;
        }

        public Builder maxZoom(double value) {
            this.maxZoom = value;
            return this;
        }

        public Builder pixelRatio(float value) {
            this.pixelRatio = value;
            return this;
        }

        public Builder glyphsRasterizationMode(GlyphsRasterizationMode value) {
            this.glyphsRasterizationMode = value;
            return this;
        }

        public OfflineRegionGeometryDefinition build() {
            if (styleURL == null || geometry == null) {
                throw new IllegalArgumentException("styleURL and geometry are required");
            }
            return new OfflineRegionGeometryDefinition(styleURL, geometry, minZoom, maxZoom, pixelRatio, glyphsRasterizationMode);
        }
    }
}
