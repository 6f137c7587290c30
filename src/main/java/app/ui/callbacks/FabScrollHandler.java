/*
 * State for hiding a floating action button on scroll: the current and previous scroll offsets,
 * hidden and animating flags, and the screen height in pixels, read once from the app context at
 * construction.
 */
package app.ui.callbacks;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import di.AppComponent;
import scroll.ScrollCallback;

public final class FabScrollHandler implements ScrollCallback {

    public int scrollY;

    public int lastScrollY;

    public boolean isHidden = false;

    public boolean isAnimating = false;

    public final int screenHeight;

    public final FloatingActionButton fab;

    public FabScrollHandler(FloatingActionButton floatingActionButton) {
        this.screenHeight = AppComponent.getInstance().getContext().getResources().getDisplayMetrics().heightPixels;
        this.fab = floatingActionButton;
    }

}
