package com.mapbox.maps;

import app.network.ConnectivityInfo;
import io.reactivex.functions.Function;

/**
 * Key of a connectivity update: its state, so that only a change of state passes on.
 */
public final class g0_2 implements Function<Object, Object> {
    @Override
    public Object apply(Object connectivityInfo) {
        return ((ConnectivityInfo) connectivityInfo).state;
    }
}
