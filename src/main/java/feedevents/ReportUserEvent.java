/*
 * Carries the user's boxed id, null until the poster sets it.
 */
package feedevents;

/**
 * Asks to report the user with this id.
 */
public final class ReportUserEvent {
    public Long userId;
}
