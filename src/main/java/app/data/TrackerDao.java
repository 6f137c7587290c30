/*
 * Holds the tracker database, its insert adapter and one TeamsConverter; the tracker load, insert
 * and replace classes read these fields.
 */
package app.data;

import com.application.hunting.database.EHRoomDB_Impl;
import com.application.hunting.database.ehroom.type_converters.TeamsConverter;

public final class TrackerDao extends DateRangeFormatter {
    public final EHRoomDB_Impl database;
    public final TrackerInsertAdapter trackerInsertAdapter;
    /**
     * One converter per DAO, used both to write teams as JSON in TrackerInsertAdapter and to parse
     * them in LoadAllTrackers.
     */
    public final TeamsConverter typeConverters = new TeamsConverter();

    public TrackerDao(EHRoomDB_Impl eHRoomDB_Impl) {
        this.database = eHRoomDB_Impl;
        this.trackerInsertAdapter = new TrackerInsertAdapter(this);
    }
}
