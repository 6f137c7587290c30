package app.map.location;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.network.model.CurrentSession;

import io.reactivex.internal.operators.observable.k0_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.hunting.dbupdate.AnimalRepository;
import text.TextChecks;

/**
 * Process-wide singleton driving periodic position uploads; its state lives in the five atomic
 * flags.
 */
public final class TrackingController {
    public static TrackingController instance;
    public static final long initialDelayMillis;
    public static final long periodMillis;
    public af.b_2 subscription;
    public final AtomicBoolean trackingActive = new AtomicBoolean();
    public final AtomicBoolean uploadInProgress = new AtomicBoolean();
    public final AtomicBoolean timerArmed = new AtomicBoolean();
    public final AtomicBoolean positionsSynced = new AtomicBoolean();
    public final AtomicBoolean paused = new AtomicBoolean();

    static {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // 10 s = 10,000 ms before the first tick; 300 s = 300,000 ms between ticks.
        initialDelayMillis = timeUnit.toMillis(10L);
        periodMillis = timeUnit.toMillis(300L);
    }

    public TrackingController() {
        // Starts active with the timer armed, so the first tick uploads.
        this.trackingActive.set(true);
        this.uploadInProgress.set(false);
        this.timerArmed.set(true);
        this.positionsSynced.set(false);
        this.paused.set(false);
    }

    /**
     * synchronized so concurrent first calls share one instance.
     */
    public static synchronized TrackingController getInstance() {
        if (instance == null) {
            instance = new TrackingController();
        }
        return instance;
    }

    public final void stopTimer() {
        af.b_2 disposable = this.subscription;
        if (disposable != null && !disposable.isDisposed()) {
            this.subscription.dispose();
        }
        // Cleared even when already disposed, so startTimer can subscribe again.
        this.subscription = null;
    }

    public final void startTimer(final long initialDelay) {
        af.b_2 subscription = this.subscription;
        // No-op while a live subscription exists; call stopTimer first to change the delay.
        if (subscription != null && !subscription.isDisposed()) {
            return;
        }
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        ye.v_2 computationScheduler = hf.i_2.b;
        df.g_2.b(timeUnit, "unit is null");
        df.g_2.b(computationScheduler, "scheduler is null");
        // Each tick passes TrackingTickPredicate and the TrackingDismissHandler test before
        // TrackerMenuHandler uploads; negative delays are clamped to 0.
        this.subscription = new io.reactivex.internal.operators.observable.l_2(new io.reactivex.internal.operators.observable.l_2(new io.reactivex.internal.operators.observable.i_2(new k0_2(new io.reactivex.internal.operators.observable.v_2(Math.max(0L, initialDelay), Math.max(0L, periodMillis), computationScheduler), computationScheduler), new TrackingTickConsumer(this)), new TrackingTickPredicate(this)), new TrackingDismissHandler(this)).a(new TrackerMenuHandler(this), Integer.MAX_VALUE, ye.f_2.c).c(new TrackingResultConsumer(this), new TrackingErrorConsumer(this));
    }

    /**
     * Marks the logged-in user's sent positions unsent and sets positionsSynced so the next tick
     * uploads them.
     */
    public final void syncPositions() {
        CurrentSession loggedUser = AppPreferences.getLoggedUser();
        String userId = loggedUser != null ? loggedUser.getUserId() : null;
        List list;
        if (TextChecks.isNotEmpty(userId)) {
            list = AnimalRepository.querySentUserPositions(userId).list();
        } else {
            list = Collections.EMPTY_LIST;
        }
        list.size();
        // With no user or nothing sent, positionsSynced is left unchanged.
        if (list.isEmpty()) {
            return;
        }
        // Mark the positions as unsent so they are uploaded again
        for (EHUserPosition eHUserPosition : (List<EHUserPosition>) list) {
            eHUserPosition.setSent(Boolean.FALSE);
        }
        if (!((List) list).isEmpty()) {
            // All changed positions are written in one transaction.
            AnimalRepository.getDaoSession().getEHUserPositionDao().updateInTx(list);
        }
        this.positionsSynced.set(true);
    }
}
