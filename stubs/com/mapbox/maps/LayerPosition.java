// Stand-in for com.mapbox.maps.LayerPosition of the Mapbox SDK: where a new layer goes, above a
// layer, below a layer, or at an index (the first one set wins; none puts it on top).
package com.mapbox.maps;

public final class LayerPosition {
    private final String above;
    private final String below;
    private final Integer at;

    public LayerPosition(String above, String below, Integer at) {
        this.above = above;
        this.below = below;
        this.at = at;
    }

    public String getAbove() {
        return above;
    }

    public String getBelow() {
        return below;
    }

    public Integer getAt() {
        return at;
    }
}
