/*
 * Carries the feed user to block in a final field set at construction.
 */
package events;

import com.application.hunting.dao.EHFeedUser;

/**
 * Asks the feed screen to block the feed user.
 */
public final class BlockUserEvent {
    public final EHFeedUser user;

    public BlockUserEvent(EHFeedUser user) {
        this.user = user;
    }
}
