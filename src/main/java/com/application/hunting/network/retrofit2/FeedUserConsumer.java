/*
 * Stores a fetched own feed profile: its id and new follower count go to preferences, the logged
 * user's saved image filename is synced to it, the profile row is inserted or replaced in the
 * local database, and a FeedUserUpdatedEvent is posted last, after the saves.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.model.CurrentSession;

import app.hunting.dbupdate.AnimalRepository;

import com.google.gson.Gson;

import feedevents.FeedUserUpdatedEvent;

import java.util.function.Consumer;

public final class FeedUserConsumer implements Consumer<EHFeedUser> {
    @Override
    public void accept(final EHFeedUser feedProfile) {
        long feedProfileId = feedProfile.getId();
        AppPreferences.prefs.edit().putLong("feedProfileIdPref", feedProfileId).apply();
        Integer newProfileCount = feedProfile.getCountNewFollowers();
        // A null follower count is stored as 0.
        AppPreferences.prefs.edit().putInt("newFollowersCountPref", newProfileCount != null ? newProfileCount : 0).apply();

        String filename = feedProfile.getImageFilename();

        final CurrentSession loggedUser = AppPreferences.getLoggedUser();
        if (loggedUser != null) {
            final String filename1 = loggedUser.getImageFilename();
            // Names compare ignoring case, so a.jpg against A.JPG writes nothing, while a null
            // profile name clears a stored one; if both are null nothing is written.
            if ((filename != null && !filename.equalsIgnoreCase(filename1))
                    || (filename == null && filename1 != null)) {
                loggedUser.setImageFilename(filename);
                String serializedLoggedUser = new Gson().toJson(loggedUser);
                AppPreferences.getPrefs().edit()
                        .putString("loggedUserPref", serializedLoggedUser)
                        .commit();
            }
        }

        AnimalRepository.getDaoSession().getEHFeedUserDao()
                .insertOrReplace(feedProfile);

        EasyhuntApp.eventBus.post(new FeedUserUpdatedEvent(feedProfile));
    }
}
