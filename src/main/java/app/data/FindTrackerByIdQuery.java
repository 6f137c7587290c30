/*
 * Loads one ETracker by id from the ETracker table, or returns null when none matches. invoke
 * binds the id, finds eighteen columns by name, steps to the first row and copies each column
 * through a setter. Text columns and boxed ids keep NULL as null, integer flags become booleans,
 * and the teams JSON is decoded with the DAO's TeamsConverter. The statement is closed on every
 * exit.
 */
package app.data;

import androidx.room.util.SQLiteStatementUtil;

import com.application.hunting.database.ehroom.type_converters.TeamsConverter;
import com.application.hunting.network.model.etracks.ETracker;

import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class FindTrackerByIdQuery implements Function1 {
	public final TrackerDao dao;
	public final Long trackerId;

	public FindTrackerByIdQuery(TrackerDao dao, Long trackerId) {
		this.dao = dao;
		this.trackerId = trackerId;
	}

	public final Object invoke(Object _connection) {
		SQLiteConnection _connection2 = (SQLiteConnection) _connection;
		// The converter is read from the DAO once, before the query. Its gson and listType are
		// used only when the teams column is not NULL.
		final TeamsConverter _converter = this.dao.typeConverters;
		final String _sql = "SELECT * FROM ETracker WHERE id = ?";
		final SQLiteStatement _stmt = _connection2.prepare(_sql);

		try {
			Long trackerId = this.trackerId;
			// A null id binds NULL. Because NULL = NULL is not true in SQL, no row matches and
			// null is returned.
			if (trackerId == null) {
				_stmt.bindNull(1);
			} else {
				_stmt.bindLong(1, trackerId);
			}

			// Each column is found by name, so column order in the table does not matter. A
			// missing column throws before any row is read.
			final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
			final int _columnIndexOfDeviceModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceModel");
			final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
			final int _columnIndexOfDeviceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceNumber");
			final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
			final int _columnIndexOfTrackColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackColor");
			final int _columnIndexOfNeedSubscription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "needSubscription");
			final int _columnIndexOfLastUpdate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdate");
			final int _columnIndexOfIsCallable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCallable");
			final int _columnIndexOfIsSMSable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSMSable");
			final int _columnIndexOfShared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shared");
			final int _columnIndexOfTeams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teams");
			final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
			final int _columnIndexOfGarminUnitId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "garminUnitId");
			final int _columnIndexOfGarminUnitDeviceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "garminUnitDeviceNumber");
			final int _columnIndexOfGarminUnitName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "garminUnitName");
			final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
			final int _columnIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
			// These locals are declared up front, and each is assigned on every branch before its
			// setter call.
			ETracker _tmpEntity;
			Long _tmpId;
			String _tmpDeviceModel;
			String _tmpDeviceId;
			String _tmpDeviceNumber;
			String _tmpName;
			String _tmpTrackColor;
			boolean _tmpNeedSubscription;
			Long _tmpGarminUnitId;
			Long _tmpGarminUnitDeviceNumber;
			String _tmpGarminUnitName;
			byte _tmpIndex;
			String _tmpModel;
			// Only the first row is stepped to, so further matches are not read.
			if(_stmt.step()) {
				_tmpEntity = new ETracker();
				// id is a boxed Long, so a NULL column becomes a null id instead of 0.
				if(_stmt.isNull(_columnIndexOfId)) {
					_tmpId =null;
				}else {
					_tmpId =_stmt.getLong(_columnIndexOfId);
				}

				_tmpEntity.setId(_tmpId);
				if(_stmt.isNull(_columnIndexOfDeviceModel)) {
					_tmpDeviceModel =null;
				} else {
					_tmpDeviceModel =_stmt.getText(_columnIndexOfDeviceModel);
				}

				_tmpEntity.setDeviceModel(_tmpDeviceModel);
				if(_stmt.isNull(_columnIndexOfDeviceId)) {
					_tmpDeviceId =null;
				} else {
					_tmpDeviceId =_stmt.getText(_columnIndexOfDeviceId);
				}

				_tmpEntity.setDeviceId(_tmpDeviceId);
				if(_stmt.isNull(_columnIndexOfDeviceNumber)) {
					_tmpDeviceNumber =null;
				} else {
					_tmpDeviceNumber =_stmt.getText(_columnIndexOfDeviceNumber);
				}

				_tmpEntity.setDeviceNumber(_tmpDeviceNumber);
				if(_stmt.isNull(_columnIndexOfName)) {
					_tmpName =null;
				} else {
					_tmpName =_stmt.getText(_columnIndexOfName);
				}

				_tmpEntity.setName(_tmpName);
				if(_stmt.isNull(_columnIndexOfTrackColor)) {
					_tmpTrackColor =null;
				} else {
					_tmpTrackColor =_stmt.getText(_columnIndexOfTrackColor);
				}

				_tmpEntity.setTrackColor(_tmpTrackColor);
				// Flag columns are read as longs, cast to int and tested against zero. A stored 1
				// gives true and a stored 0 gives false.
				long _tmp =_stmt.getLong(_columnIndexOfNeedSubscription);
				if((int)_tmp !=0) {
					_tmpNeedSubscription =true;
				} else {
					_tmpNeedSubscription =false;
				}

				_tmpEntity.setNeedSubscription(_tmpNeedSubscription);
				// lastUpdate goes straight into its setter as a primitive long.
				_tmpEntity.setLastUpdate(_stmt.getLong(_columnIndexOfLastUpdate));
				// _tmp is reused for each flag and later for index. Each read overwrites it before
				// it is used.
				_tmp =_stmt.getLong(_columnIndexOfIsCallable);
				boolean _tmpIsCallable;
				if((int)_tmp !=0) {
					_tmpIsCallable =true;
				} else {
					_tmpIsCallable =false;
				}

				_tmpEntity.setCallable(_tmpIsCallable);
				_tmp =_stmt.getLong(_columnIndexOfIsSMSable);
				boolean _tmpIsSMSable;
				if((int)_tmp !=0) {
					_tmpIsSMSable =true;
				} else {
					_tmpIsSMSable =false;
				}

				_tmpEntity.setSMSable(_tmpIsSMSable);
				_tmp =_stmt.getLong(_columnIndexOfShared);
				boolean _tmpShared;
				if((int)_tmp !=0) {
					_tmpShared =true;
				} else {
					_tmpShared =false;
				}

				_tmpEntity.setShared(_tmpShared);
				String _tmpTeams;
				if(_stmt.isNull(_columnIndexOfTeams)) {
					_tmpTeams =null;
				} else {
					_tmpTeams =_stmt.getText(_columnIndexOfTeams);
				}

				List _teams;
				// The teams column holds JSON that Gson turns into a List using the converter's
				// listType. A NULL column leaves teams null.
				if (_tmpTeams != null) {
					_teams = (List) _converter.gson.fromJson(_tmpTeams, _converter.listType);
				} else {
					_teams = null;
				}
				_tmpEntity.setTeams(_teams);
				// _tmpModel is reused to carry the type column here and the model column further
				// down.
				if(_stmt.isNull(_columnIndexOfType)) {
					_tmpModel =null;
				} else {
					_tmpModel =_stmt.getText(_columnIndexOfType);
				}

				_tmpEntity.setType(_tmpModel);
				if(_stmt.isNull(_columnIndexOfGarminUnitId)) {
					_tmpGarminUnitId =null;
				} else {
					_tmpGarminUnitId =_stmt.getLong(_columnIndexOfGarminUnitId);
				}

				_tmpEntity.setGarminUnitId(_tmpGarminUnitId);
				if(_stmt.isNull(_columnIndexOfGarminUnitDeviceNumber)) {
					_tmpGarminUnitDeviceNumber =null;
				} else {
					_tmpGarminUnitDeviceNumber =_stmt.getLong(_columnIndexOfGarminUnitDeviceNumber);
				}

				_tmpEntity.setGarminUnitDeviceNumber(_tmpGarminUnitDeviceNumber);
				if(_stmt.isNull(_columnIndexOfGarminUnitName)) {
					_tmpGarminUnitName =null;
				} else {
					_tmpGarminUnitName =_stmt.getText(_columnIndexOfGarminUnitName);
				}

				_tmpEntity.setGarminUnitName(_tmpGarminUnitName);
				_tmp =_stmt.getLong(_columnIndexOfIndex);
				// Narrowing keeps only the low eight bits, so a stored 5 stays 5 while 300 would
				// become 44.
				_tmpIndex =(byte)((int)_tmp);
				_tmpEntity.setIndex(_tmpIndex);
				if(_stmt.isNull(_columnIndexOfModel)) {
					_tmpModel =null;
				} else {
					_tmpModel =_stmt.getText(_columnIndexOfModel);
				}

				_tmpEntity.setModel(_tmpModel);
			} else {
				// When there is no row, the result is null rather than an empty ETracker.
				_tmpEntity =null;
			}

			return (Object) _tmpEntity;
		} catch (Throwable error) {
			// The original throwable propagates unchanged, and finally still closes the statement.
			throw rethrow(error);
		} finally {
			// Runs on every exit path, so the statement is released whether a tracker was found,
			// none was found, or mapping threw.
			_stmt.close();
		}
	}

	// Rethrows any throwable without having to declare it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
