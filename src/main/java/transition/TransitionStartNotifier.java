/*
 * Delivers the start event to a set of transition callbacks by forwarding to onTransitionStart; it
 * also implements CallbackWrapper with no further members.
 */
package transition;

import androidx.transition.Transition;

import callbacks.CallbackWrapper;

public final class TransitionStartNotifier implements TransitionNotifier, CallbackWrapper {

    @Override
    public void notifyTransition(TransitionCallbacks transitionCallbacks, Transition transition) {
        transitionCallbacks.onTransitionStart(transition);
    }
}
