/*
 * Request for the start-up data: it gives ConsumerCallbackRequest InitialDataSuccess as the
 * success consumer and null as the last argument.
 */
package com.application.hunting.network.retrofit2;

import apicallback.ApiCallback;

/**
 * The start-up data request: InitialDataSuccess stores the answer, then the callback gets it.
 */
public final class InitialDataCallback extends ConsumerCallbackRequest {

    public InitialDataCallback(HuntingApiClient client, InitialDataSuccess success, ApiCallback callback) {
        super(client, callback, success, null);
    }
}
