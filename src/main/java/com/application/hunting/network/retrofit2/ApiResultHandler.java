/*
 * One Consumer with two behaviours picked by the final mode field: the no-argument constructor
 * sets 0 and the one-argument constructor sets 1. accept(Object) switches on mode and casts its
 * argument to the type that mode needs, so passing the wrong type throws ClassCastException.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.SecurePreferences;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.SecretsResponse;
import eh.StringUtils;

import java.util.function.Consumer;

// Mode 0 handles an API error; any other mode stores the map access tokens.
public final class ApiResultHandler implements Consumer {
    public final int mode;

    public ApiResultHandler() {
        this.mode = 0;
    }

    public ApiResultHandler(HuntingApiClient repository) {
        this.mode = 1;
    }

    private void invoke(SecretsResponse secretsResponse) {
        // A null response is skipped, and each token is written only when StringUtils reports it
        // non-empty. An empty field leaves that key untouched.
        if (secretsResponse != null) {
            if (!StringUtils.isEmpty(secretsResponse.getMapboxAccessToken())) {
                SecurePreferences.INSTANCE.putString2("MAPBOX_ACCESS_TOKEN", secretsResponse.getMapboxAccessToken());
            }
            if (!StringUtils.isEmpty(secretsResponse.getHereAccessToken())) {
                SecurePreferences.INSTANCE.putString2("HERE_ACCESS_TOKEN", secretsResponse.getHereAccessToken());
                // The expiry is recorded only along with a new HERE token, as the current time
                // plus hereTokenValidity minus hereTokenSafetyMargin. It therefore falls one
                // safety margin earlier than the full validity would give.
                AppPreferences.getPrefs().edit().putLong("hereAccessTokenExpirationTime", (System.currentTimeMillis() + EasyhuntApp.hereTokenValidity) - EasyhuntApp.hereTokenSafetyMargin).apply();
            }
        }
    }

    private void accept(EHAPIError it) {
        it.toString();
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                accept((EHAPIError) obj);
                return;
            default:
                invoke((SecretsResponse) obj);
                return;
        }
    }
}
