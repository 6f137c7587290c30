/*
 * Accepts a FeedComment and does nothing further with it. Any other input throws
 * ClassCastException at the cast.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.feed.FeedComment;

import java.util.function.Consumer;

public final class FeedEntryLogConsumer implements Consumer {
    @Override
    public final void accept(final Object obj) {
        final FeedComment comment = (FeedComment) obj;
    }

}
