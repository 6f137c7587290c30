/*
 * SelectionListener that turns a row pick into an IntHolder event on the app event bus;
 * reselecting the marked row posts the same event.
 */
package selection;

import app.dialogs2.IntHolder;
import app.selection.SelectionListener;

import com.application.hunting.EasyhuntApp;

/**
 * Row listener of the hunter role list (RoleFragment): the picked row index goes to MapActivity
 * in an IntHolder, which stores or sends the role and closes the form.
 */
public final class SelectionHandler implements SelectionListener {

    @Override
    public void onItemSelected(int index) {
        // A new holder is made for each pick, so each posted event carries its own index.
        IntHolder event = new IntHolder();
        event.value = index;
        EasyhuntApp.eventBus.post(event);
    }

    /** The role already marked is sent (or kept) and the form closed as for any other pick. */
    @Override
    public void onItemReselected(int index) {
        onItemSelected(index);
    }
}
