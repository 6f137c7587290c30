/*
 * A plain mutable message with one boxed Long field.
 */
package events;

/**
 * A feed image was deleted; a holds its id.
 */
public final class FeedImageDeletedEvent {
    public Long a;
}
