/*
 * Returns the cache as a plain Object, so the caller must cast it.
 */
package app.measurement;

/**
 * Supplies the repository cache to the factory that builds a repository.
 */
public interface CacheProvider {
    Object get();
}
