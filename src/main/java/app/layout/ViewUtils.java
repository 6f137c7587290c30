/*
 * Static helpers that inflate a layout with an inflater taken from a view group's context, and
 * that join two strings.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewUtils {
    public static View inflateView(ViewGroup viewGroup, int layoutId, ViewGroup root, boolean attachToRoot) {
        // The inflater's context comes from viewGroup, while root and attachToRoot decide the
        // layout params and attachment; viewGroup and root may be different views.
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        return layoutInflater.inflate(layoutId, root, attachToRoot);
    }

    public static String concat(String base, String addition) {
        return new StringBuilder(base).append(addition).toString();
    }
}
