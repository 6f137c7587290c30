/*
 * Room open delegate for schema version 8, covering the tables ETracker, GarminDevice and
 * GlobalMapSettings. Room calls createAllTables to build a fresh schema and stamp the identity
 * hash, and dropAllTables for a destructive reset. It calls onPreMigrate before migrations,
 * onValidateSchema to compare the live tables with the expected layout, and onOpen once the
 * database is ready. The CREATE statements, the expected TableInfo columns and the identity hash
 * all describe one schema, so a change to any of them must be mirrored in the others, or
 * validation reports a mismatch.
 */
package app.hunting.dbupdate;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.application.hunting.database.EHRoomDB_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class EHRoomOpenDelegate extends RoomOpenDelegate {
    /**
     * Database instance whose invalidation tracker is started from onOpen on each open.
     */
    public final EHRoomDB_Impl database;

    public EHRoomOpenDelegate(EHRoomDB_Impl impl) {
        // The identity hash must equal the hash written to room_master_table in createAllTables();
        // change both together whenever the schema changes.
        super(8, "9dd5b07b379faa3e8b89cf4553af4b28", "c9e8105243f85312e3c798ff8670e229");
        database = impl;
    }

    @Override
    public final void createAllTables(SQLiteConnection db) {
        // Every identifier is backquoted, which lets the SQL keyword index serve as a column name.
        // id is a nullable INTEGER primary key, and the flag and count columns are NOT NULL.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `ETracker` (`id` INTEGER, `deviceModel` TEXT, `deviceId` TEXT, `deviceNumber` TEXT, `name` TEXT, `trackColor` TEXT, `needSubscription` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `isCallable` INTEGER NOT NULL, `isSMSable` INTEGER NOT NULL, `shared` INTEGER NOT NULL, `teams` TEXT, `type` TEXT, `garminUnitId` INTEGER, `garminUnitDeviceNumber` INTEGER, `garminUnitName` TEXT, `index` INTEGER NOT NULL, `model` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `GarminDevice` (`id` INTEGER, `deviceModel` TEXT, `deviceModelLabel` TEXT, `deviceNumber` INTEGER NOT NULL, `manufacturerId` INTEGER NOT NULL, `modelNumber` INTEGER NOT NULL, `serialNumber` TEXT, `name` TEXT, `trackerName` TEXT, `numCollars` INTEGER NOT NULL, `keepConnectionOpen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `GlobalMapSettings` (`id` INTEGER, `mapboxStyleUrl` TEXT, `norrlandMapboxStyleUrl` TEXT, `hereCopyrights` TEXT, `hereCopyrightsUpdateTime` INTEGER, `propertyBoundariesCacheUrl` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps a single row, id 42, whose identity_hash Room compares with the
        // hash given to the constructor when an existing file is opened.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps that table at one row if createAllTables runs again over an
        // existing master table.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9dd5b07b379faa3e8b89cf4553af4b28')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection db) {
        // Only the three entity tables are dropped. room_master_table stays, and its row is
        // overwritten when createAllTables runs again.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `ETracker`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `GarminDevice`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `GlobalMapSettings`");
    }

    /**
     * Does nothing after creation, so no seed rows are inserted.
     */
    @Override
    public final void onCreate(SQLiteConnection db) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection db) {
        // Drops Room's full-text-search sync triggers before migration steps run against the
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection db) {
    }

    @Override
    public final void onOpen(SQLiteConnection db) {
        // Starts invalidation tracking on this connection at every open, so observers of these
        // tables can be told about changes.
        database.initInvalidationTracker(db);
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        // Each expected map is sized to its table's column count: 18, 11 and 6. A Column takes a
        // name, a type affinity, a notNull flag, a primary key position, a default value and one
        // more argument. No column expects a default value.
        HashMap etrackerColumns = new HashMap<>(18);
        // The primary key position is 1 only for id, the primary key. The notNull flag is true
        // exactly for the NOT NULL columns in the CREATE statement.
        etrackerColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        etrackerColumns.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, 1));
        etrackerColumns.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
        etrackerColumns.put("deviceNumber", new TableInfo.Column("deviceNumber", "TEXT", false, 0, null, 1));
        etrackerColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        etrackerColumns.put("trackColor", new TableInfo.Column("trackColor", "TEXT", false, 0, null, 1));
        etrackerColumns.put("needSubscription", new TableInfo.Column("needSubscription", "INTEGER", true, 0, null, 1));
        etrackerColumns.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, 1));
        etrackerColumns.put("isCallable", new TableInfo.Column("isCallable", "INTEGER", true, 0, null, 1));
        etrackerColumns.put("isSMSable", new TableInfo.Column("isSMSable", "INTEGER", true, 0, null, 1));
        etrackerColumns.put("shared", new TableInfo.Column("shared", "INTEGER", true, 0, null, 1));
        etrackerColumns.put("teams", new TableInfo.Column("teams", "TEXT", false, 0, null, 1));
        etrackerColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        etrackerColumns.put("garminUnitId", new TableInfo.Column("garminUnitId", "INTEGER", false, 0, null, 1));
        etrackerColumns.put("garminUnitDeviceNumber", new TableInfo.Column("garminUnitDeviceNumber", "INTEGER", false, 0, null, 1));
        etrackerColumns.put("garminUnitName", new TableInfo.Column("garminUnitName", "TEXT", false, 0, null, 1));
        etrackerColumns.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        etrackerColumns.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));

        // The empty foreign-key and index sets state that the table is expected to have none of
        // either.
        HashSet eTrackerForeignKeys = new HashSet<>(0);
        HashSet eTrackerIndices = new HashSet<>(0);
        TableInfo expected1 = new TableInfo("ETracker", etrackerColumns, eTrackerForeignKeys, eTrackerIndices);
        // Reads the table's actual columns, foreign keys and indices through the open connection.
        TableInfo found1 = TableInfo.read(db, "ETracker");
        // Tables are checked in this order, and the first mismatch returns at once, so the later
        // tables are not examined.
        if (!expected1.equals(found1)) {
            // The message names the table and its entity class and prints both the expected and
            // the found layout.
            return new RoomOpenDelegate.ValidationResult(false, "ETracker(com.application.hunting.network.model.etracks.ETracker).\n Expected:\n" + expected1 + "\n Found:\n" + found1);
        }

        HashMap garminDeviceColumns = new HashMap<>(11);
        garminDeviceColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        garminDeviceColumns.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, 1));
        garminDeviceColumns.put("deviceModelLabel", new TableInfo.Column("deviceModelLabel", "TEXT", false, 0, null, 1));
        garminDeviceColumns.put("deviceNumber", new TableInfo.Column("deviceNumber", "INTEGER", true, 0, null, 1));
        garminDeviceColumns.put("manufacturerId", new TableInfo.Column("manufacturerId", "INTEGER", true, 0, null, 1));
        garminDeviceColumns.put("modelNumber", new TableInfo.Column("modelNumber", "INTEGER", true, 0, null, 1));
        garminDeviceColumns.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, 1));
        garminDeviceColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        garminDeviceColumns.put("trackerName", new TableInfo.Column("trackerName", "TEXT", false, 0, null, 1));
        garminDeviceColumns.put("numCollars", new TableInfo.Column("numCollars", "INTEGER", true, 0, null, 1));
        garminDeviceColumns.put("keepConnectionOpen", new TableInfo.Column("keepConnectionOpen", "INTEGER", true, 0, null, 1));

        HashSet garminDeviceForeignKeys = new HashSet<>(0);
        HashSet garminDeviceIndices = new HashSet<>(0);
        TableInfo expected2 = new TableInfo("GarminDevice", garminDeviceColumns, garminDeviceForeignKeys, garminDeviceIndices);
        TableInfo found2 = TableInfo.read(db, "GarminDevice");
        if (!expected2.equals(found2)) {
            return new RoomOpenDelegate.ValidationResult(false, "GarminDevice(com.application.hunting.network.model.etracks.GarminDevice).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
        }

        // Every column here is nullable, matching the CREATE statement, so every notNull flag
        // is false.
        HashMap globalMapSettingsColumns = new HashMap<>(6);
        globalMapSettingsColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        globalMapSettingsColumns.put("mapboxStyleUrl", new TableInfo.Column("mapboxStyleUrl", "TEXT", false, 0, null, 1));
        globalMapSettingsColumns.put("norrlandMapboxStyleUrl", new TableInfo.Column("norrlandMapboxStyleUrl", "TEXT", false, 0, null, 1));
        globalMapSettingsColumns.put("hereCopyrights", new TableInfo.Column("hereCopyrights", "TEXT", false, 0, null, 1));
        globalMapSettingsColumns.put("hereCopyrightsUpdateTime", new TableInfo.Column("hereCopyrightsUpdateTime", "INTEGER", false, 0, null, 1));
        globalMapSettingsColumns.put("propertyBoundariesCacheUrl", new TableInfo.Column("propertyBoundariesCacheUrl", "TEXT", false, 0, null, 1));

        HashSet globalMapSettingsForeignKeys = new HashSet<>(0);
        HashSet globalMapSettingsIndices = new HashSet<>(0);
        TableInfo expected3 = new TableInfo("GlobalMapSettings", globalMapSettingsColumns, globalMapSettingsForeignKeys, globalMapSettingsIndices);
        TableInfo found3 = TableInfo.read(db, "GlobalMapSettings");
        if (!expected3.equals(found3)) {
            return new RoomOpenDelegate.ValidationResult(false, "GlobalMapSettings(com.application.hunting.network.model.map.GlobalMapSettings).\n Expected:\n" + expected3 + "\n Found:\n" + found3);
        }
        // Reached only when all three tables match. Success carries a null message.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
