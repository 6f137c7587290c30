/*
 * Handles the translations fetch result by updating app.stringProvider and posting to the shared
 * EventBus. On success it clears any sticky error. If translations already exist, it only resets
 * the cache's loaded flag and posts nothing. Otherwise it marks a load attempt, applies the
 * language and posts FetchSuccessEvent. An error is logged and then, while DbUpdate runs, saved
 * and posted as a sticky event. Outside an update, missing translations take the same
 * attempt-and-language path, ending in FetchFailureEvent.
 */
package com.application.hunting;

import apicallback.BaseApiCallback;
import de.greenrobot.event.EventBus;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.FetchTranslationsError;
import dbupdate.DbUpdate;
import translation.TranslationErrorEvent;
import fetchevents.FetchFailureEvent;
import fetchevents.FetchSuccessEvent;
import localization.StringProvider;
import app.translation.TranslationBundle;

public final class FetchTranslationsCallback extends BaseApiCallback<TranslationBundle> {

    public final EasyhuntApp app;
    /**
     * Language applied to the provider only when it had no translations yet.
     */
    public final String language;

    public FetchTranslationsCallback(EasyhuntApp app, String language) {
        super("fetchTranslations()");
        this.app = app;
        this.language = language;
    }

    @Override
    public final void onSuccess(TranslationBundle data) {
        EventBus eventBus = EasyhuntApp.eventBus;
        // Clearing the sticky error first keeps subscribers that register later from receiving an
        // earlier failure.
        eventBus.removeStickyEvent(TranslationErrorEvent.class);

        StringProvider provider = app.stringProvider;
        if (provider.hasTranslations()) {
            provider.cache.loaded = false;

            return;
        }
        provider.loadAttempted = true;
        provider.setLanguage(language);
        eventBus.post(new FetchSuccessEvent());
    }

    @Override
    public final void onError(EHAPIError error) {
        StringProvider provider = app.stringProvider;

        logError(error);
        if (DbUpdate.isRunning()) {
            // The error is also stored as JSON under fetchTranslationsErrorPref, so it outlasts
            // the sticky event.
            AppPreferences.putJson(new FetchTranslationsError(error), "fetchTranslationsErrorPref");
            TranslationErrorEvent event = new TranslationErrorEvent();
            event.error = error;
            EasyhuntApp.eventBus.postSticky(event);

            return;
        }
        // Translations already present mean the error changes nothing else and no failure event is
        // posted.
        if (provider.hasTranslations()) {
            return;
        }
        // Even on failure loadAttempted is set and the language applied, so the provider records
        // that a load was tried.
        provider.loadAttempted = true;
        provider.setLanguage(language);
        EasyhuntApp.eventBus.post(new FetchFailureEvent());
    }
}
