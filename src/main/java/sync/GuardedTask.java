/*
 * Single-method interface for work that returns one result.
 */
package sync;

/**
 * Work run once inside a guarded section; returns its result.
 */
public interface GuardedTask {
    Object execute();
}
