/*
 * Carries the picked team in a public mutable field, which is null until it is set.
 */
package teamevents;

import com.application.hunting.network.model.UsernameAndPasswordLogin$Response.Team;

/**
 * A team was picked in the login team dialog.
 */
public final class TeamSelectedEvent {
    public Team team;
}
