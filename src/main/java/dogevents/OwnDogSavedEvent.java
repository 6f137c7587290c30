package dogevents;

/**
 * An own dog was saved from its edit form; the map menu closes the form.
 */
public interface OwnDogSavedEvent {
}
