/*
 * Maps EHMapHuntReportItem to the EHMAP_HUNT_REPORT_ITEM table for greenDAO's AbstractDao, which
 * calls these overrides on insert, update, load and refresh. The ten columns keep one order across
 * the Properties ordinals, CREATE TABLE, the bind indices 1 to 10 and the cursor offsets 0 to 9.
 * Adding or moving a field therefore means changing all four together. Every column is nullable
 * and only _id is constrained; REPORT_ID has no foreign key or index. createTable must have run
 * before the DAO is used.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHMAP_HUNT_REPORT_ITEM".
*/
public class EHMapHuntReportItemDao extends AbstractDao<EHMapHuntReportItem, Long> {

    public static final String TABLENAME = "EHMAP_HUNT_REPORT_ITEM";

    /**
     * Properties of entity EHMapHuntReportItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * These Properties let QueryBuilder filter by column, for example ReportId.eq(id) to load
         * one report's items; the first argument must match the column's cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ReportId = new Property(1, Long.class, "reportId", false, "REPORT_ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property AnimalName = new Property(3, String.class, "animalName", false, "ANIMAL_NAME");
        public final static Property Person = new Property(4, String.class, "person", false, "PERSON");
        public final static Property Direction = new Property(5, String.class, "direction", false, "DIRECTION");
        /**
         * Lat and Lon are declared String to match their TEXT columns, so query comparisons on
         * them are text comparisons, not numeric ones.
         */
        public final static Property Lat = new Property(6, String.class, "lat", false, "LAT");
        public final static Property Lon = new Property(7, String.class, "lon", false, "LON");
        public final static Property ImageFilename = new Property(8, String.class, "imageFilename", false, "IMAGE_FILENAME");
        public final static Property Updated = new Property(9, Long.class, "updated", false, "UPDATED");
    };


    public EHMapHuntReportItemDao(DaoConfig config) {
        super(config);
    }
    
    public EHMapHuntReportItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, repeated calls do nothing; with false, the call fails if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases the SQLite rowid, so an insert with a null id lets
        // SQLite choose the key.
        db.execSQL("CREATE TABLE " + constraint + "'EHMAP_HUNT_REPORT_ITEM' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'REPORT_ID' INTEGER," + // 1: reportId
                "'TYPE' TEXT," + // 2: type
                "'ANIMAL_NAME' TEXT," + // 3: animalName
                "'PERSON' TEXT," + // 4: person
                "'DIRECTION' TEXT," + // 5: direction
                "'LAT' TEXT," + // 6: lat
                "'LON' TEXT," + // 7: lon
                "'IMAGE_FILENAME' TEXT," + // 8: imageFilename
                "'UPDATED' INTEGER);"); // 9: updated
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHMAP_HUNT_REPORT_ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHMapHuntReportItem entity) {
        // Clearing first resets every parameter to NULL, so a field that is null on this entity
        // cannot keep a value bound for a previous one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, each one above the column's cursor offset; for example,
            // updated binds at 10 and is read from offset + 9.
            stmt.bindLong(1, id);
        }
 
        Long reportId = entity.getReportId();
        if (reportId != null) {
            stmt.bindLong(2, reportId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String animalName = entity.getAnimalName();
        if (animalName != null) {
            stmt.bindString(4, animalName);
        }
 
        String person = entity.getPerson();
        if (person != null) {
            stmt.bindString(5, person);
        }
 
        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(6, direction);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(7, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(8, lon);
        }
 
        String imageFilename = entity.getImageFilename();
        if (imageFilename != null) {
            stmt.bindString(9, imageFilename);
        }
 
        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(10, updated);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor; getLong alone would
        // return 0 for a NULL column, hence the isNull guard.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHMapHuntReportItem readEntity(Cursor cursor, int offset) {
        // Builds a new entity from ten consecutive columns starting at offset; text columns are
        // read as strings without trimming or parsing.
        EHMapHuntReportItem entity = new EHMapHuntReportItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // reportId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // animalName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // person
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // direction
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lat
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lon
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imageFilename
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // updated
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHMapHuntReportItem entity, int offset) {
        // Overwrites all ten fields of an existing instance, setting to null every field whose
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReportId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnimalName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPerson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDirection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLat(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImageFilename(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdated(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHMapHuntReportItem entity, long rowId) {
        // Copies the insert's row id into the entity, so later updates and deletes address the
        // same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHMapHuntReportItem entity) {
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
        // Returning true lets AbstractDao update and refresh these entities in place.
        return true;
    }

}
