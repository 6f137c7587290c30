package app.background.tasks;

import android.os.Handler;

import com.application.hunting.EasyhuntApp;

import app.events.PingEvent;

/**
 * Posts a {@link PingEvent} every two minutes while the ping handler exists.
 */
public final class PeriodicPingTask implements Runnable {
    @Override
    public final void run() {
        EasyhuntApp.eventBus.post(new PingEvent());
        Handler handler = PositionTimerScheduler.pingHandler;
        // Once stopAllTimers clears the handler, a run already in progress ends the two-minute
        // loop.
        if (handler != null) {
            handler.postDelayed(this, 120000L);
        }
    }
}
