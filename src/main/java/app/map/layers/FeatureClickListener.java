/*
 * Forwards two kinds of clicks to the object it wraps. A feature click opens that item's info
 * window on the notes layer at z-index 100. A view click does nothing unless the form validates.
 * Then a conversation id of 0 packs subject, message text and selected users into a
 * UserListPresenter on a new UserListMenuFragment and posts it as a ShowFormEvent on the app event
 * bus, while any other id calls sendMessage directly.
 */
package app.map.layers;

import android.view.View;

import com.application.hunting.EasyhuntApp;

import java.util.ArrayList;

import app.map.markers2.MapMarkerItem;
import app.map.markers2.MarkerSource;
import app.ui.callbacks.ClickListener;
import syledor.menu.SyledorCreateMenuFragment;
import syledor.menu.UserListMenuFragment;
import syledor.menu.UserListPresenter;
import menuevents.ShowFormEvent;

/**
 * Serves two roles. target must be a NotesLayer for onFeatureClick and an
 * SyledorCreateMenuFragment for onClick, or the cast throws ClassCastException.
 */
public final class FeatureClickListener implements MarkerSource, ClickListener {

    /**
     * Held untyped; each callback casts it to the type that callback needs.
     */
    public final Object target;

    public FeatureClickListener(Object target) {
        this.target = target;
    }

    @Override
    public void onFeatureClick(MapMarkerItem item) {
        NotesLayer madapter = (NotesLayer) target;

        madapter.showInfoWindow(item, 100.0f);
    }

    @Override
    public void onClick(View v) {
        SyledorCreateMenuFragment menuFragment = (SyledorCreateMenuFragment) target;

        if (menuFragment.validateInput()) {
            if (menuFragment.getConversationId() == 0) {
                String subject = menuFragment.subjectEditText.getText().toString();
                String htmlMessage = menuFragment.messageEditText.getText().toString();
                ArrayList selectedUsers = menuFragment.userSelection.selectedUsers;

                UserListMenuFragment menu = new UserListMenuFragment();
                menu.searchFilter = new UserListPresenter(subject, htmlMessage, selectedUsers);
                EasyhuntApp.eventBus.post(new ShowFormEvent(menu, false));
            } else {
                menuFragment.sendMessage();
            }
        }
    }
}
