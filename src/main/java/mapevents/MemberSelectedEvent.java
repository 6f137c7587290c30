/*
 * Immutable event; userId is a boxed Long and may be null.
 */
package mapevents;

/**
 * A team member or guest row was tapped.
 */
public final class MemberSelectedEvent {
    public final Long userId;

    public MemberSelectedEvent(Long userId) {
        this.userId = userId;
    }
}
