/*
 * Reports whether a runtime exception is Android's refusal to start a foreground service; null
 * gives false.
 */
package com.application.hunting.utils;

import android.app.ForegroundServiceStartNotAllowedException;

public abstract class ForegroundServiceUtils {

    public static boolean isForegroundServiceNotAllowed(final RuntimeException exception) {
        return (exception instanceof ForegroundServiceStartNotAllowedException);
    }

}
