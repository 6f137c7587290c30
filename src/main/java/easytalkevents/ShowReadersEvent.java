/*
 * Carries the readers as a raw List with an unchecked element type.
 */
package easytalkevents;

import java.util.List;

/**
 * Asks for the list of users who read a conversation item.
 */
public final class ShowReadersEvent {
    public List users;
}
