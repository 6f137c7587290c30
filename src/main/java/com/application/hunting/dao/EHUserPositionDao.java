/*
 * Maps EHUserPosition objects to and from the EHUSER_POSITION table and provides greenDAO with the
 * table-specific steps. These steps are DDL, binding an entity to a statement, reading entities
 * from a cursor and writing the generated key back. The column order is the single shared rule. A
 * Property ordinal, its CREATE TABLE position, its cursor offset and its bind index (ordinal plus
 * one) must all agree. The DAO also keeps the session so every attached entity can resolve its
 * EHUser, and it serves the cached per-username query behind EHUser's positions list.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "EHUSER_POSITION".
*/
public class EHUserPositionDao extends AbstractDao<EHUserPosition, Long> {

    public static final String TABLENAME = "EHUSER_POSITION";

    /**
     * Properties of entity EHUserPosition.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal (first argument) is the column index that readKey and readEntity read at
         * offset plus ordinal. Reordering or inserting a property means shifting all of these
         * together with the bind indices.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Updated = new Property(2, Long.class, "updated", false, "UPDATED");
        public final static Property HuntRole = new Property(3, String.class, "huntRole", false, "HUNT_ROLE");
        public final static Property DeviceId = new Property(4, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Latitude = new Property(5, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(6, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Bearing = new Property(7, Double.class, "bearing", false, "BEARING");
        public final static Property Accuracy = new Property(8, Double.class, "accuracy", false, "ACCURACY");
        public final static Property Sent = new Property(9, Boolean.class, "sent", false, "SENT");
        public final static Property Username = new Property(10, String.class, "username", false, "USERNAME");
    };

    /**
     * Kept only so attachEntity can give each entity its session; it stays null when the
     * single-argument constructor is used.
     */
    private DaoSession daoSession;


    public EHUserPositionDao(DaoConfig config) {
        super(config);
    }
    
    public EHUserPositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is applied to the table and to both indexes, so a call with ifNotExists
        // true can run against an existing schema without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column is declared INTEGER PRIMARY KEY, so in SQLite it is the row id. An insert
        // with a null id gets a new value, which updateKeyAfterInsert then copies into the entity.
        db.execSQL("CREATE TABLE " + constraint + "'EHUSER_POSITION' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'USER_ID' INTEGER," + // 1: userId
                "'UPDATED' INTEGER," + // 2: updated
                "'HUNT_ROLE' TEXT," + // 3: huntRole
                "'DEVICE_ID' TEXT," + // 4: deviceId
                "'LATITUDE' REAL," + // 5: latitude
                "'LONGITUDE' REAL," + // 6: longitude
                "'BEARING' REAL," + // 7: bearing
                "'ACCURACY' REAL," + // 8: accuracy
                "'SENT' INTEGER," + // 9: sent
                "'USERNAME' TEXT);"); // 10: username
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHUSER_POSITION_USERNAME ON EHUSER_POSITION" +
                " (USERNAME);");
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHUSER_POSITION_UPDATED ON EHUSER_POSITION" +
                " (UPDATED);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHUSER_POSITION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHUserPosition entity) {
        // The compiled statement is reused across entities. Clearing first ensures that a null
        // field skipped below binds NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite bind indices are 1-based, so id with ordinal 0 binds at 1 and username with
            // ordinal 10 binds at 11.
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(3, updated);
        }
 
        String huntRole = entity.getHuntRole();
        if (huntRole != null) {
            stmt.bindString(4, huntRole);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(5, deviceId);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(6, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(7, longitude);
        }
 
        Double bearing = entity.getBearing();
        if (bearing != null) {
            stmt.bindDouble(8, bearing);
        }
 
        Double accuracy = entity.getAccuracy();
        if (accuracy != null) {
            stmt.bindDouble(9, accuracy);
        }
 
        Boolean sent = entity.getSent();
        if (sent != null) {
            // The Boolean is stored as 1 for true and 0 for false.
            stmt.bindLong(10, sent ? 1L: 0L);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(11, username);
        }
    }

    @Override
    protected void attachEntity(EHUserPosition entity) {
        super.attachEntity(entity);
        // Gives each loaded or inserted entity the session, which is what getEHUser, delete,
        // update and refresh depend on.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row, so the key is read
        // from offset plus 0; a NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHUserPosition readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the full constructor. Each column at offset plus its ordinal
        // becomes null when SQL NULL, so absent values stay distinct from 0 or false.
        EHUserPosition entity = new EHUserPosition( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // updated
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // huntRole
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceId
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // latitude
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // longitude
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // bearing
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // accuracy
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // sent
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // username
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHUserPosition entity, int offset) {
        // Overwrites every field of an existing instance in place instead of creating one; the
        // fields follow the same null rules and offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUpdated(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setHuntRole(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLatitude(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setLongitude(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setBearing(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setAccuracy(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        // Any nonzero stored value reads back as true, so 1 becomes true and 0 becomes false.
        entity.setSent(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setUsername(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHUserPosition entity, long rowId) {
        // The SQLite row id returned by the insert becomes the entity's id, so the object now
        // matches its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHUserPosition entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Built once on first use and then shared; each call works on a per-thread copy of it.
     */
    private Query<EHUserPosition> eHUser_PositionsQuery;

    /** Internal query to resolve the "positions" to-many relationship of EHUser. */
    public List<EHUserPosition> _queryEHUser_Positions(String username) {
        // The lock ensures that only one thread builds and stores the shared query when several
        // race on the first call.
        synchronized (this) {
            if (eHUser_PositionsQuery == null) {
                QueryBuilder<EHUserPosition> queryBuilder = queryBuilder();
                // The null here only creates parameter slot 0; the real username is set on each
                // call.
                queryBuilder.where(Properties.Username.eq(null));
                // Returns a user's positions oldest first by UPDATED, a column the table indexes.
                queryBuilder.orderRaw("UPDATED ASC");
                eHUser_PositionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own instance, so setting the parameter does not
        // affect a query running on another thread.
        Query<EHUserPosition> query = eHUser_PositionsQuery.forCurrentThread();
        query.setParameter(0, username);
        return query.list();
    }

}
