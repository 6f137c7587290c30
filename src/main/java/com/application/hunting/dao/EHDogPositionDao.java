/*
 * Maps EHDogPosition entities to and from rows of the EHDOG_POSITION SQLite table for greenDAO's
 * AbstractDao. createTable and dropTable manage the schema and its four single-column indexes.
 * bindValues writes an entity into a prepared statement, readKey and both readEntity forms read a
 * cursor row back, and updateKeyAfterInsert copies the new row id into the entity. A column's
 * position is shared by Properties, the CREATE TABLE order, the bind index (position + 1) and the
 * cursor offset, so all four must change together. Booleans are stored as INTEGER 1 or 0, and null
 * fields stay unbound and read back as null.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHDOG_POSITION".
*/
public class EHDogPositionDao extends AbstractDao<EHDogPosition, Long> {

    public static final String TABLENAME = "EHDOG_POSITION";

    /**
     * Properties of entity EHDogPosition.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id has ordinal 0 and is the only primary-key property, mapped to the "_id" column. Each
         * ordinal is the cursor column offset used in readEntity and is one less than the bind
         * index used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property DogId = new Property(2, Long.class, "dogId", false, "DOG_ID");
        public final static Property DogName = new Property(3, String.class, "dogName", false, "DOG_NAME");
        public final static Property TrackerId = new Property(4, Long.class, "trackerId", false, "TRACKER_ID");
        public final static Property TrackColor = new Property(5, String.class, "trackColor", false, "TRACK_COLOR");
        public final static Property Battery = new Property(6, Integer.class, "battery", false, "BATTERY");
        public final static Property Degrees = new Property(7, Float.class, "degrees", false, "DEGREES");
        public final static Property Speed = new Property(8, Float.class, "speed", false, "SPEED");
        public final static Property Updated = new Property(9, Long.class, "updated", false, "UPDATED");
        /**
         * Modified and Sent are Boolean in the entity but INTEGER in the table, so bindValues and
         * readEntity convert them.
         */
        public final static Property Modified = new Property(10, Boolean.class, "modified", false, "MODIFIED");
        public final static Property Latitude = new Property(11, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(12, Double.class, "longitude", false, "LONGITUDE");
        public final static Property BarksPerMinute = new Property(13, Integer.class, "barksPerMinute", false, "BARKS_PER_MINUTE");
        public final static Property BarksPerMinuteDisplayValue = new Property(14, String.class, "barksPerMinuteDisplayValue", false, "BARKS_PER_MINUTE_DISPLAY_VALUE");
        public final static Property BarkLevel = new Property(15, String.class, "barkLevel", false, "BARK_LEVEL");
        public final static Property BarkStatus = new Property(16, String.class, "barkStatus", false, "BARK_STATUS");
        public final static Property Sent = new Property(17, Boolean.class, "sent", false, "SENT");
    };


    public EHDogPositionDao(DaoConfig config) {
        super(config);
    }
    
