package dogevents;

/**
 * An own dog was updated from its edit form: it reaches the DogUpdatedEvent lists and closes the
 * form.
 */
public final class OwnDogUpdatedEvent extends DogUpdatedEvent implements OwnDogSavedEvent {
}
