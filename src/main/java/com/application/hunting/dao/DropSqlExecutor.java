/*
 * Static helpers that build SQL text from pieces and can run it on a SQLiteDatabase.
 */
package com.application.hunting.dao;

import android.database.sqlite.SQLiteDatabase;

/**
 * Puts statements and names together from their parts.
 */
public final class DropSqlExecutor {

    private DropSqlExecutor() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends the condition and table name to the statement start and runs it. */
    public static void appendAndExecute(StringBuilder statement, String condition, String table, SQLiteDatabase db) {
        // Appends into the caller's own StringBuilder, so reusing that builder keeps the earlier
        // condition and table name.
        db.execSQL(statement.append(condition).append(table).toString());
    }
}
