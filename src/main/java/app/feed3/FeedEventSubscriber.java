/*
 * Event-bus contract for the profile feed presenter. It extends app.feed2.FeedEventListener, not
 * the listener of the same name in this package. It redeclares the inherited handlers for push
 * feed events, changed and deleted events, deleted entries, pages, feed users, API errors and
 * exceptions. It adds four handlers of its own, for language change, support dismissal, feed user
 * update and user change, and ProfilePresenter implements those four.
 */
package app.feed3;

import app.feed2.FeedEventListener;

import app.push.messaging.FeedEvent;

import errorevents.ApiErrorEvent;
import errorevents.ExceptionEvent;

import feedevents.FeedUserUpdatedEvent;
import feedevents.FeedEntryDeletedEvent;
import feedevents.FeedPageEvent;
import feedevents.FeedUserEvent;
import feedevents.UserChangedEvent;

import events.EventChangedMessage;
import events.EventDeletedMessage;

import languageevents.LanguageChangedEvent;

import supportevents.SupportDismissedEvent;

public interface FeedEventSubscriber extends FeedEventListener {
	void onEventMainThread(LanguageChangedEvent event);
	@Override
	void onEventMainThread(FeedEvent event);
	@Override
	void onEventMainThread(EventChangedMessage event);
	@Override
	void onEventMainThread(EventDeletedMessage event);
	@Override
	void onEventMainThread(FeedEntryDeletedEvent event);
	@Override
	void onEventMainThread(FeedPageEvent event);
	@Override
	void onEventMainThread(FeedUserEvent event);
	@Override
	void onEventMainThread(ApiErrorEvent event);
	@Override
	void onEventMainThread(ExceptionEvent event);
	void onEventMainThread(SupportDismissedEvent event);
	void onEventMainThread(FeedUserUpdatedEvent event);
	void onEventMainThread(UserChangedEvent event);
}
