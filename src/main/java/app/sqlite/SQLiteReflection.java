package app.sqlite;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * SQLiteDatabase's hidden methods, looked up once on first use: getThreadSession, and
 * beginTransaction on the session it returns.
 */
public final class SQLiteReflection {

    public static final Lazy threadSessionMethod =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new ThreadSessionMethodFinder());

    public static final Lazy beginTransactionMethod =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new BeginTransactionMethodFinder());

    private SQLiteReflection() {
    }
}
