/*
 * Serializable SimpleDialog positive-answer callback that only calls the static
 * MapActivity.startHunting().
 */
package com.application.hunting.activities;

import com.application.hunting.dialogs.SimpleDialog;

import java.io.Serializable;

public final class MapStaticPositiveCallback implements SimpleDialog.PositiveCallback, Serializable {
    @Override
    public final void onPositiveAnswer() {
        MapActivity.startHunting();
    }
}
