/*
 * Carries the post's boxed id, null until the poster sets it.
 */
package feedevents;

/**
 * Asks to report the feed post with this id.
 */
public final class FeedCommentRequest {
    public Long entryId;
}
