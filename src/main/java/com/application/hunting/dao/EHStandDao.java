/*
 * Maps EHStand objects to rows of the EHSTAND table through greenDAO's AbstractDao. The static
 * createTable and dropTable methods manage the schema. bindValues writes an entity's fields into a
 * prepared statement in column order, and the two readEntity methods rebuild or refresh an entity
 * from a cursor row in the same order. The POSITION column is the only one not stored as a plain
 * value: it goes through one shared converter in both directions, so what is written can be read
 * back. After an insert, the SQLite row id becomes the entity's id.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHSTAND".
*/
public class EHStandDao extends AbstractDao<EHStand, Long> {

    /**
     * The same table name is hard-coded in the SQL of createTable and dropTable, so all three must
     * change together.
     */
    public static final String TABLENAME = "EHSTAND";

    /**
     * Properties of entity EHStand.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which sets the cursor column (relative to offset) and
         * the bind index minus one. True marks the primary key, which lives in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TeamId = new Property(1, Long.class, "teamId", false, "TEAM_ID");
        public final static Property Num = new Property(2, String.class, "num", false, "NUM");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Directions = new Property(5, String.class, "directions", false, "DIRECTIONS");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property Renovation = new Property(7, String.class, "renovation", false, "RENOVATION");
        public final static Property Color = new Property(8, String.class, "color", false, "COLOR");
        public final static Property FontColor = new Property(9, String.class, "fontColor", false, "FONT_COLOR");
        public final static Property ImageFilename = new Property(10, String.class, "imageFilename", false, "IMAGE_FILENAME");
        /**
         * Declared as String because the column holds the converter's text, while the entity
         * itself holds an EHStandPosition.
         */
        public final static Property Position = new Property(11, String.class, "position", false, "POSITION");
    };

    /**
     * One converter per DAO instance, used by both bindValues and readEntity so that the stored
     * text round-trips.
     */
    private final JsonConverters.StandPositionConverter positionConverter = new JsonConverters.StandPositionConverter();


    /**
     * This DAO never keeps the DaoSession, because it does not override attachEntity, so both
     * constructors behave alike for entities.
     */
    public EHStandDao(DaoConfig config) {
        super(config);
    }
    
    public EHStandDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, creating an existing table does nothing; for example, true yields "CREATE
        // TABLE IF NOT EXISTS 'EHSTAND' (".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals and the readEntity offsets. Because _id
        // is an INTEGER PRIMARY KEY, it aliases the SQLite rowid, so a row inserted with a null id
        // gets a fresh rowid.
        db.execSQL("CREATE TABLE " + constraint + "'EHSTAND' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TEAM_ID' INTEGER," + // 1: teamId
                "'NUM' TEXT," + // 2: num
                "'TYPE' TEXT," + // 3: type
                "'NAME' TEXT," + // 4: name
                "'DIRECTIONS' TEXT," + // 5: directions
                "'DESCRIPTION' TEXT," + // 6: description
                "'RENOVATION' TEXT," + // 7: renovation
                "'COLOR' TEXT," + // 8: color
                "'FONT_COLOR' TEXT," + // 9: fontColor
                "'IMAGE_FILENAME' TEXT," + // 10: imageFilename
                "'POSITION' TEXT);"); // 11: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHSTAND'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHStand entity) {
        // The statement is reused across entities, so stale bindings are cleared first. Without
        // this, a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one more than the ordinal: id has ordinal 0 and bind index
            // 1, position has ordinal 11 and bind index 12.
            stmt.bindLong(1, id);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(2, teamId);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(3, num);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String directions = entity.getDirections();
        if (directions != null) {
            stmt.bindString(6, directions);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String renovation = entity.getRenovation();
        if (renovation != null) {
            stmt.bindString(8, renovation);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(9, color);
        }
 
        String fontColor = entity.getFontColor();
        if (fontColor != null) {
            stmt.bindString(10, fontColor);
        }
 
        String imageFilename = entity.getImageFilename();
        if (imageFilename != null) {
            stmt.bindString(11, imageFilename);
        }
 
        EHStandPosition position = entity.getPosition();
        if (position != null) {
            // Only a non-null position is converted to text; a null position leaves the parameter
            // cleared, so the column is stored as NULL.
            stmt.bindString(12, positionConverter.convertToDatabaseValue(position));
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; it is non-zero when other
        // columns come first, as in joined queries.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHStand readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before it is read, so a NULL column becomes null
        // rather than a default number. With offset 2, for example, id is read from column 2 and
        // position from column 13.
        EHStand entity = new EHStand( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // teamId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // num
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // directions
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // renovation
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // color
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fontColor
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imageFilename
            cursor.isNull(offset + 11) ? null : positionConverter.convertToEntityProperty(cursor.getString(offset + 11)) // position
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHStand entity, int offset) {
        // Overwrites an existing instance in place, as when reloading it, using the same columns
        // and conversion as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDirections(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRenovation(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setColor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFontColor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImageFilename(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // A NULL POSITION column sets position to null, replacing whatever value the entity held
        // before.
        entity.setPosition(cursor.isNull(offset + 11) ? null : positionConverter.convertToEntityProperty(cursor.getString(offset + 11)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHStand entity, long rowId) {
        // Since _id aliases the rowid, the rowid is the id: inserting a stand with a null id that
        // lands at rowid 42 leaves getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHStand entity) {
        // Returns null for a null entity, and also for an entity not yet inserted with a null id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True lets the library run update statements for this entity.
        return true;
    }

}
