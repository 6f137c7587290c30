/*
 * Sets or clears system UI visibility flags on a view.
 */
package legacyinsets;

import android.view.View;

/**
 * Window insets control before API 30, through the view's system UI flags.
 */
public final class LegacyInsetsController {
    public final View view;

    public LegacyInsetsController(View view) {
        this.view = view;
    }

    public void setSystemUiFlags(int flags, boolean set) {
        int current = view.getSystemUiVisibility();
        // Only the given bits change. For example, with current flags 0b0110, setting 0b0001 gives
        // 0b0111, and clearing 0b0100 gives 0b0010.
        view.setSystemUiVisibility(set ? current | flags : current & ~flags);
    }
}
