/*
 * Classifies the device's active network by its transport through the system ConnectivityManager.
 * getInstance lazily builds one shared helper from the app component's context; it is
 * synchronized, so concurrent first calls still create only one. getConnectionType is static and
 * takes its own context, so it does not need that instance.
 */
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import di.AppComponent;

/**
 * Tells how the device is connected: 0 not at all, 1 Wi-Fi, 2 cellular, 3 any other transport.
 */
public final class ConnectivityHelper {
    public static ConnectivityHelper instance;
    public final Context context;

    public ConnectivityHelper(Context context) {
        this.context = context;
    }

    public static synchronized ConnectivityHelper getInstance() {
        if (instance == null) {
            instance = new ConnectivityHelper(AppComponent.getInstance().getContext());
        }
        return instance;
    }

    public static int getConnectionType(Context context) {
        // A missing connectivity service counts as no connection.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        Network network = manager.getActiveNetwork();
        // Both no active network and a network without capabilities end in 0.
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        if (capabilities == null) {
            return 0;
        }
        // Wi-Fi is tested before cellular, so a network that reports both transports gives 1.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 1;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 2;
        }
        return 3;
    }
}
