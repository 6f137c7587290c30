/*
 * titlesOf is static so it can run inside the super call, building one title per team before the
 * adapter exists. teams keeps the source list, so spinner position 2 maps back to teams.get(2).
 */
package app.feed.receivers;

import android.widget.Spinner;

import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.utils.TeamUtils;

import java.util.ArrayList;
import java.util.List;

import adapters.SpinnerItemAdapter;

/**
 * The team spinner of the post receivers screen: one title row per team, in the order of teams.
 */
public final class TeamListHolder extends SpinnerItemAdapter {
    public final List teams;

    public TeamListHolder(Spinner spinner, List teams) {
        super(spinner, titlesOf(teams));
        this.teams = teams;
    }

    /** The titles keep their spans (raw list, as TeamFragment builds its team titles). */
    public static List titlesOf(List teams) {
        ArrayList titles = new ArrayList();
        for (Object team : teams) {
            // Each element must be a UsernameAndPasswordLogin$Response.Team, or the cast throws
            // ClassCastException. An empty list gives an empty title list.
            titles.add(TeamUtils.buildTeamTitle((UsernameAndPasswordLogin$Response.Team) team));
        }
        return titles;
    }
}
