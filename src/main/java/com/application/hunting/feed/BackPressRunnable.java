/*
 * Stops the feed list's pull-to-refresh spinner when it runs, reading the fragment's bound list at
 * that moment rather than holding the list itself.
 */
package com.application.hunting.feed;

/**
 * Posted once the progress is hidden: stops the pull-to-refresh indicator of the feed list.
 */
public final class BackPressRunnable implements Runnable {
    /**
     * Holding the fragment rather than its list lets run see the field that unbind nulls, and then
     * skip the call.
     */
    public final FeedFragment fragment;

    public BackPressRunnable(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The view may be gone by the time the handler runs this.
        if (fragment.recyclerView != null) {
            fragment.recyclerView.setRefreshing(false);
        }
    }
}
