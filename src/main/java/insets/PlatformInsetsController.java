/*
 * Lazily obtains and caches the platform WindowInsetsController for a view.
 */
package insets;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * Window insets control from API 30, through the platform's WindowInsetsController. It is taken
 * from the view when none was given.
 */
public final class PlatformInsetsController {
    public View view;
    public WindowInsetsController insetsController;

    public PlatformInsetsController(View view) {
        this.view = view;
    }

    public WindowInsetsController getController() {
        // A null answer is not cached, so a later call tries again, for example once the view is
        // attached.
        if (insetsController == null && view != null) {
            insetsController = view.getWindowInsetsController();
        }
        return insetsController;
    }
}
