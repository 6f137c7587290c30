/*
 * Consumer of feed entries whose accept only reads the entry's id into a local value.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.feed.FeedEntry;

import java.util.function.Consumer;

public final class FeedEntryIdConsumer implements Consumer<FeedEntry> {

    @Override
    public void accept(FeedEntry feedEntry) {
        long postId = feedEntry.id;
    }
}
