/*
 * A runnable posted by DrawableUtils.updateToolbarItem. It applies visibility and enabled state to
 * the toolbar child view with the id, or else to the menu item with it. It then posts a
 * TextColorUpdater with the color resolved for the enabled state.
 */
package com.application.hunting.utils;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.application.hunting.EasyhuntApp;

public final class ToolbarItemUpdater implements Runnable {
    public final Toolbar toolbar;
    public final int viewId;
    public final boolean visible;
    public final boolean enabled;
    public final int enabledColorRes;
    public final int disabledColorRes;

    public ToolbarItemUpdater(Toolbar toolbar, int viewId, boolean visible, boolean enabled, int enabledColorRes, int disabledColorRes) {
        this.toolbar = toolbar;
        this.viewId = viewId;
        this.visible = visible;
        this.enabled = enabled;
        this.enabledColorRes = enabledColorRes;
        this.disabledColorRes = disabledColorRes;
    }

    @Override
    public final void run() {
        View view = this.toolbar.findViewById(this.viewId);

        // This variable is reused below to hold a color resource id, not only a visibility.
        int visibility;
        if (view != null) {
            visibility = this.visible ? View.VISIBLE : View.GONE;
            view.setVisibility(visibility);
            view.setEnabled(this.enabled);
        } else {
            MenuItem menuItem = this.toolbar.getMenu().findItem(this.viewId);
            if (menuItem != null) {
                menuItem.setVisible(this.visible);
                menuItem.setEnabled(this.enabled);
            }
        }

        // A color is chosen even when neither a view nor a menu item was found; the posted updater
        // then finds nothing and changes nothing.
        visibility = this.enabled ? this.enabledColorRes : this.disabledColorRes;
        int color = EasyhuntApp.appContext.getColor(visibility);
        this.toolbar.post(new TextColorUpdater(this.toolbar, this.viewId, color));
    }
}
