package reportlist;

import app.keys.LongKey;
import app.keys.RefreshEvent;
import app.keys.ReloadEvent;

/**
 * Bus events after which the hunting report list reloads its first page.
 */
public interface ReportListCallbacks {
    void onEventMainThread(LongKey event);

    void onEventMainThread(ReloadEvent event);

    void onEventMainThread(RefreshEvent event);
}
