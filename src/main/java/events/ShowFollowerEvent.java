/*
 * Carries the follower to unblock in a mutable feed user field.
 */
package events;

import com.application.hunting.dao.EHFeedUser;

/**
 * Asks to show this follower again (unblock).
 */
public final class ShowFollowerEvent {
    public EHFeedUser user;
}
