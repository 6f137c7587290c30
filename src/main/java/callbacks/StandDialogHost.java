/*
 * Holds one Fragment reference, assigned once in the constructor and never checked for null.
 */
package callbacks;

import androidx.fragment.app.Fragment;

/**
 * The map screen that opened a stand dialog; the dialog clears the map selection through it when
 * it is dismissed.
 */
public final class StandDialogHost {
    public final Fragment host;

    public StandDialogHost(Fragment host) {
        this.host = host;
    }
}
