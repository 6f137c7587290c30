package com.application.hunting.network.model.map;

import io.reactivex.internal.operators.flowable.e0_2;
import io.reactivex.internal.operators.flowable.g0_2;
import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.o_2;
import io.reactivex.internal.operators.flowable.s_2;

import zip.ZipFunction;

/**
 * Builds the delay sequence for repeated fetches. MapRepository passes the first-attempt delay as
 * fromId and the retry delay as toId, both in milliseconds.
 */
public final class MapFetchMapper implements bf.e_2 {
    public final long fromId;

    @Override
    public final Object apply(Object o) {
        try {
            ye.f_2 attempts = (ye.f_2) o;
            // overflow check of the attempt counter range
            if ((long) 1 + 2147483646 > 2147483647L) {
                throw new IllegalArgumentException("Integer overflow");
            }
            e0_2 counter = new e0_2();
            // Both delays reach the zip step only through FetchParams.
            final FetchParams fetchParams = new FetchParams(fromId, toId);
            ZipFunction zipper = new ZipFunction(fetchParams);
            kh.a_2[] sources = {attempts, counter};
            df.g_2.c(1, "bufferSize");
            k0_2 zipped = new k0_2(sources, zipper);
            // Each zipped value is handed to DelayMapper as a delay in milliseconds.
            DelayMapper delayMapper = new DelayMapper();
            int bufferSize = ye.f_2.c;
            df.g_2.c(bufferSize, "maxConcurrency");
            df.g_2.c(bufferSize, "bufferSize");
            // This shortcut applies when the zipped source can give its value directly. A null
            // value returns o_2.e without mapping anything.
            if ((Object) zipped instanceof ef.e_2) {
                Object value = ((ef.e_2) (Object) zipped).call();
                if (value == null) {
                    return o_2.e;
                }
                return new g0_2(value, delayMapper);
            }
            return new s_2(zipped, delayMapper, bufferSize, bufferSize);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable unchecked and unwrapped, so checked exceptions reach the caller as
     * they are.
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
