/*
 * Static helper that clears the repository's cached entities and the thumbnail cache in one call.
 */
package session;

import app.hunting.dbupdate.AnimalRepository;
import cache.ThumbnailManager;

/**
 * Forgets what the map session kept in memory for the current team, when the map closes or the
 * team changes: the entities the DAO session has loaded and the member and dog thumbnails. The
 * next reads come from the database and the server.
 */
public final class SessionCleaner {

    /**
     * There are no instances; only the static clean is used.
     */
    private SessionCleaner() {
    }

    public static void clean() {
        AnimalRepository.clearCache();
        ThumbnailManager.reset();
    }
}
