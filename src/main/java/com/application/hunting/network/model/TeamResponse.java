/*
 * Holds a team's id, name, roles, file server URL, message counters and the list of the user's
 * teams.
 */
package com.application.hunting.network.model;

import app.model.SyncSummary;

import java.util.ArrayList;

public class TeamResponse {
    private String fileServerUrl;
    private SyncSummary msgcounters;
    private ArrayList<String> roles;
    private int teamId;
    private String teamName;
    private ArrayList<UsernameAndPasswordLogin$Response.Team> teams;

    public final SyncSummary getMsgCounters() {
        // Created lazily so callers never get null; toString reads the field directly and prints
        // null until this getter has run.
        if (this.msgcounters == null) {
            this.msgcounters = new SyncSummary();
        }
        return this.msgcounters;
    }

    /**
     * No default is supplied here, unlike the counters.
     */
    public final ArrayList getTeams() {
        return this.teams;
    }

    public final String toString() {
        return String.format("teamId: %d | teamName: %s | fileServerUrl: %s | roles: %s | teams: %s | msgcounters: %s", new Object[]{Integer.valueOf(this.teamId), this.teamName, this.fileServerUrl, this.roles, this.teams, this.msgcounters});
    }
}
