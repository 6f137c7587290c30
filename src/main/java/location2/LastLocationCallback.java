/*
 * A one-shot LocationCallback. It completes a TaskCompletionSource with the newest delivered
 * location and then unregisters itself from the FusedLocationProviderClient.
 */
package location2;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import java.util.List;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class LastLocationCallback extends LocationCallback {
    public final TaskCompletionSource taskSource;
    public final FusedLocationProviderClient client;

    public LastLocationCallback(FusedLocationProviderClient fusedLocationProviderClient, TaskCompletionSource task_source) {
        client = fusedLocationProviderClient;
        taskSource = task_source;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // The last entry counts as newest; with three locations, index 2 is delivered.
        List locations = locationResult.getLocations();
        // Delivers the newest location (or null), then stops further updates.
        taskSource.trySetResult(locations.size() == 0 ? null : (Location) locations.get(locations.size() - 1));
        // Another delivery before removal takes effect is harmless, because trySetResult returns
        // false on a completed task instead of throwing.
        client.removeLocationUpdates(this);
    }

    /**
     * Availability changes are ignored; only onLocationResult completes the task.
     */
    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
    }
}
