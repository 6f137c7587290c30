package app.map.keys;

/**
 * The owner row of the dog details changed its status; the details screen redraws.
 */
public final class RefreshEvent {
}
