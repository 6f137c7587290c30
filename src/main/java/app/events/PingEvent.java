package app.events;

/**
 * Posted every two minutes while the ping handler runs.
 */
public final class PingEvent {
}
