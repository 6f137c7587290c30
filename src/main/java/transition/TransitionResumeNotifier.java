package transition;

import androidx.transition.Transition;

import listeners.ListenerCallback;

public final class TransitionResumeNotifier implements TransitionNotifier, ListenerCallback {

    @Override
    public void onStateChanged(boolean value) {
    }

    /**
     * Resume is delivered to the callbacks as a request to save the view's current alpha.
     */
    @Override
    public void notifyTransition(TransitionCallbacks transitionCallbacks, Transition transition) {
        transitionCallbacks.savePauseAlpha();
    }

}
