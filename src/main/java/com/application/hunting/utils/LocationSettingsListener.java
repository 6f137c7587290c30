/*
 * An answer listener whose positive answer opens the system location settings from the dialog's
 * context. Other answers keep the adapter's behavior.
 */
package com.application.hunting.utils;

import android.content.Intent;

import app.dialogs2.AnswerListenerAdapter;

public final class LocationSettingsListener extends AnswerListenerAdapter {
    @Override
    public final void onPositiveAnswer(androidx.appcompat.app.AlertDialog dlg) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        dlg.getContext().startActivity(intent);
    }

    public LocationSettingsListener() {
        super(0);
    }
}
