/*
 * Three overloads of onEventMainThread, one per report event type; the event's static type picks
 * which one a call reaches.
 */
package views;

import events.ReportItemRemovedEvent;
import events.ReportItemSavedEvent;
import events.ReportItemsChangedEvent;

/**
 * Bus events after which the report edit screen refreshes its report (ReportInfoPresenter).
 */
public interface ReportEventSubscriber {
    void onEventMainThread(ReportItemSavedEvent event);

    void onEventMainThread(ReportItemRemovedEvent event);

    void onEventMainThread(ReportItemsChangedEvent event);
}
