/*
 * Handles the reply to a secrets request for the map fragment. Either way it clears the fragment's
 * hereTokenRequested flag so another request can be made. When the response holds a non-empty
 * token, it also posts a LocationTracker event on the app bus.
 */
package app.hunting.map;

import app.measurement.LocationTracker;

import apicallback.BaseApiCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.SecretsResponse;

import eh.StringUtils;

public final class ReportSubmitCallback2 extends BaseApiCallback {
    public final HuntingMapFragment owner;
    public ReportSubmitCallback2(HuntingMapFragment owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    public void onError(EHAPIError error) {
        owner.hereTokenRequested = false;
    }

    @Override
    public void onSuccess(Object data) {
        SecretsResponse result = (SecretsResponse) data;
        owner.hereTokenRequested = false;
        if (!StringUtils.isEmpty(result.getToken())) {
            EasyhuntApp.eventBus.post(new LocationTracker());
        }
    }
}
