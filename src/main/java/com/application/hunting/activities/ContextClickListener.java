/*
 * Handles a click in one of two ways, chosen by the action code. Code 0 treats the target as a
 * LoginActivity: it hides the translation-failure layout and the retry button, then posts a
 * TranslationRetryEvent on the app event bus. Any other code treats the target as a
 * CropImageActivity and closes it.
 */
package com.application.hunting.activities;

import android.app.Activity;
import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.soundcloud.android.crop.CropImageActivity;

import translation.TranslationRetryEvent;

public final class ContextClickListener implements View.OnClickListener {
    public final int action;
    public final Activity target;

    public ContextClickListener(Activity activity, int i) {
        this.action = i;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Activity activity = this.target;
        // The action code fixes which activity type the target must be, so a mismatched pair fails
        // at the cast.
        switch (i) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) activity;
                String str = LoginActivity.SUPPORT_DIALOG_TAG;
                loginActivity.binding.translationFailedLayout.setVisibility(View.GONE);
                loginActivity.binding.tryAgainButton.setVisibility(View.GONE);
                EasyhuntApp.eventBus.post(new TranslationRetryEvent());
                return;
            default:
                CropImageActivity cropImageActivity = (CropImageActivity) activity;
                // Result code 0 is Activity.RESULT_CANCELED, so the crop screen reports a cancel
                // to its caller.
                cropImageActivity.setResult(0);
                cropImageActivity.finish();
                return;
        }
    }
}