    public EHDogPositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes into the table and every index statement, so createTable(db, true)
        // on a database that already has the schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, an '_id' INTEGER PRIMARY KEY column aliases the rowid, so a row inserted with
        // a NULL id gets a generated key.
        db.execSQL("CREATE TABLE " + constraint + "'EHDOG_POSITION' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'DEVICE_ID' TEXT," + // 1: deviceId
                "'DOG_ID' INTEGER," + // 2: dogId
                "'DOG_NAME' TEXT," + // 3: dogName
                "'TRACKER_ID' INTEGER," + // 4: trackerId
                "'TRACK_COLOR' TEXT," + // 5: trackColor
                "'BATTERY' INTEGER," + // 6: battery
                "'DEGREES' REAL," + // 7: degrees
                "'SPEED' REAL," + // 8: speed
                "'UPDATED' INTEGER," + // 9: updated
                "'MODIFIED' INTEGER," + // 10: modified
                "'LATITUDE' REAL," + // 11: latitude
                "'LONGITUDE' REAL," + // 12: longitude
                "'BARKS_PER_MINUTE' INTEGER," + // 13: barksPerMinute
                "'BARKS_PER_MINUTE_DISPLAY_VALUE' TEXT," + // 14: barksPerMinuteDisplayValue
                "'BARK_LEVEL' TEXT," + // 15: barkLevel
                "'BARK_STATUS' TEXT," + // 16: barkStatus
                "'SENT' INTEGER);"); // 17: sent
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHDOG_POSITION_DEVICE_ID ON EHDOG_POSITION"
                + " (DEVICE_ID);");
        // The DEVICE_ID, DOG_ID, TRACKER_ID and UPDATED indexes serve queries that filter or sort
        // on those columns; each is a separate statement so the shared prefix applies to it.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHDOG_POSITION_DOG_ID ON EHDOG_POSITION"
                + " (DOG_ID);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHDOG_POSITION_TRACKER_ID ON EHDOG_POSITION"
                + " (TRACKER_ID);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHDOG_POSITION_UPDATED ON EHDOG_POSITION"
                + " (UPDATED);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Only the table is named, because SQLite drops a table's indexes together with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHDOG_POSITION'";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, EHDogPosition entity) {
        // The statement is reused across entities, so old bindings are cleared first; otherwise a
        // null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the row is inserted with NULL and SQLite assigns the key,
        // which updateKeyAfterInsert then stores.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        Long dogId = entity.getDogId();
        if (dogId != null) {
            stmt.bindLong(3, dogId);
        }
 
        String dogName = entity.getDogName();
        if (dogName != null) {
            stmt.bindString(4, dogName);
        }
 
        Long trackerId = entity.getTrackerId();
        if (trackerId != null) {
            stmt.bindLong(5, trackerId);
        }
 
        String trackColor = entity.getTrackColor();
        if (trackColor != null) {
            stmt.bindString(6, trackColor);
        }
 
        Integer battery = entity.getBattery();
        if (battery != null) {
            // The Integer is widened to long because SQLiteStatement binds integers only as long.
            stmt.bindLong(7, battery);
        }
 
        Float degrees = entity.getDegrees();
        if (degrees != null) {
            // The Float is widened to double for bindDouble and stored as REAL; readEntity narrows
            // it back with getFloat.
            stmt.bindDouble(8, degrees);
        }
 
        Float speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindDouble(9, speed);
        }
 
        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(10, updated);
        }
 
        Boolean modified = entity.getModified();
        if (modified != null) {
            // true binds 1 and false binds 0; readEntity tests getShort != 0, so any nonzero value
            // reads back as true.
            stmt.bindLong(11, modified ? 1L: 0L);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(12, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(13, longitude);
        }
 
        Integer barksPerMinute = entity.getBarksPerMinute();
        if (barksPerMinute != null) {
            stmt.bindLong(14, barksPerMinute);
        }
 
        String barksPerMinuteDisplayValue = entity.getBarksPerMinuteDisplayValue();
        if (barksPerMinuteDisplayValue != null) {
            stmt.bindString(15, barksPerMinuteDisplayValue);
        }
 
        String barkLevel = entity.getBarkLevel();
        if (barkLevel != null) {
            stmt.bindString(16, barkLevel);
        }
 
        String barkStatus = entity.getBarkStatus();
        if (barkStatus != null) {
            stmt.bindString(17, barkStatus);
        }
 
        Boolean sent = entity.getSent();
        if (sent != null) {
            // Sent has ordinal 17 and so bind index 18, the last column of the table.
            stmt.bindLong(18, sent ? 1L: 0L);
        }
    }

    @Override
    public Long getKey(EHDogPosition entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, and the key is its first
        // column, so offset + 0.
        Long key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        return key;        
    }
    
    @Override
    public EHDogPosition readEntity(Cursor cursor, int offset) {
        // Arguments follow the EHDogPosition constructor's parameter order, which must match the
        // column order. For example, with offset 0, column 7 is read with getFloat as degrees and
        // column 10 is read as modified = getShort(10) != 0.
        EHDogPosition entity = new EHDogPosition( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // dogId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dogName
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // trackerId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // trackColor
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // battery
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // degrees
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // speed
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // updated
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // modified
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // latitude
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // longitude
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // barksPerMinute
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // barksPerMinuteDisplayValue
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // barkLevel
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // barkStatus
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0 // sent
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EHDogPosition entity, int offset) {
        // Fills an existing instance instead of creating one, overwriting every field including
        // id. A field whose column is NULL is set to null, not left unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDogId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDogName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTrackerId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTrackColor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBattery(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDegrees(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setSpeed(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setUpdated(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setModified(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setLatitude(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setLongitude(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setBarksPerMinute(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setBarksPerMinuteDisplayValue(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBarkLevel(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBarkStatus(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSent(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
     }
    
    @Override
    public Long updateKeyAfterInsert(EHDogPosition entity, long rowId) {
        // The rowId from the insert becomes the entity's id, so an entity inserted with a null id
        // leaves with its generated key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
