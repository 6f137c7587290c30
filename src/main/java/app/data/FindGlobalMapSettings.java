/*
 * Reads at most one GlobalMapSettings row by id into a MapConfig, or returns null when no row
 * matches. invoke receives the SQLite connection, binds the id, finds each column by name, decodes
 * the HereCopyrights JSON with the DAO's Gson converter, and closes the statement on every exit.
 */
package app.data;

import androidx.room.util.SQLiteStatementUtil;

import androidx.appcompat.widget.j0_2;

import com.application.hunting.network.model.map.HereCopyrights;
import com.application.hunting.network.model.map.MapConfig;

import com.google.gson.Gson;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class FindGlobalMapSettings implements Function1 {
    public final MapSettingsDao dao;

    public final Long settingsId;

    public FindGlobalMapSettings(MapSettingsDao dao, Long settingsId) {
        super();
        this.dao = dao;
        this.settingsId = settingsId;
    }

    @Override
    public final Object invoke(Object _connection) {
        MapConfig _result = null;
        final SQLiteConnection _connection2 = (SQLiteConnection) _connection;
        final String _sql = "SELECT * FROM GlobalMapSettings WHERE id = ?";
        final SQLiteStatement _stmt = _connection2.prepare(_sql);
        try {
            final Long settingsId = this.settingsId;
            // In SQL, NULL compared with = is unknown, so a null id matches no row and the method
            // returns null.
            if (settingsId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindLong(1, settingsId);
            }
            // Columns are found by name, so their order in the table does not matter. A missing
            // column throws before any row is read.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfMapboxStyleUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapboxStyleUrl");
            final int _columnIndexOfNorrlandMapboxStyleUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "norrlandMapboxStyleUrl");
            final int _columnIndexOfHereCopyrights = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hereCopyrights");
            final int _columnIndexOfHereCopyrightsUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hereCopyrightsUpdateTime");
            final int _columnIndexOfPropertyBoundariesCacheUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "propertyBoundariesCacheUrl");
            // Only the first row is stepped to, so any further rows with the same id are ignored.
            if (_stmt.step()) {
                final MapConfig _tmpEntity;
                _tmpEntity = new MapConfig();
                if (!_stmt.isNull(_columnIndexOfId)) {
                    _stmt.getLong(_columnIndexOfId);
                }
                final String _tmpMapboxStyleUrl;
                if (_stmt.isNull(_columnIndexOfMapboxStyleUrl)) {
                    _tmpMapboxStyleUrl = null;
                } else {
                    // getText is reached only for non-NULL values. Each nullable column gets the
                    // same isNull check, so a NULL maps to a null field.
                    _tmpMapboxStyleUrl = _stmt.getText(_columnIndexOfMapboxStyleUrl);
                }
                _tmpEntity.setMapboxStyleUrl(_tmpMapboxStyleUrl);
                final String _tmpNorrlandMapboxStyleUrl;
                if (_stmt.isNull(_columnIndexOfNorrlandMapboxStyleUrl)) {
                    _tmpNorrlandMapboxStyleUrl = null;
                } else {
                    _tmpNorrlandMapboxStyleUrl = _stmt.getText(_columnIndexOfNorrlandMapboxStyleUrl);
                }
                _tmpEntity.setNorrlandMapboxStyleUrl(_tmpNorrlandMapboxStyleUrl);
                final String _tmp;
                if (_stmt.isNull(_columnIndexOfHereCopyrights)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getText(_columnIndexOfHereCopyrights);
                }
                // The converter's a field is cast to Gson and its b field to the target Class.
                // gsonConverter must therefore be the j0_2 built by MapSettingsDao's database
                // constructor, or this line throws ClassCastException.
                final j0_2 _converter = (j0_2) this.dao.gsonConverter;
                final HereCopyrights _tmpHereCopyrights;
                // A NULL column stays a null HereCopyrights instead of being passed to fromJson.
                if (_tmp != null) {
                    _tmpHereCopyrights = (HereCopyrights) ((Gson) _converter.a).fromJson(_tmp, (Class) _converter.b);
                } else {
                    _tmpHereCopyrights = null;
                }
                _tmpEntity.setHereCopyrights(_tmpHereCopyrights);
                final Long _tmpHereCopyrightsUpdateTime;
                if (_stmt.isNull(_columnIndexOfHereCopyrightsUpdateTime)) {
                    _tmpHereCopyrightsUpdateTime = null;
                } else {
                    // The update time is kept as a boxed Long, so a NULL column stays distinct
                    // from 0.
                    _tmpHereCopyrightsUpdateTime = _stmt.getLong(_columnIndexOfHereCopyrightsUpdateTime);
                }
                _tmpEntity.setHereCopyrightsUpdateTime(_tmpHereCopyrightsUpdateTime);
                final String _tmpPropertyBoundariesCacheUrl;
                if (_stmt.isNull(_columnIndexOfPropertyBoundariesCacheUrl)) {
                    _tmpPropertyBoundariesCacheUrl = null;
                } else {
                    _tmpPropertyBoundariesCacheUrl = _stmt.getText(_columnIndexOfPropertyBoundariesCacheUrl);
                }
                _tmpEntity.setPropertyBoundariesCacheUrl(_tmpPropertyBoundariesCacheUrl);
                _result = _tmpEntity;
                return _result;
            } else {
                return null;
            }
        } catch (Throwable error) {
            // Any failure propagates unchanged, checked or not, and the finally block still closes
            // the statement.
            throw rethrow(error);
        } finally {
            // Runs on every exit, so the prepared statement is released whether a row was found,
            // no row was found, or reading threw.
            _stmt.close();
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
