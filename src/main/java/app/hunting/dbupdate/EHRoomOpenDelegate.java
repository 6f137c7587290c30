package app.hunting.dbupdate;

import androidx.room.i0_2;
import androidx.room.j0_2;
import androidx.room.util.g_2;
import androidx.room.util.h;
import androidx.room.util.l_2;

import com.application.hunting.database.EHRoomDB_Impl;

import java.util.HashMap;
import java.util.HashSet;

import sqlite.DatabaseConnection;
import sqlite.SqlHelper;

/**
 * Creates, drops and validates the three entity tables of the Room database.
 */
public final class EHRoomOpenDelegate extends j0_2 {
    public final EHRoomDB_Impl database;

    public EHRoomOpenDelegate(EHRoomDB_Impl impl) {
        // The first argument must equal the hash written to room_master_table in a(); change both
        // together whenever the schema changes.
        super("9dd5b07b379faa3e8b89cf4553af4b28", 8, "c96d439a9aee9788d23c7c047921782c");
        database = impl;
    }

    @Override
    public final void a(DatabaseConnection db) {
        // `index` is an SQL keyword, so every name is backtick-quoted. IF NOT EXISTS leaves tables
        // that already exist untouched.
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `ETracker` (`id` INTEGER, `deviceModel` TEXT, `deviceId` TEXT, `deviceNumber` TEXT, `name` TEXT, `trackColor` TEXT, `needSubscription` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `isCallable` INTEGER NOT NULL, `isSMSable` INTEGER NOT NULL, `shared` INTEGER NOT NULL, `teams` TEXT, `type` TEXT, `garminUnitId` INTEGER, `garminUnitDeviceNumber` INTEGER, `garminUnitName` TEXT, `index` INTEGER NOT NULL, `model` TEXT, PRIMARY KEY(`id`))");
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `GarminDevice` (`id` INTEGER, `deviceModel` TEXT, `deviceModelLabel` TEXT, `deviceNumber` INTEGER NOT NULL, `manufacturerId` INTEGER NOT NULL, `modelNumber` INTEGER NOT NULL, `serialNumber` TEXT, `name` TEXT, `trackerName` TEXT, `numCollars` INTEGER NOT NULL, `keepConnectionOpen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `GlobalMapSettings` (`id` INTEGER, `mapboxStyleUrl` TEXT, `norrlandMapboxStyleUrl` TEXT, `hereCopyrights` TEXT, `hereCopyrightsUpdateTime` INTEGER, `propertyBoundariesCacheUrl` TEXT, PRIMARY KEY(`id`))");
        // Fixed row id 42 with INSERT OR REPLACE keeps exactly one identity row.
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9dd5b07b379faa3e8b89cf4553af4b28')");
    }

    @Override
    public final void b(DatabaseConnection db) {
        // Drops only the entity tables; room_master_table stays.
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `ETracker`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `GarminDevice`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `GlobalMapSettings`");
    }

    @Override
    public final void c(DatabaseConnection db) {
    }

    @Override
    public final void f(DatabaseConnection db) {
        androidx.room.util.b_2.a(db);
    }

    @Override
    public final void e(DatabaseConnection db) {
    }

    @Override
    public final void d(DatabaseConnection db) {
        database.q(db);
    }

    /**
     * Compares each table on disk with its expected columns, foreign keys and indices. The first
     * mismatch returns a failed result naming the entity, with expected and found text. Success
     * carries no message.
     */
    @Override
    public final i0_2 g(DatabaseConnection db) {
        // Entries must mirror the CREATE TABLE in a(); any difference fails validation.
        HashMap etrackerColumns = new HashMap<>(18);
        // The first argument is 1 only for id, the primary key. The last flag is true exactly for
        // the NOT NULL columns in the CREATE statement.
        etrackerColumns.put("id", new g_2(1, 1, "id", "INTEGER", null, false));
        etrackerColumns.put("deviceModel", new g_2(0, 1, "deviceModel", "TEXT", null, false));
        etrackerColumns.put("deviceId", new g_2(0, 1, "deviceId", "TEXT", null, false));
        etrackerColumns.put("deviceNumber", new g_2(0, 1, "deviceNumber", "TEXT", null, false));
        etrackerColumns.put("name", new g_2(0, 1, "name", "TEXT", null, false));
        etrackerColumns.put("trackColor", new g_2(0, 1, "trackColor", "TEXT", null, false));
        etrackerColumns.put("needSubscription", new g_2(0, 1, "needSubscription", "INTEGER", null, true));
        etrackerColumns.put("lastUpdate", new g_2(0, 1, "lastUpdate", "INTEGER", null, true));
        etrackerColumns.put("isCallable", new g_2(0, 1, "isCallable", "INTEGER", null, true));
        etrackerColumns.put("isSMSable", new g_2(0, 1, "isSMSable", "INTEGER", null, true));
        etrackerColumns.put("shared", new g_2(0, 1, "shared", "INTEGER", null, true));
        etrackerColumns.put("teams", new g_2(0, 1, "teams", "TEXT", null, false));
        etrackerColumns.put("type", new g_2(0, 1, "type", "TEXT", null, false));
        etrackerColumns.put("garminUnitId", new g_2(0, 1, "garminUnitId", "INTEGER", null, false));
        etrackerColumns.put("garminUnitDeviceNumber", new g_2(0, 1, "garminUnitDeviceNumber", "INTEGER", null, false));
        etrackerColumns.put("garminUnitName", new g_2(0, 1, "garminUnitName", "TEXT", null, false));
        etrackerColumns.put("index", new g_2(0, 1, "index", "INTEGER", null, true));
        etrackerColumns.put("model", new g_2(0, 1, "model", "TEXT", null, false));

        // Both sets are empty because the table declares no foreign keys or indices.
        HashSet eTrackerForeignKeys = new HashSet<>(0);
        HashSet eTrackerIndices = new HashSet<>(0);
        l_2 expected1 = new l_2("ETracker", etrackerColumns, eTrackerForeignKeys, eTrackerIndices);
        l_2 found1 = h.p(db, "ETracker");
        // Tables are checked in order, so only the first mismatching table is reported.
        if (!expected1.equals(found1)) {
            return new i0_2("ETracker(com.application.hunting.network.model.etracks.ETracker).\n Expected:\n" + expected1 + "\n Found:\n" + found1, false);
        }

        HashMap garminDeviceColumns = new HashMap<>(11);
        garminDeviceColumns.put("id", new g_2(1, 1, "id", "INTEGER", null, false));
        garminDeviceColumns.put("deviceModel", new g_2(0, 1, "deviceModel", "TEXT", null, false));
        garminDeviceColumns.put("deviceModelLabel", new g_2(0, 1, "deviceModelLabel", "TEXT", null, false));
        garminDeviceColumns.put("deviceNumber", new g_2(0, 1, "deviceNumber", "INTEGER", null, true));
        garminDeviceColumns.put("manufacturerId", new g_2(0, 1, "manufacturerId", "INTEGER", null, true));
        garminDeviceColumns.put("modelNumber", new g_2(0, 1, "modelNumber", "INTEGER", null, true));
        garminDeviceColumns.put("serialNumber", new g_2(0, 1, "serialNumber", "TEXT", null, false));
        garminDeviceColumns.put("name", new g_2(0, 1, "name", "TEXT", null, false));
        garminDeviceColumns.put("trackerName", new g_2(0, 1, "trackerName", "TEXT", null, false));
        garminDeviceColumns.put("numCollars", new g_2(0, 1, "numCollars", "INTEGER", null, true));
        garminDeviceColumns.put("keepConnectionOpen", new g_2(0, 1, "keepConnectionOpen", "INTEGER", null, true));

        HashSet garminDeviceForeignKeys = new HashSet<>(0);
        HashSet garminDeviceIndices = new HashSet<>(0);
        l_2 expected2 = new l_2("GarminDevice", garminDeviceColumns, garminDeviceForeignKeys, garminDeviceIndices);
        l_2 found2 = h.p(db, "GarminDevice");
        if (!expected2.equals(found2)) {
            return new i0_2("GarminDevice(com.application.hunting.network.model.etracks.GarminDevice).\n Expected:\n" + expected2 + "\n Found:\n" + found2, false);
        }

        // Every column here is nullable, matching the CREATE statement, so every last flag is
        // false.
        HashMap globalMapSettingsColumns = new HashMap<>(6);
        globalMapSettingsColumns.put("id", new g_2(1, 1, "id", "INTEGER", null, false));
        globalMapSettingsColumns.put("mapboxStyleUrl", new g_2(0, 1, "mapboxStyleUrl", "TEXT", null, false));
        globalMapSettingsColumns.put("norrlandMapboxStyleUrl", new g_2(0, 1, "norrlandMapboxStyleUrl", "TEXT", null, false));
        globalMapSettingsColumns.put("hereCopyrights", new g_2(0, 1, "hereCopyrights", "TEXT", null, false));
        globalMapSettingsColumns.put("hereCopyrightsUpdateTime", new g_2(0, 1, "hereCopyrightsUpdateTime", "INTEGER", null, false));
        globalMapSettingsColumns.put("propertyBoundariesCacheUrl", new g_2(0, 1, "propertyBoundariesCacheUrl", "TEXT", null, false));

        HashSet globalMapSettingsForeignKeys = new HashSet<>(0);
        HashSet globalMapSettingsIndices = new HashSet<>(0);
        l_2 expected3 = new l_2("GlobalMapSettings", globalMapSettingsColumns, globalMapSettingsForeignKeys, globalMapSettingsIndices);
        l_2 found3 = h.p(db, "GlobalMapSettings");
        if (!expected3.equals(found3)) {
            return new i0_2("GlobalMapSettings(com.application.hunting.network.model.map.GlobalMapSettings).\n Expected:\n" + expected3 + "\n Found:\n" + found3, false);
        }
        return new i0_2(null, true);
    }
}
