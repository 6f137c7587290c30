/*
 * Gson TypeToken for List<Long>; getTeamsAvailableOffline parses its stored team ids with it.
 */
package com.application.hunting;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class TeamIdListToken extends TypeToken<List<Long>> {

    public TeamIdListToken() {
    }
}
