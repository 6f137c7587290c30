/*
 * Holds the feed user to follow in a final field set by its only constructor.
 */
package events;

import com.application.hunting.dao.EHFeedUser;

/**
 * Posted from a "Follow" badge (state UNFOLLOW) or a yes to following back: asks the feed screen
 * to follow the user.
 */
public final class UnfollowUserEvent {
    public final EHFeedUser user;

    public UnfollowUserEvent(EHFeedUser user) {
        this.user = user;
    }
}
