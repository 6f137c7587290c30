/*
 * Delivers the end event to a set of transition callbacks by forwarding to onTransitionEnd.
 */
package transition;

import androidx.transition.Transition;

public final class TransitionEndNotifier implements TransitionNotifier {

    @Override
    public void notifyTransition(TransitionCallbacks transitionCallbacks, Transition transition) {
        transitionCallbacks.onTransitionEnd(transition);
    }
}
