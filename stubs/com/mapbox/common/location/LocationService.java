// Stand-in for com.mapbox.common.location.LocationService of the Mapbox SDK.
package com.mapbox.common.location;

import com.mapbox.bindgen.Expected;

public interface LocationService {
    Expected<LocationError, DeviceLocationProvider> getDeviceLocationProvider(LocationProviderRequest request);
}
