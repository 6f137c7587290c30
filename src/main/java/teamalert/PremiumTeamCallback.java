/*
 * Checks one team against the server's current copy of it. The reply comes in through onSuccess,
 * and the warning shows through the shared TeamAlertHelper only when the reply is the same team
 * and no longer real premium.
 */
package teamalert;

import apicallback.BaseApiCallback;

import app.garmin.TeamAlertHelper;

import com.application.hunting.R;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

/**
 * Checks a team that is premium by its stored data against the team as the server has it now.
 * When the server no longer counts it as a real premium team, the inactive-team warning shows.
 * A failed request shows nothing.
 */
public final class PremiumTeamCallback extends BaseApiCallback<UsernameAndPasswordLogin$Response.Team> {
    public final TeamAlertHelper alertHelper;
    public final UsernameAndPasswordLogin$Response.Team team;

    public PremiumTeamCallback(TeamAlertHelper alertHelper, UsernameAndPasswordLogin$Response.Team team) {
        super(null);
        this.alertHelper = alertHelper;
        this.team = team;
    }

    @Override
    public void onSuccess(UsernameAndPasswordLogin$Response.Team serverTeam) {
        // All three must hold: a null reply, a reply for another team id, or a team the server
        // still counts as real premium shows nothing.
        if (serverTeam != null && serverTeam.getId() == team.getId() && !serverTeam.isRealPremiumTeam()) {
            alertHelper.showWarning(R.string.alert_team_inactive_title, R.string.alert_team_inactive_message);
        }
    }
}
