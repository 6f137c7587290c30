/*
 * Adds a number of dropped events to the log_event_dropped row keyed by log source and reason,
 * using the database passed to apply. It first checks for that row with a SELECT run through
 * RowCountCheck. It then either inserts a new row holding the count or adds the count to the
 * stored value, and it returns null.
 */
package app.storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/** Adds dropped events to the count kept per log source and reason. */
public final class EventDropRecorder implements DatabaseFunction {
    public final String logSource;
    public final LogEventDropped.Reason reason;
    public final long eventsDroppedCount;

    public EventDropRecorder(
            long eventsDroppedCount, LogEventDropped.Reason reason, String logSource) {
        this.logSource = logSource;
        this.reason = reason;
        this.eventsDroppedCount = eventsDroppedCount;
    }

    @Override
    public Object apply(Object db) {
        SQLiteDatabase sqliteDB = (SQLiteDatabase) db;
        String[] selectionArgs = new String[] {this.logSource, Integer.toString(reason.getNumber())};
        boolean exists =
                (Boolean) EventStore.withCursor(
                        sqliteDB.rawQuery(
                                "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                                selectionArgs),
                        new RowCountCheck());
        // Example: with a stored count of 5 and eventsDroppedCount 3, the update leaves 8; with no
        // row, a new one starts at 3.
        if (!exists) {
            // Insert row
            ContentValues values = new ContentValues();
            values.put("log_source", this.logSource);
            values.put("reason", this.reason.getNumber());
            values.put("events_dropped_count", this.eventsDroppedCount);
            sqliteDB.insert("log_event_dropped", null, values);
        } else {
            // Update row
            String sql =
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + "
                            + this.eventsDroppedCount
                            + " WHERE log_source = ? AND reason = ?";
            String[] args =
                    new String[] {this.logSource, Integer.toString(this.reason.getNumber())};
            // The count is concatenated into the SQL text as a long, while source and reason are
            // bound as ? arguments.
            sqliteDB.execSQL(sql, args);
        }
        return null;
    }
}
