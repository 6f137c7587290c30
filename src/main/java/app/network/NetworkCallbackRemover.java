/*
 * Rx action that undoes the monitor's registrations. It unregisters the monitor's network callback
 * from the ConnectivityManager and its broadcast receiver from the context.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkCallbackRemover implements io.reactivex.functions.Action {
    public final ConnectivityMonitor monitor;
    public final ConnectivityManager connectivityManager;
    public final Context context;

    public NetworkCallbackRemover(ConnectivityMonitor monitor, ConnectivityManager connectivityManager, Context context) {
        this.monitor = monitor;
        this.connectivityManager = connectivityManager;
        this.context = context;
    }

    @Override
    public final void run() {
        // Each removal has its own try, so a failure, such as a callback that was never
        // registered, doesn't stop the receiver from being removed.
        try {
            this.connectivityManager.unregisterNetworkCallback(this.monitor.networkCallback);
        } catch (Exception ignored) {
        }

        try {
            this.context.unregisterReceiver(this.monitor.receiver);
        } catch (Exception ignored) {
        }

    }
}
