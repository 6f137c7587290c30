// Stand-in for com.mapbox.common.location.AccuracyLevel of the Mapbox SDK.
package com.mapbox.common.location;

public enum AccuracyLevel {
    PASSIVE, LOW, MEDIUM, HIGH, HIGHEST
}
