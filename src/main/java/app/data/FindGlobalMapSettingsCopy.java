/*
 * Performs the same GlobalMapSettings lookup by id as FindGlobalMapSettings and returns a
 * MapConfig or null, but with a single exit. Each branch sets _result, the try block copies it to
 * result, and the return comes after finally has closed the statement.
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

public final class FindGlobalMapSettingsCopy implements Function1 {
	public final MapSettingsDao dao;
	public final Long settingsId;

	public FindGlobalMapSettingsCopy(MapSettingsDao dao, Long settingsId) {
		this.dao = dao;
		this.settingsId = settingsId;
	}

	public final Object invoke(Object _connection) {
		SQLiteConnection _connection2 = (SQLiteConnection)_connection;
		final String _sql = "SELECT * FROM GlobalMapSettings WHERE id = ?";
		final SQLiteStatement _stmt = _connection2.prepare(_sql);

		Object result;
		try {
			Long settingsId = this.settingsId;
			// A null id binds NULL, which = never matches, so the result is null.
			if (settingsId == null) {
				_stmt.bindNull(1);
			} else {
				_stmt.bindLong(1, settingsId);
			}

			// A missing column name throws here, before any row is read.
			final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
			final int _columnIndexOfMapboxStyleUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapboxStyleUrl");
			final int _columnIndexOfNorrlandMapboxStyleUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "norrlandMapboxStyleUrl");
			final int _columnIndexOfHereCopyrights = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hereCopyrights");
			final int _columnIndexOfHereCopyrightsUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hereCopyrightsUpdateTime");
			final int _columnIndexOfPropertyBoundariesCacheUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "propertyBoundariesCacheUrl");
			// These locals are declared ahead of the row check, and each is assigned on both of
			// its branches before it is used.
			MapConfig _result;
			String _tmp;
			String _tmp2;
			String _tmpHereCopyrights;
			Long _tmpHereCopyrightsUpdateTime;
			String _tmpPropertyBoundariesCacheUrl;
			// step() is called once, so only the first matching row is mapped.
			if(_stmt.step()) {
				MapConfig _tmpEntity = new MapConfig();
				if (!_stmt.isNull(_columnIndexOfId)) {
					_stmt.getLong(_columnIndexOfId);
				}

				if (_stmt.isNull(_columnIndexOfMapboxStyleUrl)) {
					_tmp = null;
				} else {
					_tmp = _stmt.getText(_columnIndexOfMapboxStyleUrl);
				}

				_tmpEntity.setMapboxStyleUrl(_tmp);
				if (_stmt.isNull(_columnIndexOfNorrlandMapboxStyleUrl)) {
					_tmp2 = null;
				} else {
					_tmp2 = _stmt.getText(_columnIndexOfNorrlandMapboxStyleUrl);
				}

				_tmpEntity.setNorrlandMapboxStyleUrl(_tmp2);
				if (_stmt.isNull(_columnIndexOfHereCopyrights)) {
					_tmpHereCopyrights = null;
				} else {
					_tmpHereCopyrights = _stmt.getText(_columnIndexOfHereCopyrights);
				}

				// The casts assume gsonConverter is a j0_2 whose a field is a Gson and whose b
				// field is a Class, as set by MapSettingsDao's database constructor. Anything else
				// throws ClassCastException here.
				j0_2 _converter = (j0_2) this.dao.gsonConverter;
				HereCopyrights _hereCopyrights;
				if (_tmpHereCopyrights != null) {
					_hereCopyrights = (HereCopyrights) ((Gson) _converter.a).fromJson(_tmpHereCopyrights, (Class) _converter.b);
				} else {
					_hereCopyrights = null;
				}
				_tmpEntity.setHereCopyrights(_hereCopyrights);
				// NULL becomes a null Long rather than 0, which keeps an unset update time
				// distinct.
				if (_stmt.isNull(_columnIndexOfHereCopyrightsUpdateTime)) {
					_tmpHereCopyrightsUpdateTime =null;
				} else {
					_tmpHereCopyrightsUpdateTime = _stmt.getLong(_columnIndexOfHereCopyrightsUpdateTime);
				}

				_tmpEntity.setHereCopyrightsUpdateTime(_tmpHereCopyrightsUpdateTime);
				if (_stmt.isNull(_columnIndexOfPropertyBoundariesCacheUrl)) {
					_tmpPropertyBoundariesCacheUrl =null;
				} else {
					_tmpPropertyBoundariesCacheUrl = _stmt.getText(_columnIndexOfPropertyBoundariesCacheUrl);
				}

				_tmpEntity.setPropertyBoundariesCacheUrl(_tmpPropertyBoundariesCacheUrl);
				_result = _tmpEntity;
			} else {
				// When there is no row, the result is null, not an empty MapConfig.
				_result = null;
			}

			result = _result;
		} catch (Throwable error) {
			// Rethrows the original throwable unchanged. The finally block closes the statement
			// before the throwable leaves.
			throw rethrow(error);
		} finally {
			_stmt.close();
		}
		// Reached only when the try block completed, after the statement has been closed.
		return result;
	}

	// Rethrows any throwable without having to declare it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
