/*
 * A plain mutable message with one boxed Long field.
 */
package feedevents;

/**
 * A feed post was deleted; a holds its id.
 */
public final class FeedEntryDeletedEvent {
    public Long a;
}
