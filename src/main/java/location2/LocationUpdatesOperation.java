/*
 * Registers location updates. accept gets a ListenerTransport from FusedLocationProviderClient.zza
 * tied to the task source and hands it, with the request's key, to
 * LocationServiceClient.dispatchListener. The inherited succeeded flag starts true;
 * RemoveUpdatesChain.cancel sets it to false, after which accept does nothing.
 */
package location2;

import com.google.android.gms.location.FusedLocationProviderClient;

import app.api.client.ImageLoadTarget;
import locationservice.ListenerTransport;
import locationservice.LocationServiceClient;
import tasks.TaskSource;

public final class LocationUpdatesOperation extends ResultHolder {
    public final FusedLocationProviderClient client;
    public final ImageLoadTarget request;

    public LocationUpdatesOperation(FusedLocationProviderClient fusedLocationProviderClient, ImageLoadTarget request) {
        this.client = fusedLocationProviderClient;
        this.request = request;
        // Starts active, so the first accept registers unless a cancel has run first.
        this.succeeded = true;
    }

    @Override
    public final void accept(Object target, Object resultSource) {
        LocationServiceClient service = (LocationServiceClient) target;
        TaskSource task_source = (TaskSource) resultSource;
        // Does nothing once the operation has been cancelled.
        if (this.succeeded) {
            ListenerTransport callback = FusedLocationProviderClient.zza(this.client, task_source);
            try {
                service.dispatchListener(this.request.key, callback);
            } catch (RuntimeException e) {
                // A RuntimeException from dispatch fails the task instead of reaching the caller.
                task_source.setException(e);
            }
        }
    }
}
