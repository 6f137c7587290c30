/*
 * Carries a map point through an API call and, whatever the result, hands it on to hunt item
 * creation by posting on the app event bus.
 */
package com.application.hunting.activities;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.CreateHuntItemInputEvent;
import com.application.hunting.network.error.EHAPIError;
import com.mapbox.geojson.Point;

import apicallback.ApiCallback;

/**
 * Posts the same CreateHuntItemInputEvent on success and on failure, so listeners always receive the
 * point.
 */
public final class MapLocationCallback implements ApiCallback<Void> {
    public final Point point;

    public MapLocationCallback(Point point) {
        this.point = point;
    }

    @Override
    public void onSuccess(Void response) {
        EasyhuntApp.eventBus.post(new CreateHuntItemInputEvent(point));
    }

    @Override
    public void onError(EHAPIError error) {
        // The error is not examined or shown, so listeners cannot tell a failure from a success.
        EasyhuntApp.eventBus.post(new CreateHuntItemInputEvent(point));
    }
}
