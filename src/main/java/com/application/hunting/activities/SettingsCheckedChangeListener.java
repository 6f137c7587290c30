/*
 * A single checked-change listener class for two kinds of target, chosen by kind. With kind 0 the
 * target is a LoginActivity, which receives the new checked state through setHuntModeChecked. With
 * any other kind the target is a MapSettingsFragment, which receives both the button and the
 * state. A target that does not match its kind throws ClassCastException on the first change.
 */
package com.application.hunting.activities;

import android.widget.CompoundButton;

import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;

public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public SettingsCheckedChangeListener(
        Object target, int kind
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(
        CompoundButton buttonView, boolean isChecked
    ) {
        switch (kind) {
            case 0:
                LoginActivity activity = (LoginActivity) target;
                String tag = LoginActivity.SUPPORT_DIALOG_TAG;
                activity.setHuntModeChecked(isChecked);

                break;
            default:
                ((MapSettingsFragment) target).onCompoundButtonChecked(buttonView, isChecked);
        }
    }
}
