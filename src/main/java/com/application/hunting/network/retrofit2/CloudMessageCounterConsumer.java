/*
 * Consumer run with a void result that subtracts a fixed count from one unread counter held by the
 * shared UnreadCounters instance. The category given at construction selects the feed count in the
 * overall counters, or the chat or calendar count in currentCounter; any other category changes
 * nothing. The update runs while holding the instance's monitor, so other blocks synchronized on
 * the same instance cannot interleave with it.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.firebase.messaging.CloudMessageData;

import app.model.SyncSummary;
import di.AppComponent;
import messaging.CountersChangedEvent;
import app.push.messaging.UnreadCounters;

import java.util.function.Consumer;

public final class CloudMessageCounterConsumer implements Consumer<Void> {

  public final CloudMessageData.Category category;
  public final int count;

  public CloudMessageCounterConsumer(
      CloudMessageData.Category category, int count) {
    this.category = category;
    this.count = count;
  }

  @Override
  public final void accept(Void result) {
    CloudMessageData.Category category = this.category;

    int count = this.count;
    UnreadCounters instance = UnreadCounters.getInstance();
    // lower the unread counter of the category, persist it and announce the change
    synchronized (instance) {
      switch (category) {
        default:
          break;
        case FEED: {
          SyncSummary counters = instance.counters;
          // Example: a feed count of 5 and a count of 2 leave 3; no lower bound is applied, so a
          // count larger than the current value gives a negative number.
          counters.setFeedCount(counters.getFeedCount() - count);
          AppPreferences.putJson(instance.counters, "msgCountersPref");
          AppComponent.getInstance().getEventBus().post(new CountersChangedEvent());
          break;
        }
        case CHAT: {
          SyncSummary.TeamCounts groupCounters = instance.currentCounter;
          // When no current team counter is set, the chat update, the save and the event are all
          // skipped; the calendar case below follows the same rule.
          if (groupCounters != null) {
            groupCounters.setChatCount(groupCounters.getChatCount() - count);
            AppPreferences.putJson(instance.counters, "msgCountersPref");
            AppComponent.getInstance().getEventBus().post(new CountersChangedEvent());
          }
          break;
        }
        case CALENDAR: {
          SyncSummary.TeamCounts groupCounters = instance.currentCounter;
          if (groupCounters != null) {
            groupCounters.setCalendarCount(groupCounters.getCalendarCount() - count);
            AppPreferences.putJson(instance.counters, "msgCountersPref");
            AppComponent.getInstance().getEventBus().post(new CountersChangedEvent());
          }
          break;
        }
      }
    }
  }
}
