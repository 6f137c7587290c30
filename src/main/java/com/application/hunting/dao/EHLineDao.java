/*
 * greenDAO mapping for EHLine rows keyed by _id. Five fields map directly to INTEGER, TEXT and
 * REAL columns, and the whole positions list is packed into the single POSITIONS text column
 * through JsonConverters.LinePositionsConverter. Points therefore cannot be queried or updated one
 * by one, only rewritten with the line. The rowid key is written back to the entity after insert,
 * and the column order is shared by createTable, the property ordinals, the bind indices and the
 * cursor offsets.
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
 * DAO for table "EHLINE".
*/
public class EHLineDao extends AbstractDao<EHLine, Long> {

    public static final String TABLENAME = "EHLINE";

    /**
     * Properties of entity EHLine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TeamId = new Property(1, Long.class, "teamId", false, "TEAM_ID");
        public final static Property LineColor = new Property(2, String.class, "lineColor", false, "LINE_COLOR");
        public final static Property LineWidth = new Property(3, Double.class, "lineWidth", false, "LINE_WIDTH");
        /**
         * Stored in a REAL column but declared Float to match the entity field, which is why the
         * read side uses getFloat.
         */
        public final static Property LineOpacity = new Property(4, Float.class, "lineOpacity", false, "LINE_OPACITY");
        /**
         * String because the column holds the converter's output for the whole list, not the list
         * itself.
         */
        public final static Property Positions = new Property(5, String.class, "positions", false, "POSITIONS");
    };

    private final JsonConverters.LinePositionsConverter positionsConverter = new JsonConverters.LinePositionsConverter();


    public EHLineDao(DaoConfig config) {
        super(config);
    }
    
    public EHLineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Width and opacity both become REAL, which SQLite keeps as 8-byte floating point, so the
        // float opacity loses nothing in storage.
        db.execSQL("CREATE TABLE " + constraint + "'EHLINE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TEAM_ID' INTEGER," + // 1: teamId
                "'LINE_COLOR' TEXT," + // 2: lineColor
                "'LINE_WIDTH' REAL," + // 3: lineWidth
                "'LINE_OPACITY' REAL," + // 4: lineOpacity
                "'POSITIONS' TEXT);"); // 5: positions
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHLINE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHLine entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(2, teamId);
        }
 
        String lineColor = entity.getLineColor();
        if (lineColor != null) {
            stmt.bindString(3, lineColor);
        }
 
        Double lineWidth = entity.getLineWidth();
        if (lineWidth != null) {
            stmt.bindDouble(4, lineWidth);
        }
 
        Float lineOpacity = entity.getLineOpacity();
        if (lineOpacity != null) {
            // SQLiteStatement has no float binder, so the Float is widened to double; e.g. 0.5f
            // binds as 0.5 and getFloat reads back 0.5f.
            stmt.bindDouble(5, lineOpacity);
        }
 
        List<EHLinePosition> positions = entity.getPositions();
        if (positions != null) {
            // An empty list is not null, so it still goes through the converter and is stored as
            // its text form; only a null list leaves the column NULL and reads back as null.
            stmt.bindString(6, positionsConverter.convertToDatabaseValue(positions));
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHLine readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, and a NULL becomes null, so an absent
        // width or opacity stays null instead of 0; the positions text is turned into a fresh list
        // on every read.
        EHLine entity = new EHLine( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // teamId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lineColor
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // lineWidth
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // lineOpacity
            cursor.isNull(offset + 5) ? null : positionsConverter.convertToEntityProperty(cursor.getString(offset + 5)) // positions
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHLine entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLineColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLineWidth(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setLineOpacity(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        // Replaces the entity's list with a freshly converted one, so references held to the old
        // list no longer belong to the entity.
        entity.setPositions(cursor.isNull(offset + 5) ? null : positionsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHLine entity, long rowId) {
        // Writes the generated rowid into id; a line inserted with a null id and given rowid 7
        // comes out of the insert with id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHLine entity) {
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
