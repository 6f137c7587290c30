package com.mapbox.maps;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Logs each connectivity update LoginManager receives.
 */
public final class f0_2 implements Consumer<Object> {
    @Override
    public void accept(Object connectivityInfo) {
        Timber.d("Connectivity: %s", connectivityInfo);
    }
}
