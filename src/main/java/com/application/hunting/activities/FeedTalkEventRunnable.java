/*
 * Each run posts a new FeedPageEvent on the application's shared event bus.
 */
package com.application.hunting.activities;

import feedevents.FeedPageEvent;

import com.application.hunting.EasyhuntApp;

public final class FeedTalkEventRunnable implements Runnable {
    @Override
    public void run() {
        EasyhuntApp.eventBus.post(new FeedPageEvent());
    }
}
