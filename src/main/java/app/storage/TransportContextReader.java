/*
 * Lists the transport contexts that have at least one stored event by joining transport_contexts
 * to events on the context id; each row becomes a TransportContext built from its backend name,
 * priority and extras.
 */
package app.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;

/** Reads every transport context that has stored events. */
public final class TransportContextReader implements DatabaseFunction {
    @Override
    public Object apply(Object inputDb) {
        SQLiteDatabase db = (SQLiteDatabase) inputDb;
        // distinct keeps one row per context even when the context has many events.
        String query =
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
        Cursor cursor = db.rawQuery(query, new String[] {});

        try {
            ArrayList result = new ArrayList<>();
            while (cursor.moveToNext()) {
                com.google.android.datatransport.runtime.TransportContext.Builder builder = com.google.android.datatransport.runtime.TransportContext.builder();
                builder.setBackendName(cursor.getString(1));
                builder.setPriority(com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(cursor.getInt(2)));
                String extra = cursor.getString(3);
                // Extras are stored as Base64 text; a null column gives null extras rather than an
                // empty array.
                builder.setExtras(extra == null ? null : Base64.decode(extra, Base64.DEFAULT));
                result.add(builder.build());
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
