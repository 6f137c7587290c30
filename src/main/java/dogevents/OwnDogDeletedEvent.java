package dogevents;

/**
 * An own dog was deleted; the map menu leaves its edit and list forms.
 */
public final class OwnDogDeletedEvent {
}
