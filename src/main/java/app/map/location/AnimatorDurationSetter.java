/*
 * Kotlin function callback that sets the given ValueAnimator's duration to 100 milliseconds and
 * returns null.
 */
package app.map.location;

import android.animation.ValueAnimator;

public final class AnimatorDurationSetter implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((ValueAnimator) obj).setDuration(100L);
        return null;
    }
}
