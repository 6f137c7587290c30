/*
 * Drives a looping frame animation for map features. A subclass supplies the frames, a
 * ValueAnimator cycles an index through them once per second without end, and PulseUpdateListener
 * applies each new index to the map held by mapRef. The animator is built here but not started.
 */
package app.map.markers;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

import app.map.layers.MapHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class PulseAnimator {
    public final WeakReference mapRef;
    public final List frames;
    public int frameIndex;
    public final ValueAnimator animator;

    /**
     * Called from the constructor before subclass fields are assigned, so overrides must build
     * frames without relying on their own instance state.
     */
    public abstract ArrayList createFrames();

    public PulseAnimator(MapHolder map) {
        super();
        // -1 matches no frame, so the first update always counts as a change.
        frameIndex = -1;
        frames = this.createFrames();
        Object[] values = new Object[]{0, this.frames.size() - 1};

        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(values);
        valueAnimator.setEvaluator(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                // Splits the cycle into equal slices per frame. With 5 frames (0..4), fraction 0.5
                // gives (int)2.5 = 2, and fraction 1.0 gives 5, which is clamped to 4, so each
                // frame gets 200 ms.
                int index = startValue + (int) (fraction * (endValue - startValue + 1));
                return Math.min(index, endValue);
            }
        });
        valueAnimator.setDuration(1000L);
        // -1 is ValueAnimator.INFINITE.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.addUpdateListener(new PulseUpdateListener(this));
        animator = valueAnimator;
        // Held weakly so a running animation does not keep the map alive; the listener skips
        // updates once the reference is cleared.
        mapRef = new WeakReference(map);
    }
}
