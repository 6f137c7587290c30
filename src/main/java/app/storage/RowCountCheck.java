package app.storage;

import android.database.Cursor;

/** Tells whether a cursor has any rows. */
public final class RowCountCheck implements DatabaseFunction {
    @Override
    public Object apply(Object inputCursor) {
        Cursor cursor = (Cursor) inputCursor;
        // Returns a Boolean that is true for one or more rows. The cursor is not closed here.
        return cursor.getCount() > 0;
    }
}
