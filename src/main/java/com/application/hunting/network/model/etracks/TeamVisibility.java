/*
 * Read-only holder filled by Gson. Here teamId arrives as a String.
 */
package com.application.hunting.network.model.etracks;

/**
 * One entry of a tracker's isVisibleForTeams list (msettings/etracks): a team of the owner and
 * whether the tracker is shown on that team's map.
 */
public class TeamVisibility {

    private String teamId;
    private String name;
    /**
     * Boxed, so an entry without the flag gives null rather than false.
     */
    private Boolean visible;

    public String getTeamId() {
        return teamId;
    }

    public String getName() {
        return name;
    }

    public Boolean getVisible() {
        return visible;
    }
}
