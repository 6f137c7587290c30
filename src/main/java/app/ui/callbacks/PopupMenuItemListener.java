/*
 * Bridges a click in the popup list to the helper's click listener and then closes the popup
 * window.
 */
package app.ui.callbacks;

import android.view.MenuItem;
import android.widget.PopupWindow;

import app.selection.MenuItemClickListener;

public final class PopupMenuItemListener implements MenuItemClickListener {

    public final PopupWindow popupWindow;

    public final PopupMenuHelper menuHelper;

    public PopupMenuItemListener(PopupMenuHelper popupMenuHelper, PopupWindow popupWindow2) {
        this.menuHelper = popupMenuHelper;
        this.popupWindow = popupWindow2;
    }

    @Override
    public final void onMenuItemClick(MenuItem menuItem) {
        MenuItemClickListener menuItemClickListener = this.menuHelper.itemClickListener;
        if (menuItemClickListener != null) {
            menuItemClickListener.onMenuItemClick(menuItem);
        }
        // The window is dismissed even when the helper has no click listener; that listener is
        // read at click time.
        this.popupWindow.dismiss();
    }
}
