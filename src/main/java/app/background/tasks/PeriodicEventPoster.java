package app.background.tasks;

import com.application.hunting.EasyhuntApp;

/**
 * Posts an {@link EtrackRefreshEvent} and reschedules itself on the event handler.
 */
public final class PeriodicEventPoster implements Runnable {
    @Override
    public final void run() {
        EasyhuntApp.eventBus.post(new EtrackRefreshEvent());
        // Reposts itself; stopEventHandler removes pending posts with removeCallbacks.
        if (PositionTimerScheduler.eventHandler != null) {
            PositionTimerScheduler.eventHandler.postDelayed(this, EasyhuntApp.eventIntervalMillis);
        }
    }
}
