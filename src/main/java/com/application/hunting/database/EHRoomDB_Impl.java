package com.application.hunting.database;

import androidx.room.j0_2;
import androidx.room.m_2;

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
     * Each DAO field is volatile and filled lazily under this object's lock, so concurrent getters
     * create at most one instance per database.
     */
    public volatile TrackerDao eTrackerDao;

    public volatile GarminDeviceRepository garminDeviceDao;

    public volatile MapSettingsDao globalMapSettingsDao;

    @Override
    public final j0_2 f() {
        // A new delegate is created on every call.
        return new EHRoomOpenDelegate(this);
    }

    @Override
    public final m_2 e() {
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        // No shadow tables or views. The three table names are the same ones passed in d().
        return new m_2(this, _shadowTablesMap, _viewTables, "ETracker", "GarminDevice", "GlobalMapSettings");
    }

    @Override
    public final void d() {
        s("ETracker", "GarminDevice", "GlobalMapSettings");
    }

    @Override
    public final Map m() {
        final HashMap _typeConvertersMap = new HashMap();
        // Each DAO class is registered with an empty list, so none of them declares type
        // converters.
        _typeConvertersMap.put(DateRangeFormatter.class, Collections.EMPTY_LIST);
        _typeConvertersMap.put(GarminDeviceRepository.class, Collections.EMPTY_LIST);
        _typeConvertersMap.put(MapSettingsDao.class, Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    @Override
    public final Set l() {
        // No auto-migration specs are declared.
        final HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List h(final LinkedHashMap autoMigrationSpecs) {
        // Always empty; autoMigrationSpecs is not read.
        final List _autoMigrations = new ArrayList();
        return _autoMigrations;
    }

    @Override
    public final DateRangeFormatter getETrackerDao() {
        if (eTrackerDao != null) {
            return eTrackerDao;
        } else {
            synchronized(this) {
                if(eTrackerDao == null) {
                    // The field holds a TrackerDao, which is returned through the
                    // DateRangeFormatter type.
                    eTrackerDao = new TrackerDao(this);
                }
                return eTrackerDao;
            }
        }
    }

    @Override
    public final GarminDeviceRepository getGarminDeviceDao() {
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
