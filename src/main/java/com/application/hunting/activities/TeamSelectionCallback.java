/*
 * Handles a successful API response by casting the result to a login response Team and switching
 * the MapActivity to that team. A result of any other type throws ClassCastException. Only
 * onSuccess is overridden here.
 */
package com.application.hunting.activities;

import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import apicallback.BaseApiCallback;

public final class TeamSelectionCallback extends BaseApiCallback {
    public final MapActivity mapActivity;

    public TeamSelectionCallback(
        MapActivity activity
    ) {
        super(null);
        this.mapActivity = activity;
    }

    @Override
    public void onSuccess(
        Object obj
    ) {
        UsernameAndPasswordLogin$Response.Team team = (UsernameAndPasswordLogin$Response.Team) obj;
        mapActivity.switchTeam(team);
    }
}
