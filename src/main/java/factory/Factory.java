/*
 * An untyped supplier: callers cast what get() returns.
 */
package factory;

/**
 * Builds a value on each get().
 */
public interface Factory {
    Object get();
}
