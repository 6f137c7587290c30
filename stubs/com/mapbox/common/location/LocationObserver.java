// Stand-in for com.mapbox.common.location.LocationObserver of the Mapbox SDK: receives batches of
// fixes, oldest first.
package com.mapbox.common.location;

import java.util.List;

public interface LocationObserver {
    void onLocationUpdateReceived(List<Location> locations);
}
