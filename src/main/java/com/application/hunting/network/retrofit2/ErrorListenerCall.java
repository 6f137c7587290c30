/*
 * Callback request that, on failure, first reports API errors to an optional ApiCallback and then
 * hands the failure to ConsumerCallbackRequest's own handling.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import apicallback.ApiCallback;

public final class ErrorListenerCall extends ConsumerCallbackRequest {

    public final ApiCallback listener2;

    public ErrorListenerCall(HuntingApiClient apiClient, UserListSyncConsumer callback, ApiCallback listener) {
        // Only the client and the sync consumer reach the base constructor; its second and fourth
        // arguments are null.
        super(apiClient, null, callback, null);
        this.listener2 = listener;
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable throwable) {
        // The listener hears only EHAPIError failures, and only while present and not cancelled;
        // every throwable still reaches super afterwards.
        if (listener2 != null && !listener2.isCanceled() && (throwable instanceof EHAPIError)) {
            EHAPIError apiError = (EHAPIError) throwable;
            listener2.onError(apiError);
        }

        super.onFailure(call, throwable); // <--- just don't forget to call the overridden method from super
    }
}
