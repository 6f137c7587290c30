/*
 * Wraps an action bar object that the constructor casts to ToolbarActionBar, so any other action
 * bar type fails there with ClassCastException. f is captured once at construction, while p reads
 * the decor toolbar's overflow state on every call.
 */
package androidx.appcompat.app;

import android.view.Window;

/**
 * Reads appcompat's ToolbarActionBar, whose menu callback the shrinker merged into
 * app.ui.MenuPresenterCallback. The action bar class is package-private, so its window callback
 * (f) and overflow state (p) are read here, in its package.
 */
public final class i1_2 {
    public final Window.Callback f;
    public final ToolbarActionBar bar;

    public i1_2(Object actionBar) {
        bar = (ToolbarActionBar) actionBar;
        f = bar.mWindowCallback;
    }

    public boolean p() {
        return bar.mDecorToolbar.isOverflowMenuShowing();
    }
}
