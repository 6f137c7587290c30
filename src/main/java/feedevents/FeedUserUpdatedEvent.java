/*
 * Holds the loaded feed user in a final field set by its only constructor.
 */
package feedevents;

import com.application.hunting.dao.EHFeedUser;

/**
 * The current user's feed profile was loaded and stored.
 */
public final class FeedUserUpdatedEvent {
    public final EHFeedUser user;

    public FeedUserUpdatedEvent(EHFeedUser user) {
        this.user = user;
    }
}
