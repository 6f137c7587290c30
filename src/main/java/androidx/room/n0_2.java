/*
 * Each method wraps DBUtil.performBlocking in a lazy Rx source, so no database work happens until
 * subscription, and it then runs on whatever scheduler the subscriber uses. The two booleans
 * choose read-only and transaction: writes run in a transaction, reads run read-only without one.
 */
package androidx.room;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

/**
 * The app's Rx wrappers around its Room DAO blocks (kept by the shrinker under this name): each
 * runs the block on a connection of the database when the returned source is subscribed.
 */
public final class n0_2 {

    private n0_2() {
    }

    /** Runs a writing block in a transaction. */
    public static Completable a(RoomDatabase db, Function1<SQLiteConnection, ?> block) {
        return Completable.fromCallable(() -> DBUtil.performBlocking(db, false, true, block));
    }

    /** Runs a query that may find nothing: an empty Maybe then. */
    public static <T> Maybe<T> b(RoomDatabase db, Function1<SQLiteConnection, T> block) {
        // Maybe.fromCallable completes empty when the block returns null, whereas the Single below
        // fails with NullPointerException on null.
        return Maybe.fromCallable(() -> DBUtil.performBlocking(db, true, false, block));
    }

    /** Runs a query whose result is always there, such as a list. */
    public static <T> Single<T> c(RoomDatabase db, Function1<SQLiteConnection, T> block) {
        return Single.fromCallable(() -> DBUtil.performBlocking(db, true, false, block));
    }
}
