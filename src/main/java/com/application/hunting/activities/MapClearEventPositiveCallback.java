package com.application.hunting.activities;

import di.AppComponent;

import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.events.map.StartHuntingEvent;

import java.io.Serializable;

/**
 * Stateless and Serializable. Each positive answer posts a new StartHuntingEvent on the component's
 * event bus.
 */
public final class MapClearEventPositiveCallback implements SimpleDialog.PositiveCallback, Serializable {

    @Override
    public void onPositiveAnswer() {
        AppComponent.getInstance().getEventBus().post(new StartHuntingEvent());
    }
}
