/*
 * Result function for switching teams: it scans the answer's teams in order and returns the first
 * whose id equals teamId.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.TeamResponse;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import java.util.function.Function;

/**
 * Picks, from the switch-team answer, the team that was asked for; that team is what the
 * team-selection callback receives (null when the answer does not list it).
 */
public final class ItemByIdFailure implements Function<TeamResponse, Object> {

    public final int teamId;

    public ItemByIdFailure(int teamId) {
        this.teamId = teamId;
    }

    @Override
    public Object apply(TeamResponse response) {
        // A null team list gives null, and so does a list that lacks the id.
        if (response.getTeams() != null) {
            for (Object item : response.getTeams()) {
                // Each item is cast to Team, so any other element in the list throws
                // ClassCastException.
                UsernameAndPasswordLogin$Response.Team team = (UsernameAndPasswordLogin$Response.Team) item;
                if (team.getId() == teamId) {
                    return team;
                }
            }
        }
        return null;
    }
}
