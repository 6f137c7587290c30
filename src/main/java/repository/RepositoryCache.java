package repository;

/**
 * The cache a Repository is built with (RepositoryProvider); nothing reads a member of it.
 */
public interface RepositoryCache {
}
