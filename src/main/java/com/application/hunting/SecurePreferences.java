/*
 * Singleton wrapper around an androidx EncryptedSharedPreferences file named "secure_prefs". Keys
 * are encrypted with AES256_SIV and values with AES256_GCM under a master key. Every read and
 * write goes through getEncryptedPrefs, which builds the store once on first use with the context
 * from AppComponent. saveAuthToken splits login state across two stores: the token goes here, and
 * its expiry goes into the plain AppPreferences file, where AppPreferences.isLoggedIn reads both.
 */
package com.application.hunting;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import di.AppComponent;
import androidx.security.crypto.MasterKey.Builder;

public final class SecurePreferences {

    public static final SecurePreferences INSTANCE = new SecurePreferences();
    /**
     * Null until the first getEncryptedPrefs call, then reused for all later calls.
     */
    public SharedPreferences encryptedPrefs;

    public String getString2(String key, String defaultValue) {
        return getEncryptedPrefs().getString(key, defaultValue);
    }

    public void putString2(String key, String value) {
        getEncryptedPrefs().edit().putString(key, value).apply();
    }

    public void remove2(String key) {
        getEncryptedPrefs().edit().remove(key).apply();
    }

    /**
     * synchronized so concurrent first calls build the store only once.
     */
    public synchronized SharedPreferences getEncryptedPrefs() {
        if (encryptedPrefs == null) {
            Context appContext = AppComponent.getInstance().getContext();
            try {
                MasterKey.Builder masterKey = new MasterKey.Builder(appContext);
                masterKey.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);

                encryptedPrefs = EncryptedSharedPreferences.create(
                        appContext, "secure_prefs",
                        masterKey.build(),
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );
            } catch (Exception ex) {
                // Any failure while building the key or store is rethrown unchecked, so every
                // caller of the getters and setters can throw at that point.
                throw new RuntimeException(ex);
            }
        }
        return encryptedPrefs;
    }

    public void saveAuthToken(String token) {
        putString2("X_AUTH_TOKEN", token);
        // Example: a token saved at time T counts as logged in until just before T +
        // EasyhuntApp.EXPIRATION_TIME.
        long expirationTime = System.currentTimeMillis() + EasyhuntApp.EXPIRATION_TIME;
        AppPreferences.getPrefs().edit().putLong("xAuthTokenExpirationTime", expirationTime).apply();
    }

}
