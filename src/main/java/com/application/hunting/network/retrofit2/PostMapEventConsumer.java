/*
 * Ignores whatever item it receives; each call posts a new EventSelectedEvent carrying the event
 * id given at construction on the app event bus.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.EventSelectedEvent;

import java.util.function.Consumer;

import de.greenrobot.event.EventBus;

public final class PostMapEventConsumer implements Consumer {
    public final long eventId;

    public PostMapEventConsumer(long eventId) {
        this.eventId = eventId;
    }

    /**
     * Calling it twice posts two separate event objects with the same id.
     */
    @Override
    public final void accept(Object obj) {
        EventBus eventBus = EasyhuntApp.eventBus;
        EventSelectedEvent eventSelectedEvent = new EventSelectedEvent();
        eventSelectedEvent.eventId = this.eventId;
        eventBus.post(eventSelectedEvent);
    }
}
