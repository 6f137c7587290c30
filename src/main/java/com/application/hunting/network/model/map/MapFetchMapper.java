/*
 * Builds the retry schedule handed to RxJava's retryWhen. It pairs each failure in the error
 * stream with an attempt number counting up from 1. ZipFunction, given a FetchParams built from
 * both ids, combines each pair into a Long that DelayMapper reads as milliseconds. Each Long
 * becomes a timer whose tick tells retryWhen to resubscribe. MapRepository passes its
 * first-attempt delay and its retry delay as fromId and toId.
 */
package com.application.hunting.network.model.map;

import io.reactivex.internal.operators.flowable.FlowableEmpty;
import io.reactivex.internal.operators.flowable.FlowableFlatMap;
import io.reactivex.internal.operators.flowable.FlowableRange;
import io.reactivex.internal.operators.flowable.FlowableScalarXMap;
import io.reactivex.internal.operators.flowable.FlowableZip;

import zip.ZipFunction;

public final class MapFetchMapper implements io.reactivex.functions.Function {
    public final long fromId;

    @Override
    public final Object apply(Object o) {
        try {
            io.reactivex.Flowable attempts = (io.reactivex.Flowable) o;
            // overflow check of the attempt counter range
            if ((long) 1 + 2147483646 > 2147483647L) {
                throw new IllegalArgumentException("Integer overflow");
            }
            // Yields attempt numbers 1, 2, 3 and so on; zip pairs the nth failure with n and ends
            // when either source ends.
            FlowableRange counter = new FlowableRange(1, 2147483647);
            final FetchParams fetchParams = new FetchParams(fromId, toId);
            ZipFunction zipper = new ZipFunction(fetchParams);
            org.reactivestreams.Publisher[] sources = {attempts, counter};
            io.reactivex.internal.functions.ObjectHelper.verifyPositive(1, "bufferSize");
            // A prefetch of 1 makes zip request one item at a time from each source, and
            // delayError false passes a failure from either source on at once.
            FlowableZip zipped = new FlowableZip(sources, null, zipper, 1, false);
            DelayMapper delayMapper = new DelayMapper();
            int bufferSize = io.reactivex.Flowable.bufferSize();
            io.reactivex.internal.functions.ObjectHelper.verifyPositive(bufferSize, "maxConcurrency");
            io.reactivex.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // This shortcut applies when the zipped source can give its value directly. A null
            // value returns FlowableEmpty.INSTANCE without mapping anything.
            if ((Object) zipped instanceof io.reactivex.internal.fuseable.ScalarCallable) {
                Object value = ((io.reactivex.internal.fuseable.ScalarCallable) (Object) zipped).call();
                if (value == null) {
                    return FlowableEmpty.INSTANCE;
                }
                return FlowableScalarXMap.scalarXMap(value, delayMapper);
            }
            // Otherwise each zipped value becomes its own timer, with up to bufferSize timers
            // running at the same time.
            return new FlowableFlatMap(zipped, delayMapper, false, bufferSize, bufferSize);
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked or not, unchanged and unwrapped, through the
            // unchecked generic cast in sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable propagates as-is; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...), and the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public MapFetchMapper(long fromId, long toId) {
        this.fromId = fromId;
        this.toId = toId;
    }

    public final long toId;
}
