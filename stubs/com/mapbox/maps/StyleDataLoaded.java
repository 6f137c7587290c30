// Stand-in for com.mapbox.maps.StyleDataLoaded of the Mapbox SDK: a part of the style has loaded.
package com.mapbox.maps;

public final class StyleDataLoaded {
    private final StyleDataLoadedType type;
    private final long timestamp;

    public StyleDataLoaded(StyleDataLoadedType type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }

    public StyleDataLoadedType getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
