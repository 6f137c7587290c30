/*
 * Carries the deleted code's id in a final, boxed field set at construction.
 */
package events;

/**
 * A guest code was deleted.
 */
public final class GuestCodeDeletedEvent {
    public final Long guestCodeId;

    public GuestCodeDeletedEvent(Long guestCodeId) {
        this.guestCodeId = guestCodeId;
    }
}
