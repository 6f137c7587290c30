/*
 * Stateless callback with three roles. accept ignores its value, then returns the constant 403 for
 * any task, and run passes the flush result to MapProvider.b.
 */
package com.application.hunting.activities;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.FlushOperationResultCallback;
import com.mapbox.maps.MapProvider;

import io.reactivex.functions.Consumer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

public final class MapProviderCallback implements Consumer, FlushOperationResultCallback, Continuation {
    @Override
    public void accept(Object value) {
    }

    @Override
    public Object then(Task task) {
        return 403;
    }

    @Override
    public void run(Expected expected) {
        MapProvider.b(expected);
    }
}
