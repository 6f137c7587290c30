/*
 * Maps EHTracker objects to and from rows of the SQLite table EHTRACKER through greenDAO's
 * AbstractDao, keyed by the device id string. Properties describes each column for query building,
 * createTable and dropTable manage the schema, bindValues writes an entity into a prepared
 * statement, and the readEntity and readKey methods rebuild values from a cursor row. All of them
 * rely on one shared column order: a column's Property ordinal equals its cursor offset and is one
 * less than its statement bind index. Adding or reordering a column means changing Properties, the
 * CREATE TABLE text, bindValues and both readEntity methods together.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHTRACKER".
 */
public class EHTrackerDao extends AbstractDao<EHTracker, String> {

    /**
     * Table name exposed to greenDAO; it has to match the quoted literal written into createTable
     * and dropTable.
     */
    public static final String TABLENAME = "EHTRACKER";

    /**
     * Properties of entity EHTracker.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name; only DeviceId passes true, which matches the TEXT PRIMARY KEY column in
         * createTable.
         */
        public final static Property DeviceId = new Property(0, String.class, "deviceId", true, "DEVICE_ID");
        public final static Property DeviceModel = new Property(1, String.class, "deviceModel", false, "DEVICE_MODEL");
        public final static Property DeviceNumber = new Property(2, String.class, "deviceNumber", false, "DEVICE_NUMBER");
        /**
         * Declared as Float here and stored as a REAL column, so it is bound with bindDouble and
         * read back with getFloat.
         */
        public final static Property TransmissionInterval = new Property(3, Float.class, "transmissionInterval", false, "TRANSMISSION_INTERVAL");
        /**
         * Boolean properties map to INTEGER columns that hold 1 or 0; this applies to IsTurnedOn,
         * IsVisibleForCurrentTeam, IsCallable and IsSMSable.
         */
        public final static Property IsTurnedOn = new Property(4, Boolean.class, "isTurnedOn", false, "IS_TURNED_ON");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property GpsSignal = new Property(6, String.class, "gpsSignal", false, "GPS_SIGNAL");
        public final static Property GpsLevel = new Property(7, Integer.class, "gpsLevel", false, "GPS_LEVEL");
        public final static Property GpsLevelColor = new Property(8, String.class, "gpsLevelColor", false, "GPS_LEVEL_COLOR");
        public final static Property GsmSignal = new Property(9, String.class, "gsmSignal", false, "GSM_SIGNAL");
        public final static Property GsmLevel = new Property(10, Integer.class, "gsmLevel", false, "GSM_LEVEL");
        public final static Property GsmLevelColor = new Property(11, String.class, "gsmLevelColor", false, "GSM_LEVEL_COLOR");
        public final static Property BarkIndicator = new Property(12, String.class, "barkIndicator", false, "BARK_INDICATOR");
        public final static Property IsVisibleForCurrentTeam = new Property(13, Boolean.class, "isVisibleForCurrentTeam", false, "IS_VISIBLE_FOR_CURRENT_TEAM");
        public final static Property IsCallable = new Property(14, Boolean.class, "isCallable", false, "IS_CALLABLE");
        public final static Property IsSMSable = new Property(15, Boolean.class, "isSMSable", false, "IS_SMSABLE");
    }


    /**
     * Hands the config to AbstractDao without attaching a DaoSession.
     */
    public EHTrackerDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also attaches the DaoSession, which AbstractDao keeps so the DAO can work within that
     * session.
     */
    public EHTrackerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space keeps the SQL well formed: with true the statement starts "CREATE
        // TABLE IF NOT EXISTS 'EHTRACKER' (", and with false it starts "CREATE TABLE 'EHTRACKER'
        // (".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order in this statement is the physical order that the cursor offsets in
        // readKey and readEntity assume; DEVICE_ID is NOT NULL, so a row cannot be stored without
        // a device id.
        db.execSQL("CREATE TABLE " + constraint + "'EHTRACKER' (" + //
                "'DEVICE_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: deviceId
                "'DEVICE_MODEL' TEXT," + // 1: deviceModel
                "'DEVICE_NUMBER' TEXT," + // 2: deviceNumber
                "'TRANSMISSION_INTERVAL' REAL," + // 3: transmissionInterval
                "'IS_TURNED_ON' INTEGER," + // 4: isTurnedOn
                "'TYPE' TEXT," + // 5: type
                "'GPS_SIGNAL' TEXT," + // 6: gpsSignal
                "'GPS_LEVEL' INTEGER," + // 7: gpsLevel
                "'GPS_LEVEL_COLOR' TEXT," + // 8: gpsLevelColor
                "'GSM_SIGNAL' TEXT," + // 9: gsmSignal
                "'GSM_LEVEL' INTEGER," + // 10: gsmLevel
                "'GSM_LEVEL_COLOR' TEXT," + // 11: gsmLevelColor
                "'BARK_INDICATOR' TEXT," + // 12: barkIndicator
                "'IS_VISIBLE_FOR_CURRENT_TEAM' INTEGER," + // 13: isVisibleForCurrentTeam
                "'IS_CALLABLE' INTEGER," + // 14: isCallable
                "'IS_SMSABLE' INTEGER);"); // 15: isSMSable
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this gives "DROP TABLE IF EXISTS 'EHTRACKER'"; with false, dropping a
        // missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHTRACKER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on existing rows of this table.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, EHTracker entity) {
        // Null fields are skipped below instead of being bound, so the reused statement must be
        // cleared first; otherwise a value left from the previous entity would stay at that
        // position, while a cleared parameter is written as SQL NULL.
        stmt.clearBindings();
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            // SQLite parameters are 1-based, so the bind index is the Property ordinal plus one:
            // deviceId has ordinal 0 and binds at 1.
            stmt.bindString(1, deviceId);
        }
 
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(2, deviceModel);
        }
 
        String deviceNumber = entity.getDeviceNumber();
        if (deviceNumber != null) {
            stmt.bindString(3, deviceNumber);
        }
 
        Float transmissionInterval = entity.getTransmissionInterval();
        if (transmissionInterval != null) {
            // The Float is widened to double to fit the REAL column; null leaves the parameter
            // NULL.
            stmt.bindDouble(4, transmissionInterval);
        }
 
        Boolean isTurnedOn = entity.getIsTurnedOn();
        if (isTurnedOn != null) {
            // true binds 1 and false binds 0; null leaves NULL, which readEntity turns back into
            // null rather than false.
            stmt.bindLong(5, isTurnedOn ? 1L: 0L);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String gpsSignal = entity.getGpsSignal();
        if (gpsSignal != null) {
            stmt.bindString(7, gpsSignal);
        }
 
        Integer gpsLevel = entity.getGpsLevel();
        if (gpsLevel != null) {
            // The Integer is unboxed and widened to long for the INTEGER column.
            stmt.bindLong(8, gpsLevel);
        }
 
        String gpsLevelColor = entity.getGpsLevelColor();
        if (gpsLevelColor != null) {
            stmt.bindString(9, gpsLevelColor);
        }
 
        String gsmSignal = entity.getGsmSignal();
        if (gsmSignal != null) {
            stmt.bindString(10, gsmSignal);
        }
 
        Integer gsmLevel = entity.getGsmLevel();
        if (gsmLevel != null) {
            stmt.bindLong(11, gsmLevel);
        }
 
        String gsmLevelColor = entity.getGsmLevelColor();
        if (gsmLevelColor != null) {
            stmt.bindString(12, gsmLevelColor);
        }
 
        String barkIndicator = entity.getBarkIndicator();
        if (barkIndicator != null) {
            stmt.bindString(13, barkIndicator);
        }
 
        Boolean isVisibleForCurrentTeam = entity.getIsVisibleForCurrentTeam();
        if (isVisibleForCurrentTeam != null) {
            stmt.bindLong(14, isVisibleForCurrentTeam ? 1L: 0L);
        }
 
        Boolean isCallable = entity.getIsCallable();
        if (isCallable != null) {
            stmt.bindLong(15, isCallable ? 1L: 0L);
        }
 
        Boolean isSMSable = entity.getIsSMSable();
        if (isSMSable != null) {
            stmt.bindLong(16, isSMSable ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public String getKey(EHTracker entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getDeviceId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so the key is read
        // from offset + 0, the DEVICE_ID column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public EHTracker readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so that SQL NULL becomes a Java null and not 0
        // or false; boolean columns read as getShort != 0, so a stored 1 gives true, 0 gives false
        // and NULL gives null. The argument order must follow the EHTracker constructor
        // parameters.
        EHTracker entity = new EHTracker( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // deviceId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceModel
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceNumber
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // transmissionInterval
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isTurnedOn
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gpsSignal
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // gpsLevel
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gpsLevelColor
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // gsmSignal
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // gsmLevel
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // gsmLevelColor
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // barkIndicator
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isVisibleForCurrentTeam
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // isCallable
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0 // isSMSable
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHTracker entity, int offset) {
        // Same mapping as the constructor-based readEntity, but it overwrites every field of an
        // existing entity in place, including the device id.
        entity.setDeviceId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeviceModel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTransmissionInterval(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setIsTurnedOn(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGpsSignal(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGpsLevel(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setGpsLevelColor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGsmSignal(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGsmLevel(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setGsmLevelColor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBarkIndicator(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsVisibleForCurrentTeam(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setIsCallable(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setIsSMSable(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public String updateKeyAfterInsert(EHTracker entity, long rowId) {
        // The key is the text device id that was already bound, so the row id SQLite returns after
        // the insert is ignored.
        return entity.getDeviceId();
    }

}
