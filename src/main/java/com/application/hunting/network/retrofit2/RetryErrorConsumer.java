/*
 * Handles a failed position upload: marks the position as not synced in the local repository and
 * counts the failure on the shared client, posting SendPositionFailedEvent each sixth time.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.PositionEntry;

import java.util.function.Consumer;

import app.hunting.dbupdate.AnimalRepository;
import errorevents.SendPositionFailedEvent;

public final class RetryErrorConsumer implements Consumer {
    public final HuntingApiClient apiClient;
    public final PositionEntry position;

    public RetryErrorConsumer(HuntingApiClient apiClient, PositionEntry position) {
        this.apiClient = apiClient;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        EHAPIError error = (EHAPIError) obj;
        HuntingApiClient apiClient = this.apiClient;
        error.toString();
        AnimalRepository.markPositionSynced(this.position.getId(), Boolean.FALSE);
        // After six failures in a row, notify and start counting again
        if (++apiClient.requestCount == 6) {
            EasyhuntApp.eventBus.post(new SendPositionFailedEvent());
            apiClient.requestCount = 0;
        }
    }
}
