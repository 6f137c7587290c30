/*
 * Carries the whole FeedEntry, not just its id, in a mutable field.
 */
package feedevents;

import com.application.hunting.network.model.feed.FeedEntry;

/**
 * Asks for the list of users who liked this post.
 */
public final class FeedLikersRequest {
    public FeedEntry entry;
}
