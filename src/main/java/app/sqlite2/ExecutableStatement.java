package app.sqlite2;

/**
 * A compiled statement that changes rows.
 */
public interface ExecutableStatement {
    /** Runs the statement and answers how many rows it changed. */
    int executeUpdateDelete();
}
