/*
 * Looks up, by reflection, a beginTransaction(int, SQLiteTransactionListener, int,
 * CancellationSignal) method on the class that the thread-session method returns. It returns that
 * Method, or null.
 */
package app.sqlite;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final class BeginTransactionMethodFinder implements Function0 {
    @Override
    public final Object invoke() {
        try {
            // Reads the thread-session method through Lazy.getValue, so that lookup runs once per
            // Lazy. A null result leaves no class to search.
            Method method = (Method) ((Lazy) SQLiteReflection.threadSessionMethod).getValue();
            if (method == null) return null;
            Class<?> methodClass = method.getReturnType();
            if (methodClass == null) return null;
            return methodClass.getDeclaredMethod(
                    "beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
        } catch (Throwable ignored) {}
        return null;
    }
}
