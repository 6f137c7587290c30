package positiontimers;

/**
 * The position service started; the map fetches the team activity.
 */
public final class PositionServiceStartedEvent {
}
