/*
 * Passes menu mode changes to a Window.Callback taken from an i1_2 built around context, and
 * leaves item selection unhandled.
 */
package app.ui;

import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.i1_2;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuPresenterCallback implements MenuBuilder.Callback {
    public final Object context;

    public MenuPresenterCallback(Object context) {
        this.context = context;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        i1_2 delegate = new i1_2(context);
        Window.Callback callback = delegate.f;
        // When p() is true the panel is reported closed. Otherwise it is reported opened only if
        // onPreparePanel accepts the menu.
        if (delegate.p()) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder subMenu, MenuItem item) {
        // Returning false leaves the item unconsumed.
        return false;
    }
}
