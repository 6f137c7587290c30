/*
 * Contract for a closable database handle. It covers querying with a SupportSQLiteQuery, running
 * or compiling SQL, and updating rows. Transactions are managed through beginTransaction or
 * beginTransactionNonExclusive, setTransactionSuccessful, endTransaction and yieldIfContended.
 */
package app.sqlite2;

import app.sqlite.SQLiteStatementWrapper;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

public interface SupportSQLiteDatabase extends Closeable {
	Cursor query(SupportSQLiteQuery query);

	boolean isWriteAheadLoggingEnabled();

	boolean inTransaction();

	void execRawSQL(Object[] arguments);

	void setTransactionSuccessful();

	boolean isOpen();

	void execSQL(String sql);

	void beginTransaction();

	void endTransaction();

	void beginTransactionNonExclusive();

	void yieldIfContended();

	int updateRows(ContentValues values, Object[] selectionArguments);

	SQLiteStatementWrapper compileStatement(String sql);
}
