/*
 * Raw Function that turns team users or dogs into list items.
 */
package memberlist;

import com.application.hunting.team.members.adapters.TeamMemberItem;

import java.util.function.Function;

/**
 * Wraps each team user or dog as a TeamMemberItem (TeamMemberItem.from decides member, guest or
 * dog).
 */
public final class TeamMemberItemFactory implements Function {
    @Override
    public final Object apply(Object object) {
        // Every type decision is made in TeamMemberItem.from; this class only passes the object
        // on.
        return TeamMemberItem.from(object);
    }
}
