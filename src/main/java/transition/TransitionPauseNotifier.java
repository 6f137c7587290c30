/*
 * Delivers the pause event to a set of transition callbacks by forwarding to onTransitionCancel.
 */
package transition;

import androidx.transition.Transition;

public final class TransitionPauseNotifier implements TransitionNotifier {
    @Override
    public void notifyTransition(TransitionCallbacks transitionCallbacks, Transition transition) {
        transitionCallbacks.onTransitionCancel(transition);
    }
}
