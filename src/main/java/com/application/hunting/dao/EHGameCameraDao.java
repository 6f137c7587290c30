/*
 * Maps EHGameCamera objects to the EHGAME_CAMERA table through AbstractDao, with the
 * EHStandPosition field stored as a single TEXT column. bindValues converts the position to a
 * string before binding it at index 4. Both readEntity forms convert the text back, skipping the
 * converter when the column is NULL. Properties ordinals, createTable column order, bind indexes
 * and cursor offsets must stay in step. updateKeyAfterInsert copies SQLite's row id back after an
 * insert without an id.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHGAME_CAMERA".
*/
public class EHGameCameraDao extends AbstractDao<EHGameCamera, Long> {

    public static final String TABLENAME = "EHGAME_CAMERA";

    /**
     * Properties of entity EHGameCamera.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TeamId = new Property(1, Long.class, "teamId", false, "TEAM_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * The String type reflects the TEXT column; the entity field is an EHStandPosition
         * converted by positionConverter.
         */
        public final static Property Position = new Property(3, String.class, "position", false, "POSITION");
    };

    /**
     * Shared by bindValues and both readEntity forms of this DAO instance.
     */
    private final JsonConverters.StandPositionConverter positionConverter = new JsonConverters.StandPositionConverter();


    public EHGameCameraDao(DaoConfig config) {
        super(config);
    }
    
    public EHGameCameraDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'EHGAME_CAMERA' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TEAM_ID' INTEGER," + // 1: teamId
                "'NAME' TEXT," + // 2: name
                "'POSITION' TEXT);"); // 3: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHGAME_CAMERA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHGameCamera entity) {
        // Clears earlier bindings, so null fields skipped below are bound as SQL NULL rather than
        // carried over from the last entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns the row id on insert.
            stmt.bindLong(1, id);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(2, teamId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        EHStandPosition position = entity.getPosition();
        if (position != null) {
            // The position goes in at bind index 4, the column after NAME, matching ordinal 3.
            stmt.bindString(4, positionConverter.convertToDatabaseValue(position));
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHGameCamera readEntity(Cursor cursor, int offset) {
        // Reads four columns, from offset to offset+3; with offset 0, the position text comes from
        // column 3.
        EHGameCamera entity = new EHGameCamera( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // teamId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : positionConverter.convertToEntityProperty(cursor.getString(offset + 3)) // position
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHGameCamera entity, int offset) {
        // Refreshes the given entity in place; NULL columns reset the matching fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPosition(cursor.isNull(offset + 3) ? null : positionConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHGameCamera entity, long rowId) {
        // Stores the row id SQLite chose, so the entity can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHGameCamera entity) {
        // A null entity, or one without an id yet, gives a null key.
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

}
