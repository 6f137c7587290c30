/*
 * Bus event carrying the boxed id of the user whose profile is requested.
 */
package profileevents;

/**
 * Asks for the feed profile of the user with this id.
 */
public final class ShowUserProfileEvent {
    public final Long userId;

    public ShowUserProfileEvent(Long userId) {
        this.userId = userId;
    }
}
