package app.events.hunt;

/**
 * The map screen cleared and reloaded its layers without fetching from the server.
 */
public final class MapReloadedEvent {
}
