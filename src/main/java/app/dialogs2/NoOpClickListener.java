/*
 * Button handler that does nothing, leaving the alert dialog's own dismissal on click as the only
 * effect.
 */
package app.dialogs2;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener() {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
