package app.events.hunt;

/**
 * Map items were added or changed; the map redraws its hunting items.
 */
public final class MapItemsChangedEvent {
}
