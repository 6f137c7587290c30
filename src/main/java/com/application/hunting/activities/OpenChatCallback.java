/*
 * Whether the list request succeeds or fails, asks the map activity to open the chat or report
 * screen. The received list and the error are not examined.
 */
package com.application.hunting.activities;

import com.application.hunting.network.error.EHAPIError;

import java.util.List;

import apicallback.BaseApiCallback;

public final class OpenChatCallback extends BaseApiCallback<List<?>> {
    public final MapActivity activity;

    public OpenChatCallback(MapActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<?> response) {
        activity.openChatOrReport();
    }

    @Override
    public void onError(EHAPIError error) {
        activity.openChatOrReport();
    }
}
