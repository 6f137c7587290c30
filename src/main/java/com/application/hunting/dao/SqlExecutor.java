/*
 * Builds one SQL statement by joining a command, an optional constraint and a body, then runs it
 * on the given database.
 */
package com.application.hunting.dao;

import android.database.sqlite.SQLiteDatabase;

/**
 * Runs a CREATE statement put together from its three parts.
 */
public final class SqlExecutor {

    private SqlExecutor() {
    }

    /**
     * The parts are joined with no separator. Each must carry its own spaces, for example "CREATE
     * TABLE " plus "IF NOT EXISTS " plus the table body.
     */
    public static void concatAndExecute(String command, String constraint, String body, SQLiteDatabase db) {
        db.execSQL(command + constraint + body);
    }
}
