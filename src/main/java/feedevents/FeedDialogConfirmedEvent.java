package feedevents;

/**
 * A feed dialog was confirmed.
 */
public final class FeedDialogConfirmedEvent {
}
