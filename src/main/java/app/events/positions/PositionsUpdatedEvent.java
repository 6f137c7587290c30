package app.events.positions;

/**
 * Posted when the stored user and dog positions changed (old tracks erased), so the map redraws
 * its tracks and markers from the store.
 */
public final class PositionsUpdatedEvent {
}
