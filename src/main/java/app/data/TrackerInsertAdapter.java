/*
 * Maps an ETracker onto the eighteen parameters of an INSERT OR REPLACE into ETracker, for Room's
 * EntityInsertAdapter to prepare with createQuery and fill with bind for each entity. Nullable
 * objects become SQL NULL, booleans become 1 or 0, and the teams list becomes JSON through the
 * DAO's TeamsConverter. LoadAllTrackers reverses each of these conversions when reading rows back.
 */
package app.data;

import androidx.room.EntityInsertAdapter;

import com.application.hunting.database.ehroom.type_converters.TeamsConverter;
import com.application.hunting.network.model.etracks.ETracker;

import java.util.List;

public final class TrackerInsertAdapter extends EntityInsertAdapter {
    /**
     * Source of the TeamsConverter used to serialise teams.
     */
    public final TrackerDao dao;

    public TrackerInsertAdapter(TrackerDao trackerDao) {
        this.dao = trackerDao;
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement d_2Var, Object obj) {
        ETracker eTracker = (ETracker) obj;
        // Each nullable object field is bound as SQL NULL when null and as its value otherwise.
        if (eTracker.getId() == null) {
            d_2Var.bindNull(1);
        } else {
            d_2Var.bindLong(1, eTracker.getId().longValue());
        }
        if (eTracker.getDeviceModel() == null) {
            d_2Var.bindNull(2);
        } else {
            d_2Var.bindText(2, eTracker.getDeviceModel());
        }
        if (eTracker.getDeviceId() == null) {
            d_2Var.bindNull(3);
        } else {
            d_2Var.bindText(3, eTracker.getDeviceId());
        }
        if (eTracker.getDeviceNumber() == null) {
            d_2Var.bindNull(4);
        } else {
            d_2Var.bindText(4, eTracker.getDeviceNumber());
        }
        if (eTracker.getName() == null) {
            d_2Var.bindNull(5);
        } else {
            d_2Var.bindText(5, eTracker.getName());
        }
        if (eTracker.getTrackColor() == null) {
            d_2Var.bindNull(6);
        } else {
            d_2Var.bindText(6, eTracker.getTrackColor());
        }
        // Flags are stored as 1 or 0, which LoadAllTrackers reads back as true when non-zero.
        d_2Var.bindLong(7, eTracker.isNeedSubscription() ? 1L : 0L);
        // lastUpdate is a primitive and is bound directly, with no null branch.
        d_2Var.bindLong(8, eTracker.getLastUpdate());
        d_2Var.bindLong(9, eTracker.getCallable() ? 1L : 0L);
        d_2Var.bindLong(10, eTracker.getSMSable() ? 1L : 0L);
        d_2Var.bindLong(11, eTracker.isShared() ? 1L : 0L);
        // The teams list is written as JSON text with the converter's listType, the same type
        // LoadAllTrackers parses with.
        TeamsConverter teamsConverter = this.dao.typeConverters;
        List<ETracker.Team> teams = eTracker.getTeams();
        teamsConverter.getClass();
        // A null list stays null and is bound as SQL NULL, so it reads back as null teams rather
        // than an empty list.
        String json = teams != null ? teamsConverter.gson.toJson(teams, teamsConverter.listType) : null;
        if (json == null) {
            d_2Var.bindNull(12);
        } else {
            d_2Var.bindText(12, json);
        }
        if (eTracker.getType() == null) {
            d_2Var.bindNull(13);
        } else {
            d_2Var.bindText(13, eTracker.getType());
        }
        if (eTracker.getGarminUnitId() == null) {
            d_2Var.bindNull(14);
        } else {
            d_2Var.bindLong(14, eTracker.getGarminUnitId().longValue());
        }
        if (eTracker.getGarminUnitDeviceNumber() == null) {
            d_2Var.bindNull(15);
        } else {
            d_2Var.bindLong(15, eTracker.getGarminUnitDeviceNumber().longValue());
        }
        if (eTracker.getGarminUnitName() == null) {
            d_2Var.bindNull(16);
        } else {
            d_2Var.bindText(16, eTracker.getGarminUnitName());
        }
        // index is bound as a long, but LoadAllTrackers narrows it back to a byte, so only -128 to
        // 127 round-trip.
        d_2Var.bindLong(17, eTracker.getIndex());
        if (eTracker.getModel() == null) {
            d_2Var.bindNull(18);
        } else {
            d_2Var.bindText(18, eTracker.getModel());
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a tracker whose key already exists overwrite that row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `ETracker` (`id`,`deviceModel`,`deviceId`,`deviceNumber`,`name`,`trackColor`,`needSubscription`,`lastUpdate`,`isCallable`,`isSMSable`,`shared`,`teams`,`type`,`garminUnitId`,`garminUnitDeviceNumber`,`garminUnitName`,`index`,`model`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
