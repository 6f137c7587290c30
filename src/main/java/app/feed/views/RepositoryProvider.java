/*
 * Builds a Repository from three injected providers each time get() is called.
 */
package app.feed.views;

import android.content.Context;

import app.measurement.CacheProvider;

import factory.Factory;

import provider.Provider;

import repository.Repository;
import repository.RepositoryCache;

import settings.Settings;

public final class RepositoryProvider implements Factory {
    /**
     * The providers are stored as Object and cast only inside get(), so a provider of the wrong
     * type fails with ClassCastException at the first get(), not at construction.
     */
    public final Object cacheProvider;
    public final Object contextProvider;
    public final Object settingsProvider;

    public RepositoryProvider(
            final Object contextProvider,
            final Object settingsProvider,
            final Object cacheProvider
            ) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        // Every call resolves all three providers and returns a new instance; nothing is cached
        // here.
        return new Repository(
                (Context)((Provider)this.contextProvider).get(),
                (Settings)((Provider)this.settingsProvider).get(),
                (RepositoryCache)((CacheProvider)this.cacheProvider).get()
        );
    }
}
