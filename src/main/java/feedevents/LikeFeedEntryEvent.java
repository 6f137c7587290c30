/*
 * Immutable: the entry id is a primitive long fixed at construction.
 */
package feedevents;

/**
 * Asks the feed screen to like the feed entry with this id.
 */
public final class LikeFeedEntryEvent {
    public final long entryId;

    public LikeFeedEntryEvent(long entryId) {
        this.entryId = entryId;
    }
}
