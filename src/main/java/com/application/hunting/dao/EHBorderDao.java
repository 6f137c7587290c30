/*
 * Maps EHBorder objects to the EHBORDER table for greenDAO's AbstractDao. The Boolean flags become
 * INTEGER 1 or 0 and come back as true for any non-zero value, and bounds and positions each pass
 * through a converter owned by this DAO into a TEXT column. Column order (id, team id, name, two
 * flags, bounds, positions) is shared by the Properties ordinals, CREATE TABLE, the bind indexes
 * and the cursor offsets, so all must change together.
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
 * DAO for table "EHBORDER".
*/
public class EHBorderDao extends AbstractDao<EHBorder, Long> {

    public static final String TABLENAME = "EHBORDER";

    /**
     * Properties of entity EHBorder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TeamId = new Property(1, Long.class, "teamId", false, "TEAM_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ActivatedOrto = new Property(3, Boolean.class, "activatedOrto", false, "ACTIVATED_ORTO");
        public final static Property ActivatedPropertyBoundaries = new Property(4, Boolean.class, "activatedPropertyBoundaries", false, "ACTIVATED_PROPERTY_BOUNDARIES");
        /**
         * Bounds and Positions are typed String because their columns hold converter text; query
         * conditions on them compare that text.
         */
        public final static Property Bounds = new Property(5, String.class, "bounds", false, "BOUNDS");
        public final static Property Positions = new Property(6, String.class, "positions", false, "POSITIONS");
    };

    /**
     * Converters are created once per DAO and reused for every bind and read.
     */
    private final JsonConverters.DoubleArrayConverter boundsConverter = new JsonConverters.DoubleArrayConverter();
    private final JsonConverters.LinePositionsConverter positionsConverter = new JsonConverters.LinePositionsConverter();


    public EHBorderDao(DaoConfig config) {
        super(config);
    }
    
    public EHBorderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The flags are INTEGER columns since SQLite has no boolean type; a NULL there stands for
        // an unset flag.
        db.execSQL("CREATE TABLE " + constraint + "'EHBORDER' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TEAM_ID' INTEGER," + // 1: teamId
                "'NAME' TEXT," + // 2: name
                "'ACTIVATED_ORTO' INTEGER," + // 3: activatedOrto
                "'ACTIVATED_PROPERTY_BOUNDARIES' INTEGER," + // 4: activatedPropertyBoundaries
                "'BOUNDS' TEXT," + // 5: bounds
                "'POSITIONS' TEXT);"); // 6: positions
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHBORDER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHBorder entity) {
        // With every parameter reset to NULL first, each null field below is simply skipped and
        // lands in the row as NULL.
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
 
        Boolean activatedOrto = entity.getActivatedOrto();
        if (activatedOrto != null) {
            // true binds 1 and false binds 0 at index 4, ordinal 3 plus one; a null flag stays
            // NULL.
            stmt.bindLong(4, activatedOrto ? 1L: 0L);
        }
 
        Boolean activatedPropertyBoundaries = entity.getActivatedPropertyBoundaries();
        if (activatedPropertyBoundaries != null) {
            stmt.bindLong(5, activatedPropertyBoundaries ? 1L: 0L);
        }
 
        Double[] bounds = entity.getBounds();
        if (bounds != null) {
            // Bounds go through the converter whatever their length, so an array that fails
            // hasBounds is still stored.
            stmt.bindString(6, boundsConverter.convertToDatabaseValue(bounds));
        }
 
        List<EHLinePosition> positions = entity.getPositions();
        if (positions != null) {
            stmt.bindString(7, positionsConverter.convertToDatabaseValue(positions));
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset+0, leaving the other columns untouched.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHBorder readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+6; a flag column holding 2 reads as true because only 0
        // counts as false, and NULL bounds or positions give null without calling a converter.
        EHBorder entity = new EHBorder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // teamId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // activatedOrto
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // activatedPropertyBoundaries
            cursor.isNull(offset + 5) ? null : boundsConverter.convertToEntityProperty(cursor.getString(offset + 5)), // bounds
            cursor.isNull(offset + 6) ? null : positionsConverter.convertToEntityProperty(cursor.getString(offset + 6)) // positions
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHBorder entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getShort then != 0 mirrors the 1 or 0 written by bindValues; a NULL column restores the
        // flag as null, not false.
        entity.setActivatedOrto(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setActivatedPropertyBoundaries(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setBounds(cursor.isNull(offset + 5) ? null : boundsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setPositions(cursor.isNull(offset + 6) ? null : positionsConverter.convertToEntityProperty(cursor.getString(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHBorder entity, long rowId) {
        // Stores the rowid SQLite assigned as the entity's id and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHBorder entity) {
        // A null entity yields a null key rather than throwing.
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
