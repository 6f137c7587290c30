/*
 * Holds a reference to one SimpleSelectionRowDialog, fixed at construction.
 */
package app.dialogs2;

import com.application.hunting.dialogs.SimpleSelectionRowDialog;

public final class SelectionRowDialogHolder {
    public final SimpleSelectionRowDialog dialog;
    public SelectionRowDialogHolder(SimpleSelectionRowDialog dialog) {
        this.dialog = dialog;
    }
}
