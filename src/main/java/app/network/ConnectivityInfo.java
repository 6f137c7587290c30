package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network state at one moment. Two infos are equal when their states are, so a
 * stream of them can drop repeats.
 */
public final class ConnectivityInfo {
    public final NetworkInfo.State state;

    public ConnectivityInfo(NetworkInfo.State state) {
        this.state = state;
    }

    /**
     * The state of the active network; DISCONNECTED when there is none.
     */
    public static ConnectivityInfo fromContext(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
        return new ConnectivityInfo(networkInfo != null ? networkInfo.getState() : NetworkInfo.State.DISCONNECTED);
    }

    public static ConnectivityInfo disconnected() {
        return new ConnectivityInfo(NetworkInfo.State.DISCONNECTED);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConnectivityInfo && ((ConnectivityInfo) other).state == state;
    }

    @Override
    public int hashCode() {
        return state != null ? state.hashCode() : 0;
    }
}
