/*
 * Quintic ease-out curve (t-1)^5 + 1: an input of 0 gives 0, 1 gives 1, and 0.5 gives 0.96875.
 */
package app.pager.compat;

import android.view.animation.Interpolator;

public final class OutQuintInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        float input2 = input - 1.0f;
        return (input2 * input2 * input2 * input2 * input2) + 1.0f;
    }
}
