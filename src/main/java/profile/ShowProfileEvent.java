/*
 * Bus event carrying the boxed id of the user to message.
 */
package profile;

/**
 * The message button of a team member row: asks for a new conversation with this user.
 */
public final class ShowProfileEvent {
    public final Long userId;

    public ShowProfileEvent(Long userId) {
        this.userId = userId;
    }
}
