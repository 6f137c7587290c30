// Stand-in for com.mapbox.common.location.DeviceLocationProvider of the Mapbox SDK: the location
// provider backed by the device.
package com.mapbox.common.location;

public interface DeviceLocationProvider extends LocationProvider {
}
