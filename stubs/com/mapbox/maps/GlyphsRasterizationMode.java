// Stand-in for com.mapbox.maps.GlyphsRasterizationMode of the Mapbox SDK.
package com.mapbox.maps;

public enum GlyphsRasterizationMode {
    NO_GLYPHS_RASTERIZED_LOCALLY,
    IDEOGRAPHS_RASTERIZED_LOCALLY,
    ALL_GLYPHS_RASTERIZED_LOCALLY
}
