/*
 * Finds SQLiteDatabase's declared getThreadSession method by reflection and makes it accessible.
 * It returns null on any failure.
 */
package app.sqlite;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class ThreadSessionMethodFinder implements Function0 {
    @Override
    public final Object invoke() {
        try {
            Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            // Lets later invoke calls reach the method regardless of its access level.
            method.setAccessible(true);
            return method;
        } catch (Throwable ignored) {}
        return null;
    }
}
