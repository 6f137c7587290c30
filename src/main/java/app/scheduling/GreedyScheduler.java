/*
 * Starts background work once it is allowed: right away, after a time delay, or when its
 * constraints report as met. b() sorts each ENQUEUED spec onto one of those paths. Delayed specs
 * get a DelayedStartRunnable posted on the configured handler, and constrained ones get a tracking
 * job in constraintJobs. The rest receive a start token from startStopTokens and are launched
 * through workLauncher. d() starts or stops that token as constraint state changes, c() releases
 * what is held for a generation, and a() cancels everything held for a work id; a() and b() return
 * early when canSchedule is false.
 */
package app.scheduling;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.d0_2;
import androidx.work.WorkInfo$State;
import androidx.work.a0_2;
import androidx.work.f_2;
import androidx.work.impl.constraints.g_2;
import androidx.work.impl.constraints.k_2;
import androidx.work.impl.constraints.m_2;
import androidx.work.impl.r0_2;
import androidx.work.impl.r_2;
import androidx.work.impl.s0_2;
import androidx.work.impl.t_2;
import androidx.work.impl.utils.u_2;
import androidx.work.impl.x_2;
import androidx.work.impl.y_2;
import androidx.work.impl.z_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.i2;
import kotlinx.coroutines.o1_2;

import o2.o_2;

import q2.n_2;
import q2.o0_2;
import q2.v_2;

public final class GreedyScheduler implements t_2, g_2, androidx.work.impl.d_2 {
    /**
     * Null until the first a() or b() call, which computes it once from the context and
     * configuration; later calls reuse it.
     */
    public Boolean canSchedule;
    public final DelayedWorkHelper delayedWorkHelper;
    public final z_2 startStopTokens;
    public final s0_2 workLauncher;
    public final androidx.work.b_2 configuration;
    public final r_2 processor;
    public final k_2 constraintsTracker;
    public final r2.a_2 taskExecutor;
    /**
     * Generational id to its constraint-tracking job. Guarded by lock, and filled only for specs
     * that have no job yet.
     */
    public final HashMap constraintJobs;
    /**
     * Generational id to the attempt count and time at which b() first saw the spec, used for
     * backoff. Guarded by lock, and dropped by c() unless the work is being rescheduled.
     */
    public final HashMap delayInfos;
    public final Object lock;
    public final Context context;
    public final LayerBase delayedScheduler;
    /**
     * Set once this object is registered with processor, so repeated a() or b() calls do not
     * register it again.
     */
    public boolean registered;

    static {
        a0_2.b("GreedyScheduler");
    }

    public GreedyScheduler(
            final Context context,
            final androidx.work.b_2 configuration,
            final o_2 trackers,
            final r_2 processor,
            final s0_2 workLauncher,
            final r2.a_2 taskExecutor
            ) {
        this.constraintJobs = new HashMap<>();
        this.lock = new Object();
        final y_2 token = new y_2();
        this.startStopTokens = new z_2(token);
        this.delayInfos = new HashMap<>();
        this.context = context;
        final d0_2 runnableScheduler = configuration.g;
        // The delay layer receives this scheduler, the configuration's runnable scheduler and
        // configuration.d, and DelayedWorkHelper shares the same runnable scheduler with the
        // launcher.
        this.delayedScheduler = new LayerBase(this, runnableScheduler, configuration.d);
        this.delayedWorkHelper = new DelayedWorkHelper(runnableScheduler, workLauncher);
        this.taskExecutor = taskExecutor;
        this.constraintsTracker = new k_2(trackers);
        this.configuration = configuration;
        this.processor = processor;
        this.workLauncher = workLauncher;
    }

