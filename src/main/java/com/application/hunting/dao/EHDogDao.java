/*
 * Maps EHDog objects to the 13-column EHDOG table for the greenDAO base class. Unlike the DAOs of
 * plain tables, it keeps the DaoSession so that every entity it attaches can load its tracker and
 * run delete, update and refresh on itself. The base class calls bindValues for writes, readKey
 * and the readEntity overloads for loads, and attachEntity when an entity enters its context.
 * Column order is fixed by the Properties ordinals and must match createTable, the bind indices
 * and the cursor offsets.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHDOG".
*/
public class EHDogDao extends AbstractDao<EHDog, Long> {

    public static final String TABLENAME = "EHDOG";

    /**
     * Properties of entity EHDog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with column _id, declared INTEGER PRIMARY KEY, so SQLite generates the id when
         * it is null on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property OwnerId = new Property(2, Long.class, "ownerId", false, "OWNER_ID");
        public final static Property OwnerName = new Property(3, String.class, "ownerName", false, "OWNER_NAME");
        public final static Property Misc = new Property(4, String.class, "misc", false, "MISC");
        public final static Property Breed = new Property(5, String.class, "breed", false, "BREED");
        /**
         * Stored as a number of seconds, the unit EHDog's age helpers expect.
         */
        public final static Property DateOfBirth = new Property(6, Long.class, "dateOfBirth", false, "DATE_OF_BIRTH");
        public final static Property Gender = new Property(7, String.class, "gender", false, "GENDER");
        public final static Property ImageFilename = new Property(8, String.class, "imageFilename", false, "IMAGE_FILENAME");
        public final static Property TeamId = new Property(9, Long.class, "teamId", false, "TEAM_ID");
        /**
         * DEVICE_ID is the key EHDog.getTracker uses to find the tracker. TRACKER_ID beside it is
         * stored and read but plays no part in that lookup.
         */
        public final static Property DeviceId = new Property(10, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property TrackerId = new Property(11, Long.class, "trackerId", false, "TRACKER_ID");
        public final static Property TrackColor = new Property(12, String.class, "trackColor", false, "TRACK_COLOR");
    };

    /**
     * Null when the one-argument constructor is used, in which case attachEntity hands entities a
     * null session and leaves them detached.
     */
    private DaoSession daoSession;


    public EHDogDao(DaoConfig config) {
        super(config);
    }
    
    public EHDogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No foreign key or index is declared, so nothing in the database ties DEVICE_ID to a
        // tracker row.
        db.execSQL("CREATE TABLE " + constraint + "'EHDOG' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'OWNER_ID' INTEGER," + // 2: ownerId
                "'OWNER_NAME' TEXT," + // 3: ownerName
                "'MISC' TEXT," + // 4: misc
                "'BREED' TEXT," + // 5: breed
                "'DATE_OF_BIRTH' INTEGER," + // 6: dateOfBirth
                "'GENDER' TEXT," + // 7: gender
                "'IMAGE_FILENAME' TEXT," + // 8: imageFilename
                "'TEAM_ID' INTEGER," + // 9: teamId
                "'DEVICE_ID' TEXT," + // 10: deviceId
                "'TRACKER_ID' INTEGER," + // 11: trackerId
                "'TRACK_COLOR' TEXT);"); // 12: trackColor
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHDOG'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHDog entity) {
        // The statement is reused, so clearing first makes each null field bind as NULL rather
        // than as the previous dog's value.
        stmt.clearBindings();
 
        // Bind indices are ordinal plus one: id binds at 1 and trackColor at 13.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Long ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindLong(3, ownerId);
        }
 
        String ownerName = entity.getOwnerName();
        if (ownerName != null) {
            stmt.bindString(4, ownerName);
        }
 
        String misc = entity.getMisc();
        if (misc != null) {
            stmt.bindString(5, misc);
        }
 
        String breed = entity.getBreed();
        if (breed != null) {
            stmt.bindString(6, breed);
        }
 
        Long dateOfBirth = entity.getDateOfBirth();
        if (dateOfBirth != null) {
            stmt.bindLong(7, dateOfBirth);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(8, gender);
        }
 
        String imageFilename = entity.getImageFilename();
        if (imageFilename != null) {
            stmt.bindString(9, imageFilename);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(10, teamId);
        }
 
        // Only deviceId is written for the relation; the cached tracker object itself is never
        // stored here.
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(11, deviceId);
        }
 
        Long trackerId = entity.getTrackerId();
        if (trackerId != null) {
            stmt.bindLong(12, trackerId);
        }
 
        String trackColor = entity.getTrackColor();
        if (trackColor != null) {
            stmt.bindString(13, trackColor);
        }
    }

    @Override
    protected void attachEntity(EHDog entity) {
        // The base class runs first and the session is injected after it. Without this step a
        // loaded dog would throw DaoException from getTracker, delete, update or refresh.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at this entity's first column in the cursor, and the key is column 0
        // counted from there.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHDog readEntity(Cursor cursor, int offset) {
        // Reads the 13 columns in createTable order, and a NULL column becomes null, never 0 or an
        // empty string. readEntity itself sets no session; that happens only in attachEntity.
        EHDog entity = new EHDog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // ownerId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ownerName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // misc
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // breed
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // dateOfBirth
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // gender
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imageFilename
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // teamId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // deviceId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // trackerId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // trackColor
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHDog entity, int offset) {
        // Overwrites every field of an existing object, including deviceId. The cached tracker is
        // left alone, so getTracker compares against the new deviceId on its next call.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOwnerId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setOwnerName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMisc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBreed(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDateOfBirth(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setGender(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImageFilename(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTeamId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setDeviceId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTrackerId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setTrackColor(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHDog entity, long rowId) {
        // The rowid SQLite assigned becomes the dog's id and is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHDog entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows update(), including the one EHDog.update() forwards to.
        return true;
    }

}
