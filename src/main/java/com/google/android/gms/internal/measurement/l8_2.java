/*
 * Serves two roles, chosen by the constructor. Made with an int, adapter is null and only the
 * insets callback does anything. Made with a MenuItemAdapter, the MenuItem of a selected row goes
 * to the adapter's itemFactory.
 */
package com.google.android.gms.internal.measurement;

import android.view.MenuItem;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.selection.MenuItemAdapter;
import app.selection.SelectionListener;

/**
 * Two small listeners of the app that the shrinker merged into one class (and moved here):
 * - as an insets listener on a screen's root view (made with null or a kind number), it keeps the
 *   content clear of the system bars by padding the view with their insets;
 * - as the selection listener of a popup's MenuItemAdapter, it hands the clicked row's MenuItem to
 *   the adapter's click listener.
 */
public final class l8_2 implements OnApplyWindowInsetsListener, SelectionListener {

    public final MenuItemAdapter adapter;

    public l8_2(int kind) {
        this.adapter = null;
    }

    public l8_2(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // setPadding replaces any padding from the layout; a 24 px status bar and a 48 px
        // navigation bar give padding (0, 24, 0, 48). The insets are returned unconsumed, so they
        // continue to be dispatched.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return windowInsets;
    }

    @Override
    public void onItemSelected(int index) {
        // With a null adapter nothing happens; index must lie within adapter.objects, whose
        // entries are cast to MenuItem.
        MenuItem item = adapter != null ? (MenuItem) adapter.objects.get(index) : null;
        // A disabled row stays clickable (MenuItemAdapter) but does nothing: the menus disable
        // what the team's tier may not do
        if (item != null && item.isEnabled()) {
            adapter.itemFactory.onMenuItemClick(item);
        }
    }
}
