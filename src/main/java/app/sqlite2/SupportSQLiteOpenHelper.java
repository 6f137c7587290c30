/*
 * Closable helper that reports its database name, switches write-ahead logging and opens a
 * writable SupportSQLiteDatabase.
 */
package app.sqlite2;

import java.io.Closeable;

public interface SupportSQLiteOpenHelper extends Closeable {
	String getDatabaseName();

	void setWriteAheadLoggingEnabled(boolean enabled);

	SupportSQLiteDatabase getWritableDatabase();
}
