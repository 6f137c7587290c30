package events;

import com.application.hunting.dao.EHFeedUser;

/**
 * Asks the feed screen to follow the feed user.
 */
public final class FollowUserEvent {
    public final EHFeedUser user;

    public FollowUserEvent(EHFeedUser user) {
        this.user = user;
    }
}
