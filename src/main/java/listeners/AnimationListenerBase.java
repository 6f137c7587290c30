/*
 * Base class with three empty animation callbacks, so subclasses override only the ones they need.
 */
package listeners;

import android.view.View;

/**
 * Hears the start, end and cancel of a view animation. Subclasses override the callbacks they
 * need; the others do nothing.
 */
public abstract class AnimationListenerBase {
    public void onAnimationStart() {
    }

    public void onAnimationEnd(View view) {
    }

    public void onAnimationCancel(View view) {
    }
}
