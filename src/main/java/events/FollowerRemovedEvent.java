/*
 * Carries the removed user's id as a mutable long that defaults to 0.
 */
package events;

/**
 * A follower was removed or blocked.
 */
public final class FollowerRemovedEvent {
    public long userId;
}
