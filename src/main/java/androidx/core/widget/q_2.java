/*
 * Reads the process-wide lifecycle from ProcessLifecycleOwner on each call; isAtLeast(STARTED)
 * holds for STARTED and RESUMED, and is false once the state drops to CREATED or below.
 */
package androidx.core.widget;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * The app's foreground check (the shrinker moved it into this package).
 */
public final class q_2 {

    private q_2() {
    }

    /**
     * True while the app's process is at least started, i.e. in the foreground.
     */
    public static boolean d() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
