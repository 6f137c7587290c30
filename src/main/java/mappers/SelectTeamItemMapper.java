/*
 * Raw Function that turns each team from the login response into a list row.
 */
package mappers;

import com.application.hunting.login.adapters.SelectTeamItem;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import java.util.function.Function;

/**
 * Makes the team list row of a team.
 */
public final class SelectTeamItemMapper implements Function {
    @Override
    public final Object apply(Object team) {
        // The raw cast throws ClassCastException for anything other than a Team.
        return new SelectTeamItem((UsernameAndPasswordLogin$Response.Team) team);
    }
}
