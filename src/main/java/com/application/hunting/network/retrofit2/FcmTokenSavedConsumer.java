/*
 * On completion, records in the shared preferences that the FCM token was saved, by setting
 * fcmTokenSavedPref to true.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.BooleanPrefs;

import java.util.function.Consumer;

public final class FcmTokenSavedConsumer implements Consumer<Void> {
    public FcmTokenSavedConsumer() {
    }

    @Override
    public final void accept(Void unused) {
        BooleanPrefs.putBoolean2(AppPreferences.prefs, "fcmTokenSavedPref", true);
    }
}
