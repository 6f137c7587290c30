package app.background.tasks;

/**
 * Posted when the turn-off-after alarm fires while the app is in the background.
 */
public final class ShutOffMessage {
}
