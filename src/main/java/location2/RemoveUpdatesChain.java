/*
 * A cancel link for a location-update registration. It holds the update operation, its callback
 * and an optional next LayerBase, and cancel walks the chain.
 */
package location2;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class RemoveUpdatesChain implements LayerBase {
    public final LocationCallback callback;
    public final FusedLocationProviderClient client;
    public final LayerBase next;
    public final ResultHolder updatesOperation;

    public RemoveUpdatesChain(FusedLocationProviderClient fusedLocationProviderClient, ResultHolder resultHolder, LocationCallback locationCallback, LayerBase mm3uChain) {
        this.client = fusedLocationProviderClient;
        this.updatesOperation = resultHolder;
        this.callback = locationCallback;
        this.next = mm3uChain;
    }

    @Override
    public final void cancel() {
        // Deactivates the operation, removes the updates, then passes the cancel on.
        this.updatesOperation.succeeded = false;
        this.client.removeLocationUpdates(this.callback);
        LayerBase mm3uChain = this.next;
        // A null next ends the chain; otherwise the cancel continues down it.
        if (mm3uChain != null) {
            mm3uChain.cancel();
        }
    }
}
