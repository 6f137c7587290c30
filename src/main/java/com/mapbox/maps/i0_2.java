package com.mapbox.maps;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Logs each combined network state before LoginManager acts on it.
 */
public final class i0_2 implements Consumer<Object> {
    @Override
    public void accept(Object networkStatus) {
        Timber.d("Network state: %s", networkStatus);
    }
}
