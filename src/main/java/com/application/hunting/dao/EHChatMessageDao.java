/*
 * Maps chat messages to and from the EHCHAT_MESSAGE SQLite table for the greenDAO framework, which
 * calls these overrides on insert, load, refresh and update. The Property ordinals set both each
 * column's cursor offset and its bind index, which is one higher. createTable also indexes
 * TEAM_ID, which speeds lookups of one team's messages.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHCHAT_MESSAGE".
*/
public class EHChatMessageDao extends AbstractDao<EHChatMessage, Long> {

    /**
     * Table name for queries; it must match the name in createTable and dropTable.
     */
    public static final String TABLENAME = "EHCHAT_MESSAGE";

    /**
     * Properties of entity EHChatMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal; only Id is the primary key, mapped to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TeamId = new Property(1, Long.class, "teamId", false, "TEAM_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property FirstName = new Property(3, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(4, String.class, "lastName", false, "LAST_NAME");
        public final static Property Message = new Property(5, String.class, "message", false, "MESSAGE");
        public final static Property Updated = new Property(6, Long.class, "updated", false, "UPDATED");
        /**
         * Coordinates are Double properties stored in REAL columns.
         */
        public final static Property Latitude = new Property(7, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(8, Double.class, "longitude", false, "LONGITUDE");
        /**
         * Boolean in the entity, INTEGER in the table: written as 1 or 0, read as true for any
         * nonzero value.
         */
        public final static Property IsNotification = new Property(9, Boolean.class, "isNotification", false, "IS_NOTIFICATION");
        public final static Property ShootObservedId = new Property(10, Long.class, "shootObservedId", false, "SHOOT_OBSERVED_ID");
    };


    /**
     * Used when no session is at hand.
     */
    public EHChatMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Ties the DAO to a session so that the session's entity handling applies to loaded messages.
     */
    public EHChatMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same flag guards both the table and the index, so a repeat call with ifNotExists set
        // does not fail on either.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must stay in step with the Property ordinals, bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "'EHCHAT_MESSAGE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TEAM_ID' INTEGER," + // 1: teamId
                "'USERNAME' TEXT," + // 2: username
                "'FIRST_NAME' TEXT," + // 3: firstName
                "'LAST_NAME' TEXT," + // 4: lastName
                "'MESSAGE' TEXT," + // 5: message
                "'UPDATED' INTEGER," + // 6: updated
                "'LATITUDE' REAL," + // 7: latitude
                "'LONGITUDE' REAL," + // 8: longitude
                "'IS_NOTIFICATION' INTEGER," + // 9: isNotification
                "'SHOOT_OBSERVED_ID' INTEGER);"); // 10: shootObservedId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHCHAT_MESSAGE_TEAM_ID ON EHCHAT_MESSAGE" +
                " (TEAM_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table throws an SQLException; SQLite drops the
        // TEAM_ID index with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHCHAT_MESSAGE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHChatMessage entity) {
        // The statement is reused between messages and bindings persist, so clearing first makes
        // every skipped null field bind as NULL.
        stmt.clearBindings();
 
        // A null id leaves the primary key NULL, so SQLite assigns the next rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(2, teamId);
        }
 
        // Bind index is ordinal plus one: username is ordinal 2 and binds at 3.
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(6, message);
        }
 
        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(7, updated);
        }
 
        // Latitude and longitude are bound separately, so one can be stored while the other stays
        // NULL.
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(8, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(9, longitude);
        }
 
        Boolean isNotification = entity.getIsNotification();
        if (isNotification != null) {
            // true becomes 1 and false 0; null leaves the column NULL.
            stmt.bindLong(10, isNotification ? 1L: 0L);
        }
 
        Long shootObservedId = entity.getShootObservedId();
        if (shootObservedId != null) {
            stmt.bindLong(11, shootObservedId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads "_id" at the start offset; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHChatMessage readEntity(Cursor cursor, int offset) {
        // Arguments follow the EHChatMessage constructor order, each column at offset plus
        // ordinal; NULL columns become null fields.
        EHChatMessage entity = new EHChatMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // teamId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // message
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // updated
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // latitude
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // longitude
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isNotification
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // shootObservedId
        );
        // Always a new instance; the overload below fills one in place.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHChatMessage entity, int offset) {
        // Every field is overwritten, nulls included, so a refreshed entity matches the row
        // exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdated(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setLatitude(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setLongitude(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        // Read through getShort, so a stored 1 or any other nonzero value gives true.
        entity.setIsNotification(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setShootObservedId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHChatMessage entity, long rowId) {
        // "_id" is an INTEGER PRIMARY KEY and so the rowid; the insert's row id is the key,
        // written back into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHChatMessage entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the framework update and refresh existing message rows.
        return true;
    }

}
