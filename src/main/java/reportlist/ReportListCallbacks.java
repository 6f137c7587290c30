/*
 * Three main-thread bus handlers, one for each of a LongKey, a saved report and an updated report.
 */
package reportlist;

import app.keys.LongKey;
import events.ReportSavedEvent;
import events.ReportUpdatedEvent;

/**
 * Bus events after which the hunting report list reloads its first page.
 */
public interface ReportListCallbacks {
    void onEventMainThread(LongKey event);

    void onEventMainThread(ReportSavedEvent event);

    void onEventMainThread(ReportUpdatedEvent event);
}
