package app.storage;

import android.database.Cursor;

/** Runs functions over the event store's cursors. */
public final class EventStore {

    private EventStore() {
    }

    /** Applies the function to the cursor and closes the cursor afterwards, also on failure. */
    public static Object withCursor(Cursor cursor, DatabaseFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
