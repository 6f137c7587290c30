/*
 * Reacts to an API error by cancelling the pending callbacks of the map-objects position timer. It
 * then posts a MapSaveFailedEvent on the app event bus so listeners can respond.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.MapSaveFailedEvent;
import com.application.hunting.network.error.EHAPIError;

import app.background.tasks.PositionTimerScheduler;

import java.util.function.Consumer;

public final class ErrorConsumer implements Consumer {
    @Override
    public final void accept(Object value) {
        EHAPIError apiError = (EHAPIError) value;
        String message = apiError.toString();
        PositionTimerScheduler.mapObjectsTimer.cancelCallbacks();
        EasyhuntApp.eventBus.post(new MapSaveFailedEvent());
    }
}
