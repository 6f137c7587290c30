/*
 * Immutable value for one row of a SelectionAdapter. It holds either a plain title or a spannable
 * title, plus an optional icon, a text color and an enabled flag. The shorter plain-title
 * constructors delegate to the four-argument one with a null icon or color and enabled set to
 * true. The spannable constructor leaves title and icon null.
 */
package app.selection;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

public final class SelectionItem {
    public final String title;
    public final SpannableStringBuilder spannableTitle;
    public final Drawable icon;
    public final Integer color; // if null, we use the default color
    public final boolean enabled;

    public SelectionItem(String title) {
        this (title, null, null, true);
    }

    public SelectionItem(String title, Integer color) {
        this (title, color, null, true);
    }

    public SelectionItem(String title, Drawable icon) {
        this (title, null, icon, true);
    }

    public SelectionItem(SpannableStringBuilder spannableTitle, Integer color) {
        this.enabled = true;
        this.title = null;
        this.spannableTitle = spannableTitle;
        this.color = color;
        this.icon = null;
    }

    public SelectionItem(String title, Integer color, Drawable icon, boolean enabled) {
        this.title = title;
        this.color = color;
        this.icon = icon;
        this.enabled = enabled;
        this.spannableTitle = null;
    }
}
