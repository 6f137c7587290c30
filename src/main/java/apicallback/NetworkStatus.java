/*
 * Immutable pair of flags for network connectivity and server reachability, printed as
 * "networkConnected: true | serverAvailable: false".
 */
package apicallback;

public final class NetworkStatus {
    public final boolean networkConnected;
    public final boolean serverAvailable;

    public NetworkStatus(boolean networkConnected, boolean serverAvailable) {
        this.networkConnected = networkConnected;
        this.serverAvailable = serverAvailable;
    }

    @Override
    public String toString() {
        return "networkConnected: "+ networkConnected +" | serverAvailable: "+ serverAvailable;
    }
}
