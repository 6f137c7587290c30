/*
 * Consumer that takes a list of ids and hands it to the UnreadCounters singleton as its unread
 * ids.
 */
package com.application.hunting.network.retrofit2;

import java.util.List;
import java.util.function.Consumer;

import app.push.messaging.UnreadCounters;

public final class ListCacheConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        List list = (List) obj;
        UnreadCounters.getInstance().setUnreadIds(list);
    }
}
