/*
 * Carries the entry id as a mutable primitive long, 0 until set.
 */
package feedevents;

/**
 * The single post shown was removed.
 */
public final class FeedEntryRemovedEvent {
    public long entryId;
}
