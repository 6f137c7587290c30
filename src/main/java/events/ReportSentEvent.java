package events;

/**
 * A report about a post or a user was sent.
 */
public final class ReportSentEvent {
}
