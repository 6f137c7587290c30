/*
 * Reads and writes EHArrow objects in the EHARROW table on behalf of greenDAO's AbstractDao. The
 * schema, the Properties ordinals, the bind indexes in bindValues and the cursor offsets in
 * readEntity all use the same column order (id, team id, name, colour, positions), so reordering
 * one means reordering all. The positions list is the only field that is transformed, through this
 * DAO's own LinePositionsConverter in both directions.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

/** 
 * DAO for table "EHARROW".
*/
public class EHArrowDao extends AbstractDao<EHArrow, Long> {

    public static final String TABLENAME = "EHARROW";

    /**
     * Properties of entity EHArrow.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TeamId = new Property(1, Long.class, "teamId", false, "TEAM_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Color = new Property(3, String.class, "color", false, "COLOR");
        /**
         * Typed as String since POSITIONS holds converted text; a QueryBuilder condition on it
         * compares text, not list items.
         */
        public final static Property Positions = new Property(4, String.class, "positions", false, "POSITIONS");
    };

    private final JsonConverters.LinePositionsConverter positionsConverter = new JsonConverters.LinePositionsConverter();


    public EHArrowDao(DaoConfig config) {
        super(config);
    }
    
    public EHArrowDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid alias, so inserting an arrow whose id is
        // null lets the database choose the key.
        db.execSQL("CREATE TABLE " + constraint + "'EHARROW' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TEAM_ID' INTEGER," + // 1: teamId
                "'NAME' TEXT," + // 2: name
                "'COLOR' TEXT," + // 3: color
                "'POSITIONS' TEXT);"); // 4: positions
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHARROW'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHArrow entity) {
        // clearBindings resets every parameter to NULL, which is what leaves unset any column
        // whose field is null in the checks below.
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
 
        List<EHLinePosition> positions = entity.getPositions();
        if (positions != null) {
            // Index 5 is ordinal 4 plus one; the converter sees every non-null list, empty ones
            // included.
            stmt.bindString(5, positionsConverter.convertToDatabaseValue(positions));
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHArrow readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row starting at offset, so with offset 0 the id comes from
        // column 0 and positions from column 4; a NULL POSITIONS column becomes a null list
        // without touching the converter.
        EHArrow entity = new EHArrow( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // teamId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // color
            cursor.isNull(offset + 4) ? null : positionsConverter.convertToEntityProperty(cursor.getString(offset + 4)) // positions
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHArrow entity, int offset) {
        // Overwrites every field of the given entity, so fields whose columns are NULL become null
        // rather than keeping their old values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPositions(cursor.isNull(offset + 4) ? null : positionsConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHArrow entity, long rowId) {
        // Copies the rowid of the insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHArrow entity) {
        // A null entity gives a null key instead of an exception.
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
