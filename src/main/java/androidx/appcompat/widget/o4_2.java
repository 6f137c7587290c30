/*
 * Runnable whose run wipes every table through RoomDatabase.clearAllTables; Room refuses that call
 * on the main thread, so this has to run on a background thread.
 */
package androidx.appcompat.widget;

import androidx.room.RoomDatabase;

/**
 * Clears every table of the app's Room database (the shrinker moved it into this package); run on
 * a background scheduler when a different user logs in. kind is the shrinker's lambda number.
 */
public final class o4_2 implements Runnable {
    public final RoomDatabase db;
    public final int kind;

    public o4_2(RoomDatabase db, int kind) {
        this.db = db;
        this.kind = kind;
    }

    @Override
    public void run() {
        db.clearAllTables();
    }
}
