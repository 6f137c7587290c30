package app.data;

import com.application.hunting.network.model.map.MapConfig;

import app.keys2.SqlConnection;
import functions.Invokable;
import results.NoValue;

/**
 * Stores the settings through the DAO's insert adapter and returns NoValue.INSTANCE, as the action
 * yields no result.
 */
public final class SaveGlobalMapSettingsAction implements Invokable {
    public final MapSettingsDao dao;

    public final MapConfig settings;

    public SaveGlobalMapSettingsAction(MapSettingsDao dao, MapConfig settings) {
        super();
        this.dao = dao;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object _connection) {
        SqlConnection _connection2 = (SqlConnection) _connection;
        ((GlobalMapSettingsInsertAdapter) this.dao.frame).d(_connection2, this.settings);
        return NoValue.INSTANCE;
    }
}
