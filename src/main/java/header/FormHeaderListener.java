/*
 * Click handler for the tracker list header's button. It builds a popup menu anchored on the
 * tapped view, with two entries, and hands the chosen entry to a TrackerMenuHandler bound to the
 * same list fragment. The owner must be set and still attached to a context, or a click does
 * nothing.
 */
package header;

import android.view.Menu;
import android.view.View;
import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.R;
import com.application.hunting.ui.map.menu_forms.ETrackerListFragment;

import app.map.location.TrackerMenuHandler;
import app.ui.callbacks.ClickListener;
import localization.StringProvider;

/**
 * The header action of the tracker list: offers to add a tracker or a Garmin handheld.
 */
public final class FormHeaderListener implements ClickListener {
    public ETrackerListFragment owner;

    @Override
    public void onClick(View view) {
        // A fragment that is detached has no context, and the popup cannot be built without one,
        // so the click is dropped.
        if (owner == null || owner.getContext() == null) {
            return;
        }
        StringProvider stringProvider = StringProvider.getInstance();
        PopupMenu popupMenu = new PopupMenu(owner.getContext(), view);
        Menu menu = popupMenu.getMenu();
        // The order values 0 and 1 keep the tracker entry above the Garmin entry, and the item ids
        // are what the menu handler tells the two choices apart by.
        menu.add(Menu.NONE, R.id.action_add_etrack, 0, stringProvider.getString(R.string.text_add_etrack));
        menu.add(Menu.NONE, R.id.action_add_garmin_handheld, 1, stringProvider.getString(R.string.text_add_garmin_handheld));
        popupMenu.setOnMenuItemClickListener(new TrackerMenuHandler(owner));
        popupMenu.show();
    }
}
