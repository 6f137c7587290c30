/*
 * Implements LocationListener by remembering the latest fix, saving it through STORE_SERIALIZER
 * and posting a LocationChangedEvent on the app event bus.
 */
package app.measurement;

import android.location.Location;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.LocationChangedEvent;

import app.map.location.LocationListener;

/**
 * Receives the user's filtered positions (device provider, map puck, position service), keeps the
 * latest and announces each one on the bus.
 */
public final class LocationTracker implements LocationListener {
    public Location lastLocation;

    @Override
    public void onLocationChanged(Location location) {
        // lastLocation is null until the first fix arrives.
        lastLocation = location;
        // The app's last known position: the map's distances, centring and role posting read it
        map.MapConstants.STORE_SERIALIZER.save(location);
        // The field and the store are updated before the event is posted.
        EasyhuntApp.eventBus.post(new LocationChangedEvent(location));
    }
}
