/*
 * Holds the Room database and one GarminDeviceInsertAdapter, and the Garmin transaction classes
 * read these two fields to run their SQL.
 */
package app.data;

import androidx.room.RoomDatabase;

import com.application.hunting.database.EHRoomDB;

public final class GarminDeviceRepository {
    public final RoomDatabase database;
    /**
     * Shared by SaveGarminDeviceTransaction and InsertGarminDevicesTransaction for every write.
     */
    public final GarminDeviceInsertAdapter garminDeviceInsertAdapter;

    public GarminDeviceRepository(EHRoomDB eHRoomDB) {
        this.database = eHRoomDB;
        this.garminDeviceInsertAdapter = new GarminDeviceInsertAdapter();
    }
}
