/*
 * On an API error, cancels the pending callbacks of the shared track timer, then posts a
 * CacheClearedEvent on the app event bus.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

import sync.CacheClearedEvent;
import app.background.tasks.PositionTimerScheduler;

public final class ClearCacheConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((EHAPIError) obj).toString();
        PositionTimerScheduler.eTracksTimer.cancelCallbacks();
        EasyhuntApp.eventBus.post(new CacheClearedEvent());
    }
}
