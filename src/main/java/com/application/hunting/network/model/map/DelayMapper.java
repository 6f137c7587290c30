/*
 * Turns each incoming Long into a Flowable timer that emits once after that many milliseconds on
 * the computation scheduler.
 */
package com.application.hunting.network.model.map;

import io.reactivex.internal.operators.flowable.FlowableTimer;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

public final class DelayMapper implements io.reactivex.functions.Function {

    @Override
    public Object apply(Object o) {
        Long it = (Long)o;
        long delay = it;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(unit, "unit is null");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // Negative delays are clamped to zero, so an input of -500 fires at once.
        return new FlowableTimer(Math.max((long)0, delay), unit, scheduler);
    }


}
