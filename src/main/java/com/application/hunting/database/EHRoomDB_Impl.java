/*
 * Concrete Room database that supplies Room with an open delegate, an invalidation tracker over
 * the tables ETracker, GarminDevice and GlobalMapSettings, and the list of tables to clear. It
 * declares no type converters, no auto-migration specs and no auto-migrations. Each DAO getter
 * creates its DAO lazily, once per database instance, and returns that same object afterwards.
 */
package com.application.hunting.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import app.hunting.dbupdate.EHRoomOpenDelegate;

import app.data.DateRangeFormatter;
import app.data.GarminDeviceRepository;
import app.data.MapSettingsDao;
import app.data.TrackerDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class EHRoomDB_Impl extends EHRoomDB {
    /**
     * The field is typed as TrackerDao, but getETrackerDao returns it as a DateRangeFormatter, so
     * TrackerDao has to be a subtype of DateRangeFormatter.
     */
    public volatile TrackerDao eTrackerDao;

    public volatile GarminDeviceRepository garminDeviceDao;

    public volatile MapSettingsDao globalMapSettingsDao;

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new EHRoomOpenDelegate(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        // No shadow tables or views. The three table names are the same ones passed in clearAllTables().
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ETracker", "GarminDevice", "GlobalMapSettings");
    }

    @Override
    public final void clearAllTables() {
        // Deletes all rows from the three tables in one call; false tells Room it does not need to
        // handle foreign-key constraints while clearing.
        performClear(false, "ETracker", "GarminDevice", "GlobalMapSettings");
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO class maps to an empty list, so no DAO needs a type converter instance supplied
        // when the database is built.
        final HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(DateRangeFormatter.class, Collections.EMPTY_LIST);
        _typeConvertersMap.put(GarminDeviceRepository.class, Collections.EMPTY_LIST);
        _typeConvertersMap.put(MapSettingsDao.class, Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Empty because nothing relies on auto-migration; schema changes without a migration fall
        // back to the destructive rebuild set in EHRoomDB.
        final HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecs) {
        final List _autoMigrations = new ArrayList();
        return _autoMigrations;
    }

    /** Lets the open delegate, which lives in another package, start tracking table changes. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final DateRangeFormatter getETrackerDao() {
        // Lazy creation with double-checked locking: once the volatile field is set, no lock is
        // taken. The second check under the lock on this ensures only one TrackerDao is built. All
        // three getters lock on the same monitor.
        if (eTrackerDao != null) {
            return eTrackerDao;
        } else {
            synchronized(this) {
                if(eTrackerDao == null) {
                    eTrackerDao = new TrackerDao(this);
                }
                return eTrackerDao;
            }
        }
    }

    @Override
    public final GarminDeviceRepository getGarminDeviceDao() {
        // Same lazy, single-instance pattern as getETrackerDao.
        if (garminDeviceDao != null) {
            return garminDeviceDao;
        } else {
            synchronized(this) {
                if(garminDeviceDao == null) {
                    garminDeviceDao = new GarminDeviceRepository(this);
                }
                return garminDeviceDao;
            }
        }
    }

    @Override
    public final MapSettingsDao getGlobalMapSettingsDao() {
        // Same lazy, single-instance pattern as getETrackerDao.
        if (globalMapSettingsDao != null) {
            return globalMapSettingsDao;
        } else {
            synchronized(this) {
                if(globalMapSettingsDao == null) {
                    globalMapSettingsDao = new MapSettingsDao(this);
                }
                return globalMapSettingsDao;
            }
        }
    }
}
