/*
 * Carries the participants as a raw List, so the element type is unchecked.
 */
package easytalkevents;

import java.util.List;

/**
 * Asks for the list of a conversation's participants.
 */
public final class ShowParticipantsEvent {
    public List users;
}
