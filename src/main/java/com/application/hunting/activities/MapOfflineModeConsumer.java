/*
 * RxJava consumer of BooleanValue updates. Each value refreshes the offline indicator and the
 * floating buttons. A false value also refreshes the map state, but only once the map fragment and
 * its Mapbox map exist.
 */
package com.application.hunting.activities;

import android.view.View;

import app.login.BooleanValue;
import app.login.LoginManager;
import app.hunting.map.HuntingMapFragment;

public final class MapOfflineModeConsumer implements io.reactivex.functions.Consumer {
    public final MapActivity mapActivity;

    public MapOfflineModeConsumer(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public final void accept(Object obj) {
        BooleanValue booleanValue = (BooleanValue) obj;
        String str = MapActivity.NEW_MAP_OBJECT_TAG;
        boolean z = booleanValue.value;
        MapActivity mapActivity = this.mapActivity;
        View view = mapActivity.offlineModeIndicator;
        if (view != null) {
            // 0 and 8 are View.VISIBLE and View.GONE. The indicator follows LoginManager's
            // loggedOut flag, not the received value.
            view.setVisibility(LoginManager.getInstance().loggedOut.get() ? 0 : 8);
        }
        mapActivity.updateFloatingButtons();
        if (!z) {
            HuntingMapFragment huntingMapFragment = mapActivity.mapFragment;
            if (huntingMapFragment != null && huntingMapFragment.mapView.getMapboxMap() != null) {
                mapActivity.refreshMapState();
            }
        }
    }
}
