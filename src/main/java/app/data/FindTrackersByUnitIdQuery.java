/*
 * Loads every ETracker whose garminUnitId equals the given value, as an ArrayList in the order the
 * rows come back. invoke binds the id and finds the eighteen columns by name once. It then steps
 * through the rows and maps each into a fresh ETracker using the same rules as the single-tracker
 * lookup. NULL text and ids become null, integer flags become booleans, and the teams JSON is
 * decoded with the DAO's TeamsConverter. The statement is closed on every exit.
 */
package app.data;

import androidx.room.util.SQLiteStatementUtil;

import com.application.hunting.database.ehroom.type_converters.TeamsConverter;
import com.application.hunting.network.model.etracks.ETracker;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class FindTrackersByUnitIdQuery implements Function1 {
    public final TrackerDao dao;

    /**
     * The unit id to match. It may be null, which yields an empty result.
     */
    public final Long garminUnitId;

    public FindTrackersByUnitIdQuery(TrackerDao dao, Long garminUnitId) {
        super();
        this.dao = dao;
        this.garminUnitId = garminUnitId;
    }

    @Override
    public final Object invoke(Object _connection) {
        final SQLiteConnection _connection2 = (SQLiteConnection) _connection;
        // The converter and the id are read once, before the loop, and reused for every row.
        final TeamsConverter _converter = this.dao.typeConverters;
        // _converter2 is the garminUnitId value that is bound to the single placeholder.
        final Long _converter2 = this.garminUnitId;
        final String _sql = "SELECT * FROM ETracker WHERE garminUnitId = ?";
        final SQLiteStatement _stmt = _connection2.prepare(_sql);
        try {
            // A null unit id binds NULL. Since = never matches NULL in SQL, the result is an empty
            // list, not null.
            if (_converter2 == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindLong(1, _converter2);
            }
            // Indices are looked up once by name, outside the loop. A missing column throws before
            // any row is read.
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
            // The list is created before the first step, so a query with no rows returns it empty.
            // A normal return never gives null.
            final ArrayList _result = new ArrayList();
            // The loop's only exits are the return below and a thrown error. Each pass maps
            // exactly one row.
            while (true) {
                // When step() returns false, all rows have been read. Returning from inside the
                // try block still runs finally, which closes the statement.
                if (!_stmt.step()) {
                    return _result;
                }
                // A new ETracker is built for each row, so list entries never share an instance.
                final ETracker _item = new ETracker();
                final Long _tmpId;
                // id is boxed, so NULL maps to null and not to 0.
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                }

                _item.setId(_tmpId);
                final String _tmpDeviceModel;
                if (_stmt.isNull(_columnIndexOfDeviceModel)) {
                    _tmpDeviceModel = null;
                } else {
                    _tmpDeviceModel = _stmt.getText(_columnIndexOfDeviceModel);
                }

                _item.setDeviceModel(_tmpDeviceModel);
                final String _tmpDeviceId;
                if (_stmt.isNull(_columnIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
                }

                _item.setDeviceId(_tmpDeviceId);
                final String _tmpDeviceNumber;
                if (_stmt.isNull(_columnIndexOfDeviceNumber)) {
                    _tmpDeviceNumber = null;
                } else {
                    _tmpDeviceNumber = _stmt.getText(_columnIndexOfDeviceNumber);
                }

                _item.setDeviceNumber(_tmpDeviceNumber);
                final String _tmpName;
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName);
                }

                _item.setName(_tmpName);
                final String _tmpTrackColor;
                if (_stmt.isNull(_columnIndexOfTrackColor)) {
                    _tmpTrackColor = null;
                } else {
                    _tmpTrackColor = _stmt.getText(_columnIndexOfTrackColor);
                }

                _item.setTrackColor(_tmpTrackColor);
                // Flag columns are read as longs, cast to int and compared with zero. A stored 1
                // gives true and a stored 0 gives false.
                final long _tmp = _stmt.getLong(_columnIndexOfNeedSubscription);
                final boolean _tmpNeedSubscription;
                if ((int) _tmp != 0) {
                    _tmpNeedSubscription = true;
                } else {
                    _tmpNeedSubscription = false;
                }

                _item.setNeedSubscription(_tmpNeedSubscription);
                // lastUpdate is read with getLong and passed straight into its setter as a
                // primitive long.
                _item.setLastUpdate(_stmt.getLong(_columnIndexOfLastUpdate));
                final long _tmp_1 = _stmt.getLong(_columnIndexOfIsCallable);
                final boolean _tmpIsCallable;
                if ((int) _tmp_1 != 0) {
                    _tmpIsCallable = true;
                } else {
                    _tmpIsCallable = false;
                }

                _item.setCallable(_tmpIsCallable);
                final long _tmp_2 = _stmt.getLong(_columnIndexOfIsSMSable);
                final boolean _tmpIsSMSable;
                if ((int) _tmp_2 != 0) {
                    _tmpIsSMSable = true;
                } else {
                    _tmpIsSMSable = false;
                }

                _item.setSMSable(_tmpIsSMSable);
                final long _tmp_3 = _stmt.getLong(_columnIndexOfShared);
                final boolean _tmpShared;
                if ((int) _tmp_3 != 0) {
                    _tmpShared = true;
                } else {
                    _tmpShared = false;
                }

                _item.setShared(_tmpShared);
                final String _tmp_4;
                // The teams column is JSON text. A NULL value skips decoding and leaves teams
                // null.
                if (_stmt.isNull(_columnIndexOfTeams)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _stmt.getText(_columnIndexOfTeams);
                }

                final List _tmpTeams;
                if (_tmp_4 != null) {
                    // Gson builds the List using the converter's listType, which was read once
                    // above. Each row gets its own decoded list.
                    _tmpTeams = (List) _converter.gson.fromJson(_tmp_4, _converter.listType);
                } else {
                    _tmpTeams = null;
                }
                _item.setTeams(_tmpTeams);
                final String _tmpType;
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType);
                }

                _item.setType(_tmpType);
                final Long _tmpGarminUnitId;
                // Each row's own garminUnitId is read back. Because of the = filter, it equals the
                // bound value.
                if (_stmt.isNull(_columnIndexOfGarminUnitId)) {
                    _tmpGarminUnitId = null;
                } else {
                    _tmpGarminUnitId = _stmt.getLong(_columnIndexOfGarminUnitId);
                }

                _item.setGarminUnitId(_tmpGarminUnitId);
                final Long _tmpGarminUnitDeviceNumber;
                // The device number is a boxed Long, so NULL stays null. In contrast, index and
                // lastUpdate are read as primitives.
                if (_stmt.isNull(_columnIndexOfGarminUnitDeviceNumber)) {
                    _tmpGarminUnitDeviceNumber = null;
                } else {
                    _tmpGarminUnitDeviceNumber = _stmt.getLong(_columnIndexOfGarminUnitDeviceNumber);
                }

                _item.setGarminUnitDeviceNumber(_tmpGarminUnitDeviceNumber);
                final String _tmpGarminUnitName;
                if (_stmt.isNull(_columnIndexOfGarminUnitName)) {
                    _tmpGarminUnitName = null;
                } else {
                    _tmpGarminUnitName = _stmt.getText(_columnIndexOfGarminUnitName);
                }

                _item.setGarminUnitName(_tmpGarminUnitName);
                // The value is narrowed from long to int to byte, which keeps the low eight bits.
                // A stored 7 stays 7, while 260 would become 4.
                final long _tmp_5 = _stmt.getLong(_columnIndexOfIndex);
                final byte _tmpIndex = (byte) ((int) _tmp_5);
                _item.setIndex(_tmpIndex);
                final String _tmpModel;
                if (_stmt.isNull(_columnIndexOfModel)) {
                    _tmpModel = null;
                } else {
                    _tmpModel = _stmt.getText(_columnIndexOfModel);
                }

                _item.setModel(_tmpModel);
                // Rows are appended in the order step() returns them. The query has no ORDER BY,
                // so that order is whatever SQLite yields.
                _result.add(_item);
            }
        } catch (Throwable error) {
            // The throwable propagates unchanged, checked or not, and finally still closes the
            // statement.
            throw rethrow(error);
        } finally {
            // Runs on the normal return from inside the loop as well as on errors, so the
            // statement is always released.
            _stmt.close();
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
