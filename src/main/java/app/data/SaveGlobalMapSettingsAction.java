package app.data;

import com.application.hunting.network.model.map.MapConfig;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Stores the settings through the DAO's insert adapter and returns Unit.INSTANCE, as the action
 * yields no result.
 */
public final class SaveGlobalMapSettingsAction implements Function1 {
    public final MapSettingsDao dao;

    public final MapConfig settings;

    public SaveGlobalMapSettingsAction(MapSettingsDao dao, MapConfig settings) {
        super();
        this.dao = dao;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object _connection) {
        SQLiteConnection _connection2 = (SQLiteConnection) _connection;
        ((GlobalMapSettingsInsertAdapter) this.dao.frame).insert(_connection2, this.settings);
        return Unit.INSTANCE;
    }
}
