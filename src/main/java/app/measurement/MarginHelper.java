/*
 * A static helper whose one method copies a view's margins into a Rect.
 */
package app.measurement;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Reads a view's margins for the sticky header layout.
 */
public final class MarginHelper {

    /** The view's margins as left, top, right, bottom; all 0 when it has no margin layout params. */
    public static Rect getMargins(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A null params or params without margins fails instanceof, so such views yield an empty
        // Rect of all zeros.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            return new Rect(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        return new Rect();
    }
}
