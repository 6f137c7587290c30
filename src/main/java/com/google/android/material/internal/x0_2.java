package com.google.android.material.internal;

import app.hunting.map.HuntingMapFragment;

/**
 * Own code the shrinker moved into this package: the action MapRepository.fetchUntilSuccess runs
 * after each successful fetch of the map settings. The map screen passes kind 1 and gets its style
 * loaded again from the stored style URL.
 */
public final class x0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public x0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // kind 1 is the only kind in the tree; target must then be a HuntingMapFragment.
        ((HuntingMapFragment) target).loadMapStyle();
    }
}
