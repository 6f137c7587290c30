/*
 * Immutable: the user id is a primitive long, so it is always present.
 */
package events;

/**
 * Asks the feed screen to let the user with this id follow the current user.
 */
public final class AllowFollowerEvent {
    public final long userId;

    public AllowFollowerEvent(long userId) {
        this.userId = userId;
    }
}
