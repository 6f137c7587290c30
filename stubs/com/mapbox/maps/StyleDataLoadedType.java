// Stand-in for com.mapbox.maps.StyleDataLoadedType of the Mapbox SDK.
package com.mapbox.maps;

public enum StyleDataLoadedType {
    STYLE, SPRITE, SOURCES
}
