package menuevents;

/**
 * Closes the map menu's current form.
 */
public final class PopFormEvent {
}
