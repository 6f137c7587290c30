/*
 * Subscriber contract for receiving FeedEvent instances through onEventMainThread.
 */
package app.team;

import app.push.messaging.FeedEvent;

import presenter.EventSubscriber;

public interface TeamEventListener extends EventSubscriber {
	void onEventMainThread(FeedEvent event);
}
