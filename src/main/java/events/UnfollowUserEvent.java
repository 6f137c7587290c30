package events;

import com.application.hunting.dao.EHFeedUser;

/**
 * Asks the feed screen to unfollow the feed user.
 */
public final class UnfollowUserEvent {
    public final EHFeedUser user;

    public UnfollowUserEvent(EHFeedUser user) {
        this.user = user;
    }
}
