/*
 * Saves a team response into preferences: the team list as JSON, the selected team when its id
 * matches a listed team, and the message counters.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.RemovePrefs;
import com.application.hunting.network.model.TeamResponse;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.utils.TeamUtils;
import com.google.gson.Gson;

import app.push.messaging.UnreadCounters;

import java.util.ArrayList;

public final class TeamSaveRunnable implements Runnable {
    public final TeamResponse source;
    public final int teamId;

    public TeamSaveRunnable(TeamResponse teamResponse, int i) {
        this.source = teamResponse;
        this.teamId = i;
    }

    @Override
    public final void run() {
        TeamResponse teamResponse = this.source;
        ArrayList teams = teamResponse.getTeams();
        // A null team list is stored as an empty string.
        String str = teams != null ? new Gson().toJson(teams) : "";
        AppPreferences.prefs.edit().putString("teamsPref", str).apply();
        // The lookup searches the same list just stored. If no team has this id, the team id moves
        // to the previous slot and the team name, premium, guest role and role preferences are
        // removed.
        UsernameAndPasswordLogin$Response.Team selectedTeam = TeamUtils.findTeamById(this.teamId, teams);
        if (selectedTeam != null) {
            TeamUtils.saveSelectedTeam(selectedTeam);
        } else {
            AppPreferences.moveTeamIdToPrevious();
            RemovePrefs.removePref(AppPreferences.prefs, "teamNamePref");
            RemovePrefs.removePref(AppPreferences.prefs, "userIsPremiumPref");
            RemovePrefs.removePref(AppPreferences.prefs, "hasGuestRolePref");
            RemovePrefs.removePref(AppPreferences.prefs, "userRolePref");
        }
        // Counters are stamped as received now, then handed to UnreadCounters after reset(true); a
        // null getMsgCounters result throws NullPointerException.
        teamResponse.getMsgCounters().markReceivedNow();
        UnreadCounters.reset(true).setCounters(teamResponse.getMsgCounters());
    }
}
