// Stand-in for com.mapbox.common.location.LocationProvider of the Mapbox SDK.
package com.mapbox.common.location;

public interface LocationProvider {
    void addLocationObserver(LocationObserver observer);

    void removeLocationObserver(LocationObserver observer);
}
