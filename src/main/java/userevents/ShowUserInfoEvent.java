/*
 * Carries the user id as a boxed Long, fixed at construction; it may be null.
 */
package userevents;

/**
 * Asks for the info form of the user with this id.
 */
public final class ShowUserInfoEvent {
    public final Long userId;

    public ShowUserInfoEvent(Long userId) {
        this.userId = userId;
    }
}
