/*
 * Holder of the context, settings and cache it is constructed with; its fields are public, final
 * and set once.
 */
package repository;

import android.content.Context;

import settings.Settings;

/**
 * What RepositoryProvider builds on each get(): the context, settings and cache it was given.
 */
public final class Repository {
    public final Context context;
    public final Settings settings;
    public final RepositoryCache cache;

    public Repository(Context context, Settings settings, RepositoryCache cache) {
        this.context = context;
        this.settings = settings;
        this.cache = cache;
    }
}
