/*
 * Declares the app's Room database and its three DAO getters, and builds one process-wide instance
 * on first use.
 */
package com.application.hunting.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import di.AppComponent;

import app.data.DateRangeFormatter;
import app.data.GarminDeviceRepository;
import app.data.MapSettingsDao;

public abstract class EHRoomDB extends RoomDatabase {
    public abstract DateRangeFormatter getETrackerDao();
    public abstract GarminDeviceRepository getGarminDeviceDao();
    public abstract MapSettingsDao getGlobalMapSettingsDao();

    public static volatile EHRoomDB instance = null;

    /**
     * Double-checked locking: the volatile read skips the lock once the database exists, and the
     * second check inside the lock stops two racing threads from each building one. The database
     * file "easyhunt-room-db" is opened with the context from AppComponent.
     */
    public static EHRoomDB getInstance() {
        if (instance == null) {
            synchronized (EHRoomDB.class) {
                if (instance == null) {
                    RoomDatabase.Builder<EHRoomDB> builder = Room.databaseBuilder(AppComponent.getInstance().getContext(), EHRoomDB.class, "easyhunt-room-db");
                    // When no migration path exists to the current schema version, Room drops and
                    // recreates the tables, so their stored rows are lost.
                    builder.fallbackToDestructiveMigration();
                    instance = builder.build();
                }
            }
        }
        return instance;
    }
}
