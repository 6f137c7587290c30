/*
 * A supplier-style interface whose untyped result each caller casts.
 */
package provider;

/**
 * Hands out one value on each get() (the context and settings a RepositoryProvider builds from).
 */
public interface Provider {
    Object get();
}
