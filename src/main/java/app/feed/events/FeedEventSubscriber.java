/*
 * Gathers the eight main-thread handlers a feed must implement: push feed events, changed and
 * deleted event messages, API and exception errors, deleted entries, feed pages and feed users.
 */
package app.feed.events;

import app.feed2.FeedEventListener;

import app.push.messaging.FeedEvent;

import events.EventChangedMessage;
import events.EventDeletedMessage;

import errorevents.ApiErrorEvent;
import errorevents.ExceptionEvent;

import feedevents.FeedEntryDeletedEvent;
import feedevents.FeedPageEvent;
import feedevents.FeedUserEvent;

/**
 * Adds no new methods; every member overrides one inherited from FeedEventListener, so a concrete
 * implementer must provide all eight.
 */
public interface FeedEventSubscriber extends FeedEventListener
{
	@Override
	void onEventMainThread(FeedEvent feedEvent);

	@Override
	void onEventMainThread(EventChangedMessage message);

	@Override
	void onEventMainThread(EventDeletedMessage message);

	@Override
	void onEventMainThread(ApiErrorEvent errorEvent);

	@Override
	void onEventMainThread(ExceptionEvent exceptionEvent);

	@Override
	void onEventMainThread(FeedEntryDeletedEvent deletedEvent);

	@Override
	void onEventMainThread(FeedPageEvent feedPageEvent);

	@Override
	void onEventMainThread(FeedUserEvent feedUserEvent);
}
