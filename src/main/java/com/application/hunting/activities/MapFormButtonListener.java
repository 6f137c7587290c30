/*
 * Press-and-hold control for the map. While the button is pressed, the form fragment of the
 * activity's active menu is flagged as visible to the user. On release it is flagged hidden again
 * and a TrackingUpdatedEvent is posted. Nothing happens when there is no active menu fragment or
 * it has no form fragment.
 */
package com.application.hunting.activities;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.ui.ActiveMenuFragment;

import touch.TouchListener;
import events.TrackingUpdatedEvent;

public final class MapFormButtonListener extends TouchListener {
    public final MapActivity activity;

    public MapFormButtonListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressed(View v) {
        ActiveMenuFragment activeMenuFragment = activity.activeMenuFragment;
        if (activeMenuFragment != null) {
            androidx.fragment.app.Fragment formFragment = activeMenuFragment.getFormFragment();

            if (formFragment != null) {
                formFragment.setUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onReleased(View v) {
        ActiveMenuFragment activeMenuFragment = activity.activeMenuFragment;
        if (activeMenuFragment != null) {
            androidx.fragment.app.Fragment formFragment = activeMenuFragment.getFormFragment();

            if (formFragment != null) {
                formFragment.setUserVisibleHint(false);
            }
            // The tracking event is posted only when the active menu still has a form fragment at
            // release time.
            if (activity.activeMenuFragment.getFormFragment() != null) {
                EasyhuntApp.eventBus.post(new TrackingUpdatedEvent());
            }
        }
    }
}
