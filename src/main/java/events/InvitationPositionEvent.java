/*
 * The position is a final int, so receivers must check for -1 before indexing.
 */
package events;

/**
 * The invitation at this list position was answered; -1 when not in the list.
 */
public final class InvitationPositionEvent {
    public final int position;

    public InvitationPositionEvent(int position) {
        this.position = position;
    }
}
