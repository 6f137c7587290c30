/*
 * Callback interface that receives a single clicked MenuItem.
 */
package app.selection;

import android.view.MenuItem;

public interface MenuItemClickListener {
    void onMenuItemClick(MenuItem menuItem);
}
