/*
 * Manages a view's layer type and alpha during an animation and also implements the transition
 * callbacks. On start it switches on a hardware layer only when the view needs one, and on end it
 * switches the layer back off if this listener turned it on. Cancel and a plain end both reset
 * alpha to 1. The pause-alpha tag is written and cleared by separate callbacks, and the four
 * transition events have no effect here.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Transition;

import com.application.hunting.R;

public final class ViewLayerAnimatorListener extends AnimatorListenerAdapter implements TransitionCallbacks {

    public final View view;
    public boolean layerChanged = false;

    public ViewLayerAnimatorListener(final View view) {
        super();
        this.view = view;
    }

    @Override
    public void savePauseAlpha() {
        // A view that is not visible is recorded as alpha 0, so a later resume does not restore a
        // visible alpha.
        float alpha = view.getVisibility() == View.VISIBLE ? ViewEffects.IMPL.getAlpha(view) : 0;
        view.setTag(R.id.transition_pause_alpha, alpha);
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        // A layer is added only for views with overlapping content and no existing layer, and
        // layerChanged records that this listener added it.
        if (view.hasOverlappingRendering() && view.getLayerType() == View.LAYER_TYPE_NONE) {
            this.layerChanged = true;
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        onAnimationEnd(animator, false);
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        ViewEffects.setAlpha(view, 1f);
    }

    @Override
    public void onAnimationEnd(final Animator animator, final boolean assignAlpha) {
        if (layerChanged) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        // When assignAlpha is true the current alpha is kept; otherwise it is reset to fully
        // opaque.
        if (!assignAlpha) {
            ViewEffects.setAlpha(view, 1f);
        }
    }

    @Override
    public void clearPauseAlpha() {
        view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public void onTransitionPause(Transition transition) {

    }

    @Override
    public void onTransitionEnd(Transition transition) {

    }

    @Override
    public void onTransitionCancel(Transition transition) {

    }

    @Override
    public void onTransitionResume(Transition transition) {

    }
}
