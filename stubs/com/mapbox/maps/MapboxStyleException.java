// Stand-in for com.mapbox.maps.MapboxStyleException of the Mapbox SDK.
package com.mapbox.maps;

public class MapboxStyleException extends RuntimeException {
    public MapboxStyleException(String message) {
        super(message);
    }
}
