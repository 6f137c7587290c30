package dogevents;

/**
 * Asks for the form to add an own dog.
 */
public final class AddOwnDogEvent {
}
