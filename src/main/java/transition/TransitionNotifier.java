/*
 * Has a single abstract method, so a lambda or a method reference can serve as a notifier.
 */
package transition;

import androidx.transition.Transition;

/**
 * Delivers one kind of transition event (start, end, pause, resume) to a listener.
 */
public interface TransitionNotifier {
    void notifyTransition(TransitionCallbacks transitionCallbacks, Transition transition);
}
