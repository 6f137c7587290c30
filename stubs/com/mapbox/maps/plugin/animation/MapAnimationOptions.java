// Stand-in for com.mapbox.maps.plugin.animation.MapAnimationOptions of the Mapbox SDK: who starts a
// camera animation, how long it runs (ms), its interpolator and its listener.
package com.mapbox.maps.plugin.animation;

import android.animation.Animator;
import android.animation.TimeInterpolator;

public final class MapAnimationOptions {
    public final String owner;
    public final Long duration;
    public final TimeInterpolator interpolator;
    public final Animator.AnimatorListener animatorListener;

    public MapAnimationOptions(String owner, Long duration, TimeInterpolator interpolator,
                               Animator.AnimatorListener animatorListener) {
        this.owner = owner;
        this.duration = duration;
        this.interpolator = interpolator;
        this.animatorListener = animatorListener;
    }
}
