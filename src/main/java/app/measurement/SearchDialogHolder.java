/*
 * Holds one DialogFragment so the list rows can reach the dialog they are shown in.
 */
package app.measurement;

import androidx.fragment.app.DialogFragment;

/**
 * Gives the rows of the map-object list their dialog: a tap centres the map on the object and
 * closes it.
 */
public final class SearchDialogHolder {
    public final DialogFragment dialog;

    public SearchDialogHolder(DialogFragment dialog) {
        this.dialog = dialog;
    }
}
