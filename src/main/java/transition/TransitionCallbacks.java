/*
 * Listener contract for a transition's start, end, cancel, pause and resume, plus two alpha hooks.
 * Only start has a default, so implementers must supply the other six.
 */
package transition;

import androidx.transition.Transition;

/**
 * A transition's listener as the notifiers call it: the transition events, and the pause/resume
 * requests to save or clear the view's alpha.
 */
public interface TransitionCallbacks {

    /** Start needs nothing from most listeners. */
    default void onTransitionStart(Transition transition) {
    }

    void onTransitionEnd(Transition transition);

    void onTransitionCancel(Transition transition);

    void onTransitionPause(Transition transition);

    void onTransitionResume(Transition transition);

    void savePauseAlpha();

    void clearPauseAlpha();
}
