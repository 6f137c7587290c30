/*
 * Callers pass a DatabaseFunction and must cast the untyped Object result themselves.
 */
package eventstore;

import app.storage.DatabaseFunction;

/**
 * The stored transport events: runs a function over the database inside one transaction and
 * returns its result.
 */
public interface EventDatabase {
    Object runInTransaction(DatabaseFunction function);
}
