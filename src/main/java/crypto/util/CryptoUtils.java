/*
 * Groups unrelated helpers: doubling a 16-byte block, waiting on a Future that has already
 * completed, and a reflective lookup of the platform's emoji consistency set. Subclasses must
 * implement two callbacks that report a loaded typeface or a failure code.
 */
package crypto.util;

import android.graphics.Typeface;

import java.util.concurrent.Future;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public abstract class CryptoUtils {
    /**
     * Shifts the whole 16-byte block left by one bit, carrying each byte's top bit into the byte
     * before it. If the first byte's top bit falls off, 0x87 is XORed into the last byte. Example:
     * 0x80 followed by zeros gives fifteen zero bytes and then 0x87.
     */
    public static byte[] doubleBlock(byte[] value) {
        if (value.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] result = new byte[16];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) ((value[i] << 1) & (byte) 0xFE);
            if (i < result.length - 1) {
                result[i] |= (byte) (((value[i + 1] >> 7) & (byte) 1));
            }
        }
        // value[0] >> 7 sign-extends to -1 when the top bit is set, so the mask gives either 0x87
        // or 0.
        result[result.length - 1] ^= (byte) ((value[0] >> 7) & (byte) 0x87);
        return result;
    }

    /**
     * The future must already be done. get() is retried across interrupts and the interrupt flag
     * is restored afterwards; an ExecutionException from the future propagates.
     */
    public static void awaitUninterruptibly(Future future) throws ExecutionException {
        com.google.common.base.Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    future.get();
                    return;
                } catch (InterruptedException ignore) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The set is returned only if reflection succeeds, the result is non-null and every element is
     * an int[]; any other case gives an empty set.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Class<?> emojiConsistency = Class.forName("android.text.EmojiConsistency");
            Method getConsistencySet = emojiConsistency.getMethod("getEmojiConsistencySet");
            Set result = (Set) getConsistencySet.invoke(null);
            if (result == null) {
                return Collections.emptySet();
            }
            Iterator iterator = result.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (!(next instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return (Set) result;
        } catch (Throwable e) {
            return Collections.emptySet();
        }
    }

    public abstract void onTypefaceLoaded(Typeface typeface, boolean typefaceImmediate);
    public abstract void onFailed(int code);
}
