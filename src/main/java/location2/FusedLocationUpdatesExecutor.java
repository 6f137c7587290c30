/*
 * Wraps one request for location updates as a ClientCall. The constructor captures the provider
 * client, request, callback, LayerBase, binder and listener reference. accept later hands these to
 * the provider client's zza method, together with the connected LocationServiceClient and a
 * ResultSource. Any throwable from that call is rethrown unchanged.
 */
package location2;

import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.location.FusedLocationProviderClient;

import apiclient.ClientCall;
import apiclient.ListenerReference;

import locationclient.LocationServiceClient;

import tasks.ResultSource;

public final class FusedLocationUpdatesExecutor implements ClientCall {

    public final FusedLocationProviderClient client;
    public final LocationUpdatesOperation request;
    public final LocationCallback callback;
    public final ListenerReference holder;
    public final LayerBase looper;
    public final zzbc binder;

    public FusedLocationUpdatesExecutor(FusedLocationProviderClient client,
                                 LocationUpdatesOperation request, LocationCallback callback,
                                 LayerBase looper, zzbc binder, ListenerReference listenerHolder) {
        this.client = client;
        this.request = request;
        this.callback = callback;
        this.looper = looper;
        this.binder = binder;
        this.holder = listenerHolder;
    }

    @Override
    public final void accept(final Object executor, final Object taskCompletion) {
        try {
            // accept receives untyped arguments, so both casts rely on the caller passing a
            // LocationServiceClient and a ResultSource; anything else throws ClassCastException,
            // which the catch rethrows.
            LocationServiceClient client2 = (LocationServiceClient) executor;
            ResultSource completionSource = (ResultSource) taskCompletion;

            client.zza(request, callback, looper, binder, holder, client2, completionSource);
        } catch (Throwable thrown) {
            // rethrow never returns normally, and writing it as a throw lets the catch block end
            // in a throw statement.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions of the client call without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and the original throwable, checked or
        // unchecked, propagates as it is.
        throw (T) thrown;
    }
}
