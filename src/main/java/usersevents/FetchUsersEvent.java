package usersevents;

/**
 * Asks the map to fetch the team users.
 */
public final class FetchUsersEvent {
}
