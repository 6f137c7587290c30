/*
 * Network callback that keeps a ConnectivityMonitor current. When a network becomes available or
 * its capabilities change, it rebuilds the connectivity info from the context. When a network is
 * lost, it reports a disconnected state.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.network.ConnectivityInfo;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityMonitor monitor;
    public final Context context;

    public ConnectivityCallback(ConnectivityMonitor monitor, Context context) {
        super();
        this.monitor = monitor;
        this.context = context;
    }

    @Override
    public final void onAvailable(Network network) {
        ConnectivityInfo info = ConnectivityInfo.fromContext(this.context);
        this.monitor.update(info);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        ConnectivityInfo info = ConnectivityInfo.fromContext(this.context);
        this.monitor.update(info);
    }

    @Override
    public final void onLost(Network network) {
        // A lost network skips the context lookup and reports disconnected directly, whatever
        // other networks remain.
        this.monitor.update(ConnectivityInfo.disconnected());
    }
}
