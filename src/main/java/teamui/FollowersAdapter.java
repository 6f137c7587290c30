/*
 * Adapts a raw list of team users to the shared single-choice list. The base adapter keeps the
 * list, the selected index and the listener, and createItem turns each element into a row.
 */
package teamui;

import app.selection.SelectionAdapter;
import app.selection.SelectionItem;
import app.selection.SelectionListener;

import com.application.hunting.dao.EHUser;

import java.util.List;

/**
 * Team users as a single-choice list (UserListFragment): one row per user, titled with the full
 * name.
 */
public final class FollowersAdapter extends SelectionAdapter {

    public FollowersAdapter(List users, int selectedIndex, SelectionListener listener) {
        super(users, selectedIndex, listener);
    }

    @Override
    public SelectionItem createItem(Object object) {
        // Every element must be an EHUser; anything else throws ClassCastException here.
        return new SelectionItem(((EHUser) object).getFullName());
    }
}
