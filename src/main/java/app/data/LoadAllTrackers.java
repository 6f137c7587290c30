/*
 * Reads every ETracker row into a list of ETracker objects and returns it, resolving each column's
 * position by name before stepping through the rows. Its field mapping inverts
 * TrackerInsertAdapter: integer flags turn back into booleans, and the teams column is parsed from
 * JSON with the DAO's TeamsConverter. The DAO field supplies that converter for every row.
 */
package app.data;

import androidx.room.util.SQLiteStatementUtil;

import com.application.hunting.network.model.etracks.ETracker;

import com.application.hunting.database.ehroom.type_converters.TeamsConverter;

import java.util.ArrayList;
import java.util.List;

public final class LoadAllTrackers implements kotlin.jvm.functions.Function1 {
    /**
     * Supplies the TeamsConverter used to parse the teams column.
     */
    public final TrackerDao dao;

    public LoadAllTrackers(TrackerDao trackerDao) {
        this.dao = trackerDao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.sqlite.SQLiteConnection b_2Var = (androidx.sqlite.SQLiteConnection) obj;
        androidx.sqlite.SQLiteStatement p02 = b_2Var.prepare("SELECT * FROM ETracker");
        try {
            // Each lookup throws if the column is absent, so a schema mismatch fails before any
            // row is mapped.
            final int p10 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "id");
            final int p11 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "deviceModel");
            final int p12 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "deviceId");
            final int p13 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "deviceNumber");
            final int p14 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "name");
            final int p15 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "trackColor");
            final int p16 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "needSubscription");
            final int p17 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "lastUpdate");
            final int p18 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "isCallable");
            final int p19 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "isSMSable");
            final int p20 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "shared");
            final int p21 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "teams");
            final int p22 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "type");
            final int p23 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "garminUnitId");
            final int p24 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "garminUnitDeviceNumber");
            final int p25 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "garminUnitName");
            final int p26 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "index");
            final int p27 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "model");
            // Empty when the table has no rows.
            final ArrayList arrayList = new ArrayList();
            while (p02.step()) {
                ETracker eTracker = new ETracker();
                // The tracker is added before its fields are set; the list holds the same object,
                // so it ends up fully filled.
                arrayList.add(eTracker);
                eTracker.setId(p02.isNull(p10) ? null : Long.valueOf(p02.getLong(p10)));
                eTracker.setDeviceModel(p02.isNull(p11) ? null : p02.getText(p11));
                eTracker.setDeviceId(p02.isNull(p12) ? null : p02.getText(p12));
                // deviceNumber is read as text here, unlike the integer deviceNumber of
                // GarminDevice.
                eTracker.setDeviceNumber(p02.isNull(p13) ? null : p02.getText(p13));
                eTracker.setName(p02.isNull(p14) ? null : p02.getText(p14));
                eTracker.setTrackColor(p02.isNull(p15) ? null : p02.getText(p15));
                // needSubscription, isCallable, isSMSable and shared are stored as 1 or 0 by the
                // adapter, so 1 reads as true.
                eTracker.setNeedSubscription(((int) p02.getLong(p16)) != 0);
                // lastUpdate has no null check; SQLite reports a NULL integer column as 0.
                eTracker.setLastUpdate(p02.getLong(p17));
                eTracker.setCallable(((int) p02.getLong(p18)) != 0);
                eTracker.setSMSable(((int) p02.getLong(p19)) != 0);
                eTracker.setShared(((int) p02.getLong(p20)) != 0);
                // teams is stored as JSON text, or SQL NULL when the tracker had no list.
                String l10 = p02.isNull(p21) ? null : p02.getText(p21);
                TrackerDao trackerDao = this.dao;
                TeamsConverter teamsConverter = trackerDao.typeConverters;
                teamsConverter.getClass();
                // A null column gives null teams; otherwise Gson parses the text with the
                // converter's listType, so JSON written by TrackerInsertAdapter with the same
                // listType reads back as the same list.
                eTracker.setTeams(l10 != null ? (List) teamsConverter.gson.fromJson(l10, teamsConverter.listType) : null);
                eTracker.setType(p02.isNull(p22) ? null : p02.getText(p22));
                // garminUnitId and garminUnitDeviceNumber keep SQL NULL as a null Long, not 0.
                eTracker.setGarminUnitId(p02.isNull(p23) ? null : Long.valueOf(p02.getLong(p23)));
                eTracker.setGarminUnitDeviceNumber(p02.isNull(p24) ? null : Long.valueOf(p02.getLong(p24)));
                eTracker.setGarminUnitName(p02.isNull(p25) ? null : p02.getText(p25));
                // The stored value is narrowed to a byte, so only -128 to 127 round-trip; 300
                // would read back as 44.
                eTracker.setIndex((byte) p02.getLong(p26));
                eTracker.setModel(p02.isNull(p27) ? null : p02.getText(p27));
            }
            // The statement is closed before the list is returned.
            p02.close();
            return arrayList;
        } catch (Throwable th2) {
            p02.close();
            throw th2;
        }
    }
}
