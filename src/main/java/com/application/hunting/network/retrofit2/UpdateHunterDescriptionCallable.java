/*
 * Defers a hunter description update: call() hands the stored request to
 * dataSource.updateHunterDescription and returns that call's result unchanged.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHFeedUser;

import java.util.concurrent.Callable;

public final class UpdateHunterDescriptionCallable implements Callable {
    public final HuntingApiClient repository;
    public final EHFeedUser.UpdateHunterDescriptionRequest request;

    public UpdateHunterDescriptionCallable(HuntingApiClient repository, EHFeedUser.UpdateHunterDescriptionRequest updateHunterDescriptionRequest) {
        this.repository = repository;
        this.request = updateHunterDescriptionRequest;
    }

    @Override
    public final Object call() {
        EHFeedUser.UpdateHunterDescriptionRequest updateHunterDescriptionRequest = this.request;
        // The request object is held by reference, so edits made to it before call() runs change
        // what is sent.
        return this.repository.dataSource.updateHunterDescription(updateHunterDescriptionRequest);
    }
}
