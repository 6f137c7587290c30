/*
 * Stamps a map configuration with the current time in whole seconds. It hands a save action for
 * that configuration to the database behind the global map settings DAO and returns the result of
 * that call. The constructor's repository argument is not kept.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.map.MapConfig;

import app.data.MapSettingsDao;
import app.data.SaveGlobalMapSettingsAction;

import org.joda.time.DateTime;

import java.util.function.Function;

public final class TimestampFunction implements Function {
    public TimestampFunction(HuntingApiClient repository) {
    }

    @Override
    public final Object apply(Object value) {
        MapConfig config = (MapConfig) value;
        // Integer division truncates to whole seconds; for example, 12,345 ms becomes 12.
        long timestamp = DateTime.now().getMillis() / 1000L;
        config.setHereCopyrightsUpdateTime(timestamp);
        MapSettingsDao dao = HuntingApiClient.getDatabase().getGlobalMapSettingsDao();
        return androidx.room.n0_2.a((androidx.room.RoomDatabase) dao.compat, new SaveGlobalMapSettingsAction(dao, config));
    }
}
