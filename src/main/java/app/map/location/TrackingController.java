/*
 * Process-wide singleton that uploads the user's unsent positions on an RxJava interval. Each tick
 * passes TrackingTickPredicate when timerArmed, positionsSynced or paused is set. It then passes
 * TrackingDismissHandler when tracking is active, the user is logged in and no upload is running;
 * that filter also claims uploadInProgress. TrackerMenuHandler then runs the upload cycle, and
 * TrackingResultConsumer or TrackingErrorConsumer records the outcome. The atomic flags are shared
 * between these callbacks, which run on io scheduler threads.
 */
package app.map.location;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.network.model.CurrentSession;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.hunting.dbupdate.AnimalRepository;
import eh.StringUtils;

public final class TrackingController {
    /**
     * Created lazily by getInstance.
     */
    public static TrackingController instance;
    public static final long initialDelayMillis;
    /**
     * Gap between ticks, 300 s; the first tick of a restarted timer also waits this long.
     */
    public static final long periodMillis;
    public io.reactivex.disposables.Disposable subscription;
    public final AtomicBoolean trackingActive = new AtomicBoolean();
    /**
     * Set when a cycle passes TrackingDismissHandler and cleared by the result and error
     * consumers, so at most one cycle passes the filter at a time.
     */
    public final AtomicBoolean uploadInProgress = new AtomicBoolean();
    public final AtomicBoolean timerArmed = new AtomicBoolean();
    public final AtomicBoolean positionsSynced = new AtomicBoolean();
    public final AtomicBoolean paused = new AtomicBoolean();

    static {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        initialDelayMillis = timeUnit.toMillis(10L);
        periodMillis = timeUnit.toMillis(300L);
    }

    /**
     * A new controller starts active and armed, so its first tick passes TrackingTickPredicate.
     */
    public TrackingController() {
        this.trackingActive.set(true);
        this.uploadInProgress.set(false);
        this.timerArmed.set(true);
        this.positionsSynced.set(false);
        this.paused.set(false);
    }

    public static synchronized TrackingController getInstance() {
        if (instance == null) {
            instance = new TrackingController();
        }
        return instance;
    }

    /**
     * With no running timer this only clears the field.
     */
    public final void stopTimer() {
        io.reactivex.disposables.Disposable disposable = this.subscription;
        if (disposable != null && !disposable.isDisposed()) {
            this.subscription.dispose();
        }
        this.subscription = null;
    }

    /**
     * Returns without change while a subscription is live, so a running timer's delay changes only
     * after stopTimer. Negative delays become 0.
     */
    public final void startTimer(final long initialDelay) {
        io.reactivex.disposables.Disposable subscription = this.subscription;
        if (subscription != null && !subscription.isDisposed()) {
            return;
        }
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        io.reactivex.Scheduler computationScheduler = io.reactivex.schedulers.Schedulers.io();
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(timeUnit, "unit is null");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(computationScheduler, "scheduler is null");
        // An error ends this chain; TrackingErrorConsumer restarts it only for premium users.
        this.subscription = Observable.interval(Math.max(0L, initialDelay), Math.max(0L, periodMillis), timeUnit, computationScheduler).subscribeOn(computationScheduler).doOnNext(new TrackingTickConsumer(this)).filter(new TrackingTickPredicate(this)).filter(new TrackingDismissHandler(this)).flatMap(new TrackerMenuHandler(this), false, Integer.MAX_VALUE, io.reactivex.Flowable.bufferSize()).subscribe(new TrackingResultConsumer(this), new TrackingErrorConsumer(this));
    }

    /**
     * Marks every sent position of the logged-in user as unsent again and sets positionsSynced.
     * That flag lets the next tick through TrackingTickPredicate, so the positions are uploaded
     * again.
     */
    public final void syncPositions() {
        CurrentSession loggedUser = AppPreferences.getLoggedUser();
        String userId = loggedUser != null ? loggedUser.getUsername() : null;
        List list;
        if (StringUtils.isNotEmpty(userId)) {
            list = AnimalRepository.querySentUserPositions(userId).list();
        } else {
            list = Collections.EMPTY_LIST;
        }
        list.size();
        // With no username or no sent positions, positionsSynced is left unchanged.
        if (list.isEmpty()) {
            return;
        }
        // Mark the positions as unsent so they are uploaded again
        for (EHUserPosition eHUserPosition : (List<EHUserPosition>) list) {
            eHUserPosition.setSent(Boolean.FALSE);
        }
        if (!((List) list).isEmpty()) {
            AnimalRepository.getDaoSession().getEHUserPositionDao().updateInTx(list);
        }
        this.positionsSynced.set(true);
    }
}
