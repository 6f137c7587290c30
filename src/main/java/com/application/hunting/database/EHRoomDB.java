package com.application.hunting.database;

import androidx.room.e0_2;
import androidx.room.h0_2;
import androidx.room.t_2;

import di.AppComponent;

import app.data.DateRangeFormatter;
import app.data.GarminDeviceRepository;
import app.data.MapSettingsDao;

public abstract class EHRoomDB extends h0_2 {
    public abstract DateRangeFormatter getETrackerDao();
    public abstract GarminDeviceRepository getGarminDeviceDao();
    public abstract MapSettingsDao getGlobalMapSettingsDao();

    /**
     * Volatile, so a thread that sees a non-null instance also sees it fully built by the
     * double-checked lock in getInstance.
     */
    public static volatile EHRoomDB instance = null;

    public static EHRoomDB getInstance() {
        if (instance == null) {
            synchronized (EHRoomDB.class) {
                if (instance == null) {
                    // Built only once, under the class lock. The database file is named
                    // "easyhunt-room-db" and uses the context from AppComponent.
                    e0_2 builder = t_2.a(AppComponent.getInstance().getContext(), EHRoomDB.class, "easyhunt-room-db");
                    builder.p = false;
                    builder.q = true;
                    instance = (EHRoomDB) builder.b();
                }
            }
        }
        return instance;
    }
}
