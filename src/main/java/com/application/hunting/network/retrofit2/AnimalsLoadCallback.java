/*
 * Chained callback: when the earlier step succeeds, its result is ignored and a second request is
 * started whose body, an animal list, is saved through AnimalRepository before next is told. On an
 * error the chain stops and next gets the error.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.List;

import apicallback.ApiCallback;
import app.hunting.dbupdate.AnimalRepository;

/**
 * Second step of HuntingApiClient.loadReportDependencies: once the hunt types are stored, the
 * animals are fetched and stored, and then the caller's callback hears that they are (it gets no
 * value: its callers take Void). The report
 * screens, the report item form and the chat name both. An error ends the chain at the caller's
 * callback.
 */
public final class AnimalsLoadCallback implements ApiCallback {
    public final HuntingApiClient client;
    public final ApiCallback next;

    public AnimalsLoadCallback(HuntingApiClient client, ApiCallback next) {
        this.client = client;
        this.next = next;
    }

    @Override
    public void onSuccess(Object result) {
        ConsumerCallbackRequest request = new ConsumerCallbackRequest(client, next,
                animals -> AnimalRepository.saveList((List) animals), new NullListFunction());
        request.setActive(true);
        // ApiNoArgCallable builds the animals call from the client; next is also passed, so it
        // receives the Retrofit call and can cancel it.
        RequestExecutor.execute(new ApiNoArgCallable(client), request, next);
    }

    @Override
    public void onError(EHAPIError error) {
        // next may be null, and then the error is dropped here.
        if (next != null) {
            next.onError(error);
        }
    }
}
