package app.team;

import app.push.messaging.FeedEvent;

import presenter.TeamEventBusListener;

/**
 * Receives FeedEvent. TeamPresenter uses it to refresh the calendar badge.
 */
public interface TeamEventListener extends TeamEventBusListener {
	void onEventMainThread(FeedEvent event);
}
