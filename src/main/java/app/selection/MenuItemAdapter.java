/*
 * Adapts Android MenuItem objects for SelectionAdapter. createItem, called from the base
 * constructor, turns each menu item into a SelectionItem with its title, its icon and a color that
 * marks disabled entries.
 */
package app.selection;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import app.ui.callbacks.PopupMenuItemListener;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;

import java.util.List;

public final class MenuItemAdapter extends SelectionAdapter {

    public PopupMenuItemListener itemFactory;

    public MenuItemAdapter(List objects, int selectedIndex, SelectionListener listener) {
        super(objects, selectedIndex, listener);
    }

    @Override
    public SelectionItem createItem(Object object) {
        // Every object must be a MenuItem. Disabled items get gray text and an icon at half
        // opacity (alpha 128 of 255).
        MenuItem menuItem = (MenuItem) object;

        String title = menuItem.getTitle().toString();
        Drawable icon = menuItem.getIcon();
        boolean enabled = menuItem.isEnabled();
        Integer color = EasyhuntApp.appContext.getColor(
            enabled ? R.color.black : R.color.gray
        );
        if (icon != null) {
            int alpha = enabled ? 255 : 128;
            icon.setAlpha(alpha);
        }

        // Items are always created enabled, so a disabled menu item differs only in its colors.
        return new SelectionItem(title, color, icon, true);
    }
}
