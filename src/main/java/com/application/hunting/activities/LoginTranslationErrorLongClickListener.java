/*
 * On long click, shows a SimpleDialog titled "Translation Error" with the kind and cause of the
 * error in the sticky TranslationErrorEvent on the event bus. The dialog tag is SimpleDialog.TAG
 * followed by "TranslationError". The long click is always consumed.
 */
package com.application.hunting.activities;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.error.EHAPIError;

import translation.TranslationErrorEvent;

public final class LoginTranslationErrorLongClickListener implements View.OnLongClickListener {
    public final LoginActivity loginActivity;

    public LoginTranslationErrorLongClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        String str = LoginActivity.SUPPORT_DIALOG_TAG;
        String str2 = SimpleDialog.TAG;
        String str3 = "TranslationError";
        String stringBuilder = new StringBuilder(str2).append(str3).toString();
        TranslationErrorEvent errorEvent = (TranslationErrorEvent) EasyhuntApp.eventBus.getStickyEvent(TranslationErrorEvent.class);
        // With no sticky event, or an event without an error, the message passed to the dialog is
        // null.
        EHAPIError eHAPIError = errorEvent != null ? errorEvent.error : null;
        String format = eHAPIError != null ? String.format("Kind: %s\n\nMessage: %s", new Object[]{eHAPIError.getErrorType(), eHAPIError.getCause()}) : null;
        LoginActivity loginActivity = this.loginActivity;
        SimpleDialog.create("Translation Error", format, loginActivity.getString(android.R.string.ok), "", -1, null).show(loginActivity.getSupportFragmentManager(), stringBuilder);
        return true;
    }
}
