package transition;

import androidx.transition.Transition;

import listeners.ListenerCallback;

public final class TransitionResumeNotifier implements TransitionNotifier, ListenerCallback {

    @Override
    public void onStateChanged(boolean value) {
    }

    /**
     * Resume is delivered to the callbacks as a request to clear the alpha saved at pause.
     */
    @Override
    public void notifyTransition(TransitionCallbacks transitionCallbacks, Transition transition) {
        transitionCallbacks.clearPauseAlpha();
    }

}
