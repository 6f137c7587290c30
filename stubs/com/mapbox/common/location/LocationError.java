// Stand-in for com.mapbox.common.location.LocationError of the Mapbox SDK.
package com.mapbox.common.location;

public final class LocationError {
    private final String message;

    public LocationError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LocationError{" + message + "}";
    }
}
