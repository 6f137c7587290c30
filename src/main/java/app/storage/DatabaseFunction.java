package app.storage;

/** A function applied to a database or a cursor. */
public interface DatabaseFunction {
    /**
     * Input and result are untyped, so callers cast them, for example to SQLiteDatabase, Cursor or
     * Boolean.
     */
    Object apply(Object input);
}
