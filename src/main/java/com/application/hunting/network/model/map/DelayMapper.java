package com.application.hunting.network.model.map;

import io.reactivex.internal.operators.flowable.j0_2;

import java.util.concurrent.TimeUnit;

import ye.v_2;

public final class DelayMapper implements bf.e_2 {

    @Override
    public Object apply(Object o) {
        // Input must be a Long in milliseconds. Negative values are clamped to 0, so -50 becomes
        // 0.
        Long it = (Long)o;
        long delay = it;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        v_2 scheduler = hf.i_2.a;
        df.g_2.b(unit, "unit is null");
        df.g_2.b(scheduler, "scheduler is null");
        return new j0_2(Math.max((long)0, delay), scheduler);
    }


}
