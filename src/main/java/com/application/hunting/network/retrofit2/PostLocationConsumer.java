/*
 * On accept, optionally shows a notification with the position's display text, schedules the alive
 * alarm, and broadcasts the position's hunt role on the app event bus as a HunterRoleChangedEvent.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.model.PositionEntry;
import com.application.hunting.network.model.UserPosition;
import com.application.hunting.network.model.UserPosition$HunterRole;

import app.background.tasks.PositionTimerScheduler;

import notifications.NotificationManagerProvider;

import roleevents.HunterRoleChangedEvent;

import java.util.function.Consumer;

public final class PostLocationConsumer implements Consumer<Void> {

    public final PositionEntry position;

    public PostLocationConsumer(PositionEntry position) {
        this.position = position;
    }

    @Override
    public void accept(Void aVoid) {
        // The notification appears only when the post_location_show_notification boolean resource
        // is true; the alarm and role event follow either way.
        if (EasyhuntApp.appContext.getResources().getBoolean(R.bool.post_location_show_notification)) {
            NotificationManagerProvider.showNotification(position.toDisplayString());
        }

        PositionTimerScheduler.scheduleAliveAlarm();

        // The role string is converted with toHunterRole before it is set on the event.
        final String hunterRole = position.getHuntRole();
        HunterRoleChangedEvent evt = new HunterRoleChangedEvent();
        evt.role = UserPosition$HunterRole.toHunterRole(hunterRole);
        EasyhuntApp.eventBus.post(evt);
    }
}
