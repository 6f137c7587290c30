/*
 * A runnable that colors one toolbar item with a resolved color int. A TextView found under the id
 * gets its text color set. Otherwise the menu item with that id has its title recolored through
 * DrawableUtils. ToolbarItemUpdater posts it after applying visibility and enabled state.
 */
package com.application.hunting.utils;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public final class TextColorUpdater implements Runnable {
    public final Toolbar toolbar;
    public final int viewId;
    public final int color;

    public TextColorUpdater(Toolbar toolbar, int viewId, int color) {
        this.toolbar = toolbar;
        this.viewId = viewId;
        this.color = color;
    }

    @Override
    public final void run() {
        View view = this.toolbar.findViewById(this.viewId);
        if (view instanceof TextView) {
            ((TextView)view).setTextColor(this.color);
        } else {
            DrawableUtils.setMenuItemTitleColor(this.toolbar.getMenu(), this.viewId, this.color);
        }

    }
}
