/*
 * Handles a completed position post. It marks that entry synced locally, resets the repository's
 * requestCount to 0 and may show a notification describing the position. It then schedules the
 * alive alarm.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.model.PositionEntry;
import app.hunting.dbupdate.AnimalRepository;
import notifications.NotificationManagerProvider;
import app.background.tasks.PositionTimerScheduler;

import java.util.function.Consumer;

public final class PostSuccessConsumer implements Consumer<Void> {
    public final HuntingApiClient repository;
    public final PositionEntry position;

    public PostSuccessConsumer(HuntingApiClient repository, PositionEntry positionEntry) {
        this.repository = repository;
        this.position = positionEntry;
    }

    @Override
    public final void accept(Void unused) {
        HuntingApiClient repository = this.repository;
        PositionEntry positionEntry = this.position;
        AnimalRepository.markPositionSynced(positionEntry.getId(), Boolean.TRUE);
        // requestCount lives on the HuntingApiClient passed in, so the reset is seen by everything
        // that uses that repository instance.
        repository.requestCount = 0;
        // The notification appears only when the post_location_show_notification resource is true;
        // the alarm is scheduled either way.
        if (EasyhuntApp.appContext.getResources().getBoolean(R.bool.post_location_show_notification)) {
            NotificationManagerProvider.showNotification(positionEntry.toDisplayString());
        }
        PositionTimerScheduler.scheduleAliveAlarm();
    }
}
