/*
 * noteId is a public mutable boxed Long that starts null until set.
 */
package app.events.show;

/**
 * Asks the map to center on the note with this id (a notification chat message).
 */
public final class ShowNoteOnMapEvent {
    public Long noteId;
}
