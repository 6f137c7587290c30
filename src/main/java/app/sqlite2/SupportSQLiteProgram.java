/*
 * Closable target for binding null, long, blob, string and double parameters by index. The blob
 * and double methods take the value before the index.
 */
package app.sqlite2;

import java.io.Closeable;

public interface SupportSQLiteProgram extends Closeable {
	void bindNull(int index);

	void bindLong(int index, long value);

	void bindBlob(byte[] value, int index);

	void bindString(int index, String value);

	void bindDouble(double value, int index);
}
