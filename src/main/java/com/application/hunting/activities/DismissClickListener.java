/*
 * Dialog button listener that dismisses its dialog without cancelling it, so no cancel listener is
 * invoked.
 */
package com.application.hunting.activities;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
