/*
 * Runs one of two deferred tasks, picked by the integer kind fixed at construction. With kind 0,
 * it stores a header view's measured height on the feed adapter reached through a profile view
 * holder, then posts two runnables built from that adapter onto its recycler view. Any other kind
 * passes the argument to the holder's handler with the constant 3.
 */
package com.application.hunting.fragments.feed;

import android.view.View;

import androidx.work.impl.x_2;
import androidx.work.q_2;

import app.feed2.AdjustPaddingRunnable;
import app.feed2.FeedAdapter;
import app.scheduling.WorkerCallbackHolder;

/**
 * With kind 0 the owner must be a FeedProfileViewHolder and the argument a header View. Any other kind needs
 * a WorkerCallbackHolder owner and an x_2 argument.
 */
public final class DeferredAction implements Runnable {
  public final int kind;
  public final Object owner;
  public final Object argument;

  public DeferredAction(int kind, Object owner, Object argument) {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }

  @Override
  public void run() {
    int kind = this.kind;

    if (kind != 0) {
      WorkerCallbackHolder holder = (WorkerCallbackHolder) owner;
      holder.handler.handle((x_2) argument, 3);
      return;
    }

    FeedProfileViewHolder screen = (FeedProfileViewHolder) owner;
    View view = (View) argument;

    FeedAdapter adapter = screen.headerAdapter.feedAdapter;
    // The height is read only when the task runs, so the header should already be laid out; a view
    // that has not been measured gives 0.
    adapter.headerHeight = view.getHeight();

    View recyclerView = adapter.recyclerView;
    // Both runnables are queued on the recycler view in posting order, after headerHeight is set,
    // so each sees the new value.
    q_2 runnable = new q_2(adapter, 1);
    recyclerView.post(runnable);

    recyclerView = adapter.recyclerView;
    Runnable adjustRunnable = new AdjustPaddingRunnable(adapter);
    recyclerView.post(adjustRunnable);
  }
}
