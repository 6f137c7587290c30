/*
 * Handles both answers of a checkbox dialog about background data. Either answer stores the
 * checkbox state under the "backgroundDataNeverShowAgainPref" preference. The positive answer then
 * also opens the system screen for ignoring background data restrictions. The dialog passed in
 * must be the one whose checkbox is read.
 */
package com.application.hunting.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.application.hunting.AppPreferences;
import com.application.hunting.BooleanPrefs;
import com.application.hunting.dialogs.SimpleCheckboxDialog;

import app.dialogs2.AnswerListenerAdapter;

public final class BackgroundDataListener extends AnswerListenerAdapter {
    public final Context context;
    public final SimpleCheckboxDialog dialog;

    public BackgroundDataListener(Context context, SimpleCheckboxDialog dialog) {
        super(0);
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveAnswer(androidx.appcompat.app.AlertDialog dlg) {
        boolean checked = this.dialog.isCheckBoxChecked();
        BooleanPrefs.putBoolean2(AppPreferences.prefs, "backgroundDataNeverShowAgainPref", checked);
        // The settings intent is aimed at this app by a package: URI built from its package name.
        String packageUri = "package:" + this.context.getPackageName();
        Intent intent = new Intent("android.settings.IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS");
        intent.setData(Uri.parse(packageUri));
        dlg.getContext().startActivity(intent);
    }

    @Override
    public final void onNegativeAnswer(androidx.appcompat.app.AlertDialog dlg) {
        boolean checked = this.dialog.isCheckBoxChecked();
        BooleanPrefs.putBoolean2(AppPreferences.prefs, "backgroundDataNeverShowAgainPref", checked);
    }
}
