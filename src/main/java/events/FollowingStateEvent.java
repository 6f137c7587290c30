/*
 * An immutable pair of a user id and the new state, with the state given as a plain String.
 */
package events;

/**
 * The following state of this user changed.
 */
public final class FollowingStateEvent {
    public final long userId;
    public final String followingState;

    public FollowingStateEvent(long userId, String followingState) {
        this.userId = userId;
        this.followingState = followingState;
    }
}
