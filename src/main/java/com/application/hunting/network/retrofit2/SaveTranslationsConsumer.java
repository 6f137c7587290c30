package com.application.hunting.network.retrofit2;

import android.database.sqlite.SQLiteDatabase;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.translation.DaoMaster;
import com.application.hunting.dao.translation.DaoSession;
import com.application.hunting.dao.translation.EHTranslationDao;

import dbupdate.TranslationDbHelper;
import app.translation.TranslationBundle;

import java.util.ArrayList;
import java.util.function.Consumer;

import org.joda.time.DateTime;

/**
 * Stores a downloaded translation bundle in the translation database and records when that
 * happened. The bundle first applies all its languages. Its full translation list is then written
 * in one transaction by a TaskSwitchCallable of kind 1. Only a true result updates the last-fetch
 * time preference.
 */
public final class SaveTranslationsConsumer implements Consumer {
    @Override
    public final void accept(Object value) {
        TranslationBundle translations = (TranslationBundle) value;
        // The timestamp is taken before the save, so the stored fetch time marks when saving
        // began, not when it finished.
        long timestamp = DateTime.now().getMillis();
        if (translations != null) {
            translations.applyAllLanguages();
        }

        SQLiteDatabase db = TranslationDbHelper.getHelper().getWritableDatabase();
        DaoSession session = new DaoMaster(db).newSession();
        EHTranslationDao dao = session.getEHTranslationDao();

        ArrayList list = translations.getAllTranslations();

        boolean result;
        try {
            result = (Boolean) session.callInTx(new TaskSwitchCallable(1, dao, list));
        } catch (Exception e) {
            // A failed transaction is rethrown unchecked with its cause attached, and the fetch
            // time keeps its earlier value.
            throw new RuntimeException("Failed to save translations to DB: " + e.getLocalizedMessage(), e);
        }

        if (result) {
            AppPreferences.prefs.edit().putLong("lastFetchTranslationTimePref", timestamp).apply();
        }
    }
}
