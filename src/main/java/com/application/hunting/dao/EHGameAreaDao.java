/*
 * Maps EHGameArea objects to rows of the EHGAME_AREA table through AbstractDao. Four columns hold
 * plain values, while the fifth stores the GameAreaGeometry as text. bindValues turns the geometry
 * into a string with the converter before binding it, and both readEntity forms turn the string
 * back into a geometry. Property ordinals, createTable column order, bind indexes (ordinal+1) and
 * cursor offsets (offset+ordinal) must stay aligned. createTable must run before use, and an
 * insert without an id gets its row id written back by updateKeyAfterInsert.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import app.map.geometry.GameAreaGeometry;

/** 
 * DAO for table "EHGAME_AREA".
*/
public class EHGameAreaDao extends AbstractDao<EHGameArea, Long> {

    public static final String TABLENAME = "EHGAME_AREA";

    /**
     * Properties of entity EHGameArea.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TeamId = new Property(1, Long.class, "teamId", false, "TEAM_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Color = new Property(3, String.class, "color", false, "COLOR");
        /**
         * Declared as String because the column is TEXT; the Java field is a GameAreaGeometry, and
         * only the converter bridges the two.
         */
        public final static Property Geometry = new Property(4, String.class, "geometry", false, "GEOMETRY");
    };

    /**
     * One converter per DAO instance, used both for writing and for reading the geometry column.
     */
    private final JsonConverters.GameAreaGeometryConverter geometryConverter = new JsonConverters.GameAreaGeometryConverter();


    public EHGameAreaDao(DaoConfig config) {
        super(config);
    }
    
    public EHGameAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS makes table creation do nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'EHGAME_AREA' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TEAM_ID' INTEGER," + // 1: teamId
                "'NAME' TEXT," + // 2: name
                "'COLOR' TEXT," + // 3: color
                "'GEOMETRY' TEXT);"); // 4: geometry
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHGAME_AREA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHGameArea entity) {
        // Clearing first matters because the statement is reused: any field skipped below for
        // being null must end up as SQL NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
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
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }
 
        GameAreaGeometry geometry = entity.getGeometry();
        // A null geometry skips the converter and leaves the GEOMETRY column NULL, which
        // readEntity turns back into a null geometry.
        if (geometry != null) {
            stmt.bindString(5, geometryConverter.convertToDatabaseValue(geometry));
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key comes from the first column of this entity's block, which begins at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHGameArea readEntity(Cursor cursor, int offset) {
        // Column 4 is passed to the converter only when it is not NULL, so the converter never
        // sees a null string from this code.
        EHGameArea entity = new EHGameArea( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // teamId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // color
            cursor.isNull(offset + 4) ? null : geometryConverter.convertToEntityProperty(cursor.getString(offset + 4)) // geometry
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHGameArea entity, int offset) {
        // Overwrites every field of the given entity, including the id, from the row at offset;
        // NULL columns reset fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGeometry(cursor.isNull(offset + 4) ? null : geometryConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHGameArea entity, long rowId) {
        // Writes the SQLite row id into the entity, so later updates and deletes target the new
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHGameArea entity) {
        // A null entity gives a null key, and an entity that was never saved and has no id gives
        // null too.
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
