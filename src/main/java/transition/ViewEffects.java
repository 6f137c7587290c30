/*
 * Thin wrapper over View's transition-alpha accessors: getAlpha is called through the shared IMPL
 * instance, while setAlpha is static.
 */
package transition;

import android.view.View;

/**
 * Reads and sets a view's transition alpha, the alpha a transition applies on top of the view's
 * own.
 */
public final class ViewEffects {

    public static final ViewEffects IMPL = new ViewEffects();

    public float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public static void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
