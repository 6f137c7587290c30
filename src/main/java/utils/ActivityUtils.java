/*
 * Finds the FragmentActivity behind a context by walking down its chain of ContextWrapper base
 * contexts.
 */
package utils;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * The activity a context belongs to, found through its wrappers, or null (an application
     * context has none).
     */
    public static FragmentActivity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            // Each step unwraps one layer, for example a ContextThemeWrapper around the activity.
            // A plain Activity that is not a FragmentActivity is unwrapped as well, so it yields
            // null.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
