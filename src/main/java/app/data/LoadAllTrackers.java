package app.data;

import com.application.hunting.network.model.etracks.ETracker;

import com.application.hunting.database.ehroom.type_converters.TeamsConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads every ETracker row into a new list, which is empty for an empty table. There is no ORDER
 * BY, so the order is whatever the query yields.
 */
public final class LoadAllTrackers implements cg.l_2 {
    public final TrackerDao dao;

    public LoadAllTrackers(TrackerDao trackerDao) {
        this.dao = trackerDao;
    }

    @Override // cg.l_2
    public final Object invoke(Object obj) {
        y1.b_2 b_2Var = (y1.b_2) obj;
        y1.d_2 p02 = b_2Var.p0("SELECT * FROM ETracker");
        try {
            // Column positions are found by name once, before the loop, so the SELECT * order does
            // not matter. The names must match TrackerInsertAdapter's column list.
            final int p10 = androidx.appcompat.app.a_2.p(p02, "id");
            final int p11 = androidx.appcompat.app.a_2.p(p02, "deviceModel");
            final int p12 = androidx.appcompat.app.a_2.p(p02, "deviceId");
            final int p13 = androidx.appcompat.app.a_2.p(p02, "deviceNumber");
            final int p14 = androidx.appcompat.app.a_2.p(p02, "name");
            final int p15 = androidx.appcompat.app.a_2.p(p02, "trackColor");
            final int p16 = androidx.appcompat.app.a_2.p(p02, "needSubscription");
            final int p17 = androidx.appcompat.app.a_2.p(p02, "lastUpdate");
            final int p18 = androidx.appcompat.app.a_2.p(p02, "isCallable");
            final int p19 = androidx.appcompat.app.a_2.p(p02, "isSMSable");
            final int p20 = androidx.appcompat.app.a_2.p(p02, "shared");
            final int p21 = androidx.appcompat.app.a_2.p(p02, "teams");
            final int p22 = androidx.appcompat.app.a_2.p(p02, "type");
            final int p23 = androidx.appcompat.app.a_2.p(p02, "garminUnitId");
            final int p24 = androidx.appcompat.app.a_2.p(p02, "garminUnitDeviceNumber");
            final int p25 = androidx.appcompat.app.a_2.p(p02, "garminUnitName");
            final int p26 = androidx.appcompat.app.a_2.p(p02, "index");
            final int p27 = androidx.appcompat.app.a_2.p(p02, "model");
            final ArrayList arrayList = new ArrayList();
            while (p02.e0()) {
                ETracker eTracker = new ETracker();
                arrayList.add(eTracker);
                eTracker.setId(p02.isNull(p10) ? null : Long.valueOf(p02.getLong(p10)));
                eTracker.setDeviceModel(p02.isNull(p11) ? null : p02.l(p11));
                eTracker.setDeviceId(p02.isNull(p12) ? null : p02.l(p12));
                eTracker.setDeviceNumber(p02.isNull(p13) ? null : p02.l(p13));
                eTracker.setName(p02.isNull(p14) ? null : p02.l(p14));
                eTracker.setTrackColor(p02.isNull(p15) ? null : p02.l(p15));
                // Flags are stored as integers, and any nonzero value reads back as true.
                eTracker.setNeedSubscription(((int) p02.getLong(p16)) != 0);
                eTracker.setLastUpdate(p02.getLong(p17));
                eTracker.setCallable(((int) p02.getLong(p18)) != 0);
                eTracker.setSMSable(((int) p02.getLong(p19)) != 0);
                eTracker.setShared(((int) p02.getLong(p20)) != 0);
                // Teams are stored as a JSON string. A NULL column gives null teams, while an
                // empty JSON array gives an empty list.
                String l10 = p02.isNull(p21) ? null : p02.l(p21);
                TrackerDao trackerDao = this.dao;
                TeamsConverter teamsConverter = trackerDao.typeConverters;
                // Throws NullPointerException if the DAO has no converter, before any parsing.
                teamsConverter.getClass();
                eTracker.setTeams(l10 != null ? (List) teamsConverter.gson.fromJson(l10, teamsConverter.listType) : null);
                eTracker.setType(p02.isNull(p22) ? null : p02.l(p22));
                eTracker.setGarminUnitId(p02.isNull(p23) ? null : Long.valueOf(p02.getLong(p23)));
                eTracker.setGarminUnitDeviceNumber(p02.isNull(p24) ? null : Long.valueOf(p02.getLong(p24)));
                eTracker.setGarminUnitName(p02.isNull(p25) ? null : p02.l(p25));
                // The value is read as a long and narrowed to byte, so only -128..127 survive; a
                // stored 200 reads back as -56.
                eTracker.setIndex((byte) p02.getLong(p26));
                eTracker.setModel(p02.isNull(p27) ? null : p02.l(p27));
            }
            p02.close();
            return arrayList;
        } catch (Throwable th2) {
            p02.close();
            throw th2;
        }
    }
}
