/*
 * Maps the app's four location priority levels onto the constants of the two location providers it
 * uses. A caller picks one level and then asks for either the Google Play services request
 * priority or the Mapbox accuracy level. Both switches cover every constant, so the default throw
 * is reached only when a constant has no matching case.
 */
package com.application.hunting.map.location;

import com.google.android.gms.location.LocationRequest;
import com.mapbox.common.location.AccuracyLevel;

public enum LocationPriority {
    NO_POWER, LOW_POWER, BALANCED_POWER_ACCURACY, HIGH_ACCURACY;

    public int getGoogleLocationPriority() {
        switch (this) {
            case NO_POWER:
                return LocationRequest.PRIORITY_NO_POWER;
            case LOW_POWER:
                return LocationRequest.PRIORITY_LOW_POWER;
            case BALANCED_POWER_ACCURACY:
                return LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
            case HIGH_ACCURACY:
                return LocationRequest.PRIORITY_HIGH_ACCURACY;
            default:
                throw new RuntimeException("Unexpected value: " + this);
        }
    }

    public AccuracyLevel getMapboxLocationPriority() {
        switch (this) {
            case NO_POWER:
                return AccuracyLevel.PASSIVE;
            case LOW_POWER:
                return AccuracyLevel.LOW;
            case BALANCED_POWER_ACCURACY:
                return AccuracyLevel.MEDIUM;
            case HIGH_ACCURACY:
                return AccuracyLevel.HIGHEST;
            default:
                throw new RuntimeException("Unexpected value: " + this);
        }
    }
}
