package profile;

/**
 * A dog's owner changed (DogEventSubscriber hears it apart from other dog changes). Nothing in the
 * tree posts it.
 */
public final class OwnerChangedEvent {
}
