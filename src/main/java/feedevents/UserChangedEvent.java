/*
 * Unlike events.UserChangedEvent, which carries no user, this one holds the feed user.
 */
package feedevents;

import com.application.hunting.dao.EHFeedUser;

/**
 * Another user's feed profile changed.
 */
public final class UserChangedEvent {
    public EHFeedUser user;
}
