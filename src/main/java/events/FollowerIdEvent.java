/*
 * Carries the user's id as a primitive long fixed at construction.
 */
package events;

/**
 * A follow action on this user succeeded; the followers list may propose following back.
 */
public final class FollowerIdEvent {
    public final long userId;

    public FollowerIdEvent(long userId) {
        this.userId = userId;
    }
}