    @Override
    public final void a(final String str) {
        if (this.canSchedule == null) {
            this.canSchedule = u_2.a(this.context, this.configuration);
        }
        if (!this.canSchedule) {
            a0_2.a().getClass();
            return;
        }
        if (!this.registered) {
            this.processor.a(this);
            this.registered = true;
        }
        a0_2.a().getClass();
        final LayerBase delayedScheduler = this.delayedScheduler;
        // Drops a pending delayed start for this id so it cannot fire after cancellation.
        if (delayedScheduler != null) {
            final Runnable runnable = (Runnable) delayedScheduler.pendingRunnables.remove(str);
            if (runnable != null) {
                ((Handler) delayedScheduler.runnableScheduler.c).removeCallbacks(runnable);
            }
        }
        // Every token held under this work id, which may be several, is untracked before the
        // launcher stops it with reason -512.
        final Iterator iterator = ((List) this.startStopTokens.c(str)).iterator();
        while (iterator.hasNext()) {
            final x_2 token = (x_2)iterator.next();
            this.delayedWorkHelper.stopTracking(token);
            final s0_2 workLauncher = this.workLauncher;
            workLauncher.getClass();
            workLauncher.a(token, -512);
        }
    }

    @Override
    public final void b(final v_2... array) {
        if (this.canSchedule == null) {
            this.canSchedule = u_2.a(this.context, this.configuration);
        }
        if (!this.canSchedule) {
            a0_2.a().getClass();
            return;
        }
        if (!this.registered) {
            this.processor.a(this);
            this.registered = true;
        }
        final HashSet<v_2> constrainedSpecs = new HashSet<v_2>();
        final HashSet<String> constrainedIds = new HashSet<String>();
        for (final v_2 workSpec : array) {
            final n_2 generationalId = o0_2.a(workSpec);
            // Specs that already hold a start token are skipped, which keeps repeated calls from
            // launching the same generation twice.
            if (!this.startStopTokens.a(generationalId)) {
                long earliestStart;
                synchronized (this.lock) {
                    final n_2 key = o0_2.a(workSpec);
                    DelayInfo delayInfo = (DelayInfo) this.delayInfos.get(key);
                    // The first sighting records the spec's attempt count and the current time;
                    // later calls reuse that record.
                    if (delayInfo == null) {
                        final int attemptCount = workSpec.k;
                        this.configuration.d.getClass();
                        final long currentTimeMillis = System.currentTimeMillis();
                        delayInfo = new DelayInfo(attemptCount, currentTimeMillis);
                        this.delayInfos.put(key, delayInfo);
                    }
                    // Example: first seen at attempt 2 at time T and now at attempt 9 gives max(9
                    // - 2 - 5, 0) = 2 steps, so earliestStart is T + 60000 ms; at attempt 7 it is
                    // just T.
                    final long firstSeen = delayInfo.timestamp;
                    // Back off 30 s for each attempt past the fifth since this work was first seen
                    earliestStart = Math.max(workSpec.k - delayInfo.attemptCount - 5, 0) * 30000L + firstSeen;
                }
                // The later of the spec's own next run time and the backoff bound decides when it
                // may start.
                final long nextRunTime = Math.max(workSpec.a(), earliestStart);
                this.configuration.d.getClass();
                final long currentTimeMillis = System.currentTimeMillis();
                if (workSpec.b == WorkInfo$State.ENQUEUED) {
                    // When it is still too early, any pending runnable for the same id is removed
                    // first, so only the newest delay stays posted. The delay is nextRunTime minus
                    // the time read again just before posting.
                    if (currentTimeMillis < nextRunTime) {
                        final LayerBase delayedScheduler = this.delayedScheduler;
                        if (delayedScheduler != null) {
                            final d0_2 runnableScheduler = delayedScheduler.runnableScheduler;
                            final HashMap pendingRunnables = delayedScheduler.pendingRunnables;
                            final Runnable runnable = (Runnable) pendingRunnables.remove(workSpec.a);
                            if (runnable != null) {
                                ((Handler) runnableScheduler.c).removeCallbacks(runnable);
                            }
                            final DelayedStartRunnable delayedStartRunnable = new DelayedStartRunnable(delayedScheduler, workSpec);
                            pendingRunnables.put(workSpec.a, delayedStartRunnable);
                            delayedScheduler.clock.getClass();
                            final long delay = nextRunTime - System.currentTimeMillis();
                            ((Handler) runnableScheduler.c).postDelayed(delayedStartRunnable, delay);
                        }
                    }
                    else if (workSpec.c()) {
                        final f_2 j = workSpec.j;
                        // Specs with j.d set or a non-empty j.i are only logged, and get neither
                        // constraint tracking nor a start from this method.
                        if (j.d) {
                            final a0_2 logger = a0_2.a();
                            workSpec.toString();
                            logger.getClass();
                        }
                        else if (!j.i.isEmpty()) {
                            final a0_2 logger = a0_2.a();
                            workSpec.toString();
                            logger.getClass();
                        }
                        else {
                            constrainedSpecs.add(workSpec);
                            constrainedIds.add(workSpec.a);
                        }
                    }
                    else if (!this.startStopTokens.a(o0_2.a(workSpec))) {
                        a0_2.a().getClass();
                        final z_2 startStopTokens = this.startStopTokens;
                        startStopTokens.getClass();
                        final x_2 token = startStopTokens.d(o0_2.a(workSpec));
                        this.delayedWorkHelper.startTracking(token);
                        final s0_2 workLauncher = this.workLauncher;
                        ((r2.a_2)workLauncher.e).a(new r0_2(workLauncher, token, null));
                    }
                }
            }
        }
        synchronized (this.lock) {
            if (!constrainedSpecs.isEmpty()) {
                TextUtils.join(",", constrainedIds);
                a0_2.a().getClass();
                for (final v_2 workSpec : constrainedSpecs) {
                    final n_2 generationalId = o0_2.a(workSpec);
                    // An existing job for the same generation is kept, so a repeated b() call does
                    // not start a second tracker. A new job is given this object as its callback.
                    if (!this.constraintJobs.containsKey(generationalId)) {
                        final i2 job = m_2.a(this.constraintsTracker, workSpec, ((r2.c_2)this.taskExecutor).b, this);
                        this.constraintJobs.put(generationalId, job);
                    }
                }
            }
        }
    }

