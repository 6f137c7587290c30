/*
 * Decides which battery warning to show while SendPositionToServerService runs, and tracks the
 * shown one through the tag in d so that only one is on screen at a time. a() checks three
 * conditions in a fixed order and shows only the first one that holds and is not turned off by its
 * never-show-again preference. Each dialog gets its own callback object for its buttons. dismiss()
 * removes the tracked dialog and clears d, which lets the next a() show a warning again.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.application.hunting.timers.SendPositionToServerService;

import java.util.Locale;

import app.battery.BatteryHandlerRegistry;
import app.battery.BatterySaverSettingsAction;
import app.battery.StandardBatterySaverAction;
import app.battery.WrongStandbyBucketDialogAction;
import app.battery.XiaomiBatteryHandler;

/**
 * Own code the shrinker moved into this package: the map screen's holder of the battery warning
 * it shows (the standby bucket, battery saver or doze, and the phone maker's battery saver). d is
 * that dialog's tag, saved and restored with the activity's state.
 */
public final class c_2 {
    public final FragmentActivity activity;
    /**
     * Typed Object, but only ever given Strings or null here; every read casts it back to String.
     * Null means no warning is tracked.
     */
    public Object d;

    public c_2(FragmentActivity activity, String tag) {
        this.activity = activity;
        this.d = tag;
    }

    /**
     * While hunting mode runs, shows the first warning whose condition holds and whose "never show
     * again" preference is off; nothing while a warning is still shown.
     */
    public void a() {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Returns early when the service flag is off, when state is saved (showing would throw),
        // or when the tracked dialog is still added. After a rotation, the restored tag finds the
        // restored dialog, so no copy is shown.
        if (!SendPositionToServerService.running || fm.isStateSaved()
                || d != null && u7_2.c((DialogFragment) fm.findFragmentByTag((String) d))) {
            return;
        }
        PowerManager power = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // String.valueOf turns a null maker into "null". Locale.ROOT keeps the lower-casing
        // independent of the device language, so "Xiaomi" becomes "xiaomi" everywhere.
        String manufacturer = String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        SimpleCheckboxDialog dialog;
        if (AppPreferences.prefs.getBoolean("wrongAppStandbyBucketPref", false)
                && !AppPreferences.prefs.getBoolean("wrongAppStandbyBucketNeverShowAgainPref", false)) {
            dialog = create(R.string.warning_standby_bucket_message, R.string.ok_button, "");
            dialog.setCallbacks(new WrongStandbyBucketDialogAction(dialog));
            show(dialog, "WrongStandbyBucket");
        } else if ((power.isPowerSaveMode() || power.isDeviceIdleMode() && !power.isIgnoringBatteryOptimizations(activity.getPackageName()))
                && !AppPreferences.prefs.getBoolean("standardBatterySaverNeverShowAgainPref", false)) {
            dialog = create(R.string.warning_battery_saver_message, R.string.warning_open_settings_button, activity.getString(R.string.cancel_button));
            dialog.setCallbacks(new StandardBatterySaverAction(dialog));
            show(dialog, "StandardBatterySaver");
        } else if (BatteryHandlerRegistry.handlers.get(manufacturer) != null
                && !AppPreferences.prefs.getBoolean("batterySaverNeverShowAgainPref", false)) {
            dialog = create(R.string.warning_vendor_battery_saver_message, R.string.warning_open_settings_button, activity.getString(R.string.cancel_button));
            dialog.setCallbacks(new BatterySaverSettingsAction((XiaomiBatteryHandler) BatteryHandlerRegistry.handlers.get(manufacturer), manufacturer, dialog));
            show(dialog, "BatterySaverSettings");
        }
    }

    private SimpleCheckboxDialog create(int messageId, int okId, String cancelText) {
        return SimpleCheckboxDialog.newInstance(activity.getString(R.string.dialog_warning_title), activity.getString(messageId),
                activity.getString(R.string.never_show_again_checkbox), false, activity.getString(okId), cancelText, null);
    }

    private void show(SimpleCheckboxDialog dialog, String name) {
        // The tag is stored before showing so that a later a() or dismiss() finds this dialog; for
        // example "com.application.hunting.dialogs.SimpleCheckboxDialog:StandardBatterySaver".
        d = "com.application.hunting.dialogs.SimpleCheckboxDialog:".concat(name);
        dialog.show(activity.getSupportFragmentManager(), (String) d);
    }

    /**
     * Dismisses the dialog shown under the tag, if it is still there, and forgets the tag.
     */
    public void dismiss() {
        if (d != null) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag((String) d);
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
            // Cleared even when no fragment was found, so the next a() is free to show a warning.
            d = null;
        }
    }
}
