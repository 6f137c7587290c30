/*
 * Both fields are mutable and unset until filled; labels[i] belongs to the menu's child at index
 * i.
 */
package floatingmenu;

import android.view.ViewGroup;

/**
 * The floating action menu and its buttons' original label texts, by child index, kept so the
 * labels can be translated again after a language change.
 */
public final class FloatingMenuLabels {
    public ViewGroup menu;
    public String[] labels;
}
