/*
 * Holds the post to edit in a final field set by its only constructor.
 */
package feedevents;

import com.application.hunting.network.model.feed.FeedEntry;

/**
 * Asks for the edit form of this post.
 */
public final class UpdateFeedEntryEvent {
    public final FeedEntry entry;

    public UpdateFeedEntryEvent(FeedEntry entry) {
        this.entry = entry;
    }
}
