/*
 * Reads a view's elevation as its getZ() value, which combines elevation and translationZ.
 */
package transition;

import android.view.View;

public abstract class ViewElevation {
    public static float getElevation(View v) {
        return v.getZ();
    }
}
