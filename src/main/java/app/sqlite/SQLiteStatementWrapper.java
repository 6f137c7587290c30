/*
 * Adapts a platform SQLiteStatement to ExecutableStatement. It keeps FrameworkSQLiteProgram's
 * binding behavior through super and sends execution to the statement.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import app.sqlite2.ExecutableStatement;

public final class SQLiteStatementWrapper extends androidx.sqlite.db.framework.FrameworkSQLiteProgram implements ExecutableStatement {

    public final SQLiteStatement statement;

    public SQLiteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public final int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return statement.executeUpdateDelete();
    }
}
