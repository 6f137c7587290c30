/*
 * Dialog button listener that cancels its dialog whichever button was pressed, so the dialog's
 * cancel listener also runs.
 */
package com.application.hunting.activities;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
