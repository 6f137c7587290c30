package feedevents;

/**
 * Asks the feeds to load their first page again.
 */
public final class FeedPageEvent {
}
