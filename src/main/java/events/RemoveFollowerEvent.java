/*
 * Carries the follower as a mutable feed user field, null until set.
 */
package events;

import com.application.hunting.dao.EHFeedUser;

/**
 * Asks to remove this follower.
 */
public final class RemoveFollowerEvent {
    public EHFeedUser user;
}
