/*
 * Carries the feed user whose photo is wanted, in a mutable field.
 */
package feedevents;

import com.application.hunting.dao.EHFeedUser;

/**
 * Asks to show this user's profile photo.
 */
public final class ShowProfileImageEvent {
    public EHFeedUser user;
}
