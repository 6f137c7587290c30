/*
 * Immutable record of how many log events were dropped and the reason given for dropping them.
 */
package app.telemetry;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class DroppedEventCount {
    public final long eventCount;
    public final LogEventDropped.Reason reason;

    public DroppedEventCount(long eventCount, LogEventDropped.Reason reason) {
        this.eventCount = eventCount;
        this.reason = reason;
    }

}
