/*
 * username is a public mutable field that stays null until the poster sets it.
 */
package app.events.show;

/**
 * Asks the map to center on the user with this username.
 */
public final class ShowUserOnMapEvent {
    public String username;
}
