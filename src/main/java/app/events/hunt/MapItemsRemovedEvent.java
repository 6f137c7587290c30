package app.events.hunt;

/**
 * Map items were removed; the map redraws its hunting items.
 */
public final class MapItemsRemovedEvent {
}
