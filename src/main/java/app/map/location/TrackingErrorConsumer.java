/*
 * Handles an error from the tracking timer chain. For premium users it stops the timer, resets
 * every flag to its constructor value and re-marks sent positions as unsent on an io thread. It
 * then starts a new timer whose first tick comes after one full period.
 */
package app.map.location;

import com.application.hunting.AppPreferences;

public final class TrackingErrorConsumer implements io.reactivex.functions.Consumer {
    public final TrackingController session;

    public TrackingErrorConsumer(TrackingController session) {
        this.session = session;
    }

    @Override
    public final void accept(Object obj) {
        long period = TrackingController.periodMillis;
        // For non-premium users the chain stays ended, and nothing here restarts it.
        if (AppPreferences.isUserPremium()) {
            // Reset the state and restart the timer after a failed run
            final TrackingController session = this.session;
            // Clearing the subscription first keeps startTimer below from returning early on a
            // live subscription.
            session.stopTimer();
            session.trackingActive.set(true);
            session.uploadInProgress.set(false);
            session.timerArmed.set(true);
            session.positionsSynced.set(false);
            session.paused.set(false);
            Runnable runnable = () -> session.syncPositions();
            io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
            io.reactivex.internal.operators.completable.CompletableFromRunnable completable = new io.reactivex.internal.operators.completable.CompletableFromRunnable(runnable);
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            // syncPositions runs asynchronously, but the restarted timer's first tick is 300 s
            // away.
            new io.reactivex.internal.operators.completable.CompletableSubscribeOn(completable, scheduler).subscribe();
            session.startTimer(period);
        }
    }
}
