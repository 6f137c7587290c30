package appevents;

/**
 * The fetched team users could not be stored locally.
 */
public final class UserSaveFailedEvent {
}
