/*
 * On an API error, cancels pending callbacks of the users timer and posts a NoChangesEvent on the
 * app-wide event bus.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

import events.NoChangesEvent;
import app.background.tasks.PositionTimerScheduler;

public final class ApiErrorLogConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((EHAPIError) obj).toString();
        // The timer is cancelled before the event is posted.
        PositionTimerScheduler.usersTimer.cancelCallbacks();
        EasyhuntApp.eventBus.post(new NoChangesEvent());
    }
}