    @Override
    public final void c(final n_2 generationalId, final boolean reschedule) {
        final x_2 token = this.startStopTokens.b(generationalId);
        if (token != null) {
            this.delayedWorkHelper.stopTracking(token);
        }
        final o1_2 job;
        synchronized (this.lock) {
            job = (o1_2) this.constraintJobs.remove(generationalId);
        }
        if (job != null) {
            final a0_2 logger = a0_2.a();
            Objects.toString(generationalId);
            logger.getClass();
            job.b(null);
        }
        // Keeping the DelayInfo on reschedule lets the backoff in b() keep growing from the first
        // sighting. Dropping it otherwise means a later run of the same id gets a fresh record
        // with zero backoff steps.
        if (reschedule) {
            return;
        }
        synchronized (this.lock) {
            this.delayInfos.remove(generationalId);
        }
    }

    @Override
    public final void d(final v_2 workSpec, final androidx.work.impl.constraints.c_2 constraintsState) {
        final n_2 generationalId = o0_2.a(workSpec);
        // Only the a_2 state counts as met; any other state is read as b_2 and supplies the stop
        // reason.
        boolean constraintsMet = constraintsState instanceof androidx.work.impl.constraints.a_2;
        final s0_2 workLauncher = this.workLauncher;
        final DelayedWorkHelper delayedWorkHelper = this.delayedWorkHelper;
        final z_2 startStopTokens = this.startStopTokens;
        if (constraintsMet) {
            // A generation that already holds a token is left alone; otherwise it gets a new token
            // and is launched the same way as in b().
            if (!startStopTokens.a(generationalId)) {
                final a0_2 logger = a0_2.a();
                generationalId.toString();
                logger.getClass();
                final x_2 token = startStopTokens.d(generationalId);
                delayedWorkHelper.startTracking(token);
                ((r2.a_2)workLauncher.e).a(new r0_2(workLauncher, token, null));
                return;
            }
        }
        else {
            final a0_2 logger = a0_2.a();
            generationalId.toString();
            logger.getClass();
            final x_2 token = startStopTokens.b(generationalId);
            // If a token was held, it is untracked and stopped with the reason carried by the
            // state; without one the call has no effect.
            if (token != null) {
                delayedWorkHelper.stopTracking(token);
                final int stopReason = ((androidx.work.impl.constraints.b_2)constraintsState).a;
                workLauncher.getClass();
                workLauncher.a(token, stopReason);
            }
        }
    }

    @Override
    public final boolean e() {
        return false;
    }
}
