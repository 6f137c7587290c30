package settings;

/**
 * The settings a Repository is built with (RepositoryProvider); nothing reads a member of it.
 */
public interface Settings {
}
