// Stand-in for com.mapbox.maps.MapIdle of the Mapbox SDK: the map has finished rendering.
package com.mapbox.maps;

public final class MapIdle {
    private final long timestamp;

    public MapIdle(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
