/*
 * Reuses the text dialog's layout and result unchanged, and swaps only the keyboard type.
 */
package com.application.hunting.dialogs;

import android.text.InputType;

/**
 * Asks for a new email address, prefilled with the current one. The positive button is off while
 * the app is offline (disablePositiveOffline).
 */
public class ChangeEmailDialog extends EditTextDialog {

    public static final String TAG = ChangeEmailDialog.class.getCanonicalName();

    @Override
    public final int getInputType() {
        // Without TYPE_TEXT_FLAG_CAP_WORDS, the base dialog's word capitalisation is dropped for
        // addresses.
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    }
}
