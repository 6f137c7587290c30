/*
 * A stateless RxJava BiFunction: each call builds a new NetworkStatus from its two inputs and
 * keeps nothing between calls.
 */
package androidx.work.impl;

import android.net.NetworkInfo;

import apicallback.NetworkStatus;

import io.reactivex.functions.BiFunction;

/**
 * Combines the latest network state and session flag into one NetworkStatus (the app's code,
 * moved by the shrinker into this package). Only State.CONNECTED counts as connected.
 */
public final class a_2 implements BiFunction<NetworkInfo.State, Boolean, NetworkStatus> {

    @Override
    public NetworkStatus apply(NetworkInfo.State state, Boolean sessionActive) {
        // CONNECTING, SUSPENDED or DISCONNECTED all give false here; the session flag is handed
        // over as received.
        return new NetworkStatus(state == NetworkInfo.State.CONNECTED, sessionActive);
    }
}
