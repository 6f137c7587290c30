package app.dialogs2;

/**
 * Posted when fetched dog positions differ from the stored ones (new dog, name or track colour);
 * the map redraws the dogs.
 */
public final class DogsUpdatedEvent {
}
