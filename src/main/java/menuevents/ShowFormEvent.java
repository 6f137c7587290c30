/*
 * Immutable event that pairs the form fragment with the navigation flag.
 * FragmentNavigator.navigate always posts it with openNavigation false.
 */
package menuevents;

import androidx.fragment.app.Fragment;

/**
 * Opens a form in the map menu. With openNavigation the open forms are closed first and the
 * drawer is opened, so the form starts from the root menu.
 */
public final class ShowFormEvent {
    public final Fragment fragment;
    public final boolean openNavigation;

    public ShowFormEvent(Fragment fragment, boolean openNavigation) {
        this.fragment = fragment;
        this.openNavigation = openNavigation;
    }
}
