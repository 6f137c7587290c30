package app.map.keys;

/**
 * Asks for the map keys (legend) to be shown.
 */
public final class ShowMapKeysEvent {
}
