/*
 * Narrows FeedEventListener by redeclaring its main-thread handlers for push feed events, event
 * change and delete messages, API errors, exceptions, deleted entries, loaded pages and user
 * events. It adds no methods of its own, and FeedPresenter implements it.
 */
package app.feed;

import app.feed2.FeedEventListener;

import app.push.messaging.FeedEvent;

import events.EventChangedMessage;
import events.EventDeletedMessage;

import errorevents.ApiErrorEvent;
import errorevents.ExceptionEvent;

import feedevents.FeedEntryDeletedEvent;
import feedevents.FeedPageEvent;
import feedevents.FeedUserEvent;

public interface FeedSubscriber extends FeedEventListener {
  @Override
  void onEventMainThread(FeedEvent feedEvent);

  @Override
  void onEventMainThread(EventChangedMessage eventChangedMessage);

  @Override
  void onEventMainThread(EventDeletedMessage eventDeletedMessage);

  @Override
  void onEventMainThread(ApiErrorEvent error);

  @Override
  void onEventMainThread(ExceptionEvent exception);

  @Override
  void onEventMainThread(FeedEntryDeletedEvent feedEntryDeletedEvent);

  @Override
  void onEventMainThread(FeedPageEvent feedPageEvent);

  @Override
  void onEventMainThread(FeedUserEvent feedUserEvent);
}
