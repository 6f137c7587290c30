/*
 * Holds the feed user in a final field set once by its only constructor.
 */
package events;

import com.application.hunting.dao.EHFeedUser;

/**
 * Posted from a "Following" badge: asks the feed screen to stop following the user (it asks
 * first).
 */
public final class FollowUserEvent {
    public final EHFeedUser user;

    public FollowUserEvent(EHFeedUser user) {
        this.user = user;
    }
}
