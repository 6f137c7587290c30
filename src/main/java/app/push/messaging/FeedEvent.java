package app.push.messaging;

/**
 * The unread counters changed (new counters from a login or team response, unread conversation
 * ids, a reset). The feed, team, calendar and profile presenters redraw their badges or reload.
 */
public final class FeedEvent {
}
