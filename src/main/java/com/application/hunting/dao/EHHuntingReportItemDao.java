/*
 * Persists EHHuntingReportItem rows through greenDAO's AbstractDao with a Long key on the _id
 * column. On insert, bindValues fills the statement's eighteen slots and updateKeyAfterInsert
 * copies the new row id back into the entity; on load, readKey and readEntity read the same
 * columns in the same order, starting at a cursor offset.
 * _queryEHHuntingReport_ShootingObservations lists all items of one report, using a lazily built
 * query shared by the DAO and copied per thread. Column order is shared by createTable,
 * Properties, bindValues and readEntity, so a column that is added or moved must change all four
 * together.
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
 * DAO for table "EHHUNTING_REPORT_ITEM".
*/
public class EHHuntingReportItemDao extends AbstractDao<EHHuntingReportItem, Long> {

    public static final String TABLENAME = "EHHUNTING_REPORT_ITEM";

    /**
     * Properties of entity EHHuntingReportItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark _id as the primary key. Each ordinal equals the
         * column's place in createTable and its cursor offset in readEntity, and is one less than
         * its bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ReportId = new Property(1, Long.class, "reportId", false, "REPORT_ID");
        public final static Property CreatingId = new Property(2, Long.class, "creatingId", false, "CREATING_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property AnimalCode = new Property(4, String.class, "animalCode", false, "ANIMAL_CODE");
        public final static Property Num = new Property(5, Long.class, "num", false, "NUM");
        public final static Property NumTines = new Property(6, Long.class, "numTines", false, "NUM_TINES");
        public final static Property Weight = new Property(7, String.class, "weight", false, "WEIGHT");
        public final static Property Time = new Property(8, String.class, "time", false, "TIME");
        public final static Property Person = new Property(9, String.class, "person", false, "PERSON");
        public final static Property Stand = new Property(10, String.class, "stand", false, "STAND");
        public final static Property Dog = new Property(11, String.class, "dog", false, "DOG");
        public final static Property Direction = new Property(12, String.class, "direction", false, "DIRECTION");
        public final static Property Comment = new Property(13, String.class, "comment", false, "COMMENT");
        public final static Property Lat = new Property(14, String.class, "lat", false, "LAT");
        public final static Property Lon = new Property(15, String.class, "lon", false, "LON");
        public final static Property ImageFilename = new Property(16, String.class, "imageFilename", false, "IMAGE_FILENAME");
        /**
         * The last ordinal is 17, so a full row has 18 columns, matching bind indexes 1 to 18.
         */
        public final static Property ImageUriString = new Property(17, String.class, "imageUriString", false, "IMAGE_URI_STRING");
    };


    public EHHuntingReportItemDao(DaoConfig config) {
        super(config);
    }
    
    public EHHuntingReportItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS to both the table and the index statement, so a repeat
        // call on an existing database leaves it unchanged.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of SQLite's row id, so inserting
        // NULL there lets SQLite pick the id, usually one more than the largest present (for
        // example 42 when the top id is 41). The REPORT_ID index that follows backs the per-report
        // query.
        db.execSQL("CREATE TABLE " + constraint + "'EHHUNTING_REPORT_ITEM' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'REPORT_ID' INTEGER," + // 1: reportId
                "'CREATING_ID' INTEGER," + // 2: creatingId
                "'TYPE' TEXT," + // 3: type
                "'ANIMAL_CODE' TEXT," + // 4: animalCode
                "'NUM' INTEGER," + // 5: num
                "'NUM_TINES' INTEGER," + // 6: numTines
                "'WEIGHT' TEXT," + // 7: weight
                "'TIME' TEXT," + // 8: time
                "'PERSON' TEXT," + // 9: person
                "'STAND' TEXT," + // 10: stand
                "'DOG' TEXT," + // 11: dog
                "'DIRECTION' TEXT," + // 12: direction
                "'COMMENT' TEXT," + // 13: comment
                "'LAT' TEXT," + // 14: lat
                "'LON' TEXT," + // 15: lon
                "'IMAGE_FILENAME' TEXT," + // 16: imageFilename
                "'IMAGE_URI_STRING' TEXT);"); // 17: imageUriString
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHHUNTING_REPORT_ITEM_REPORT_ID ON EHHUNTING_REPORT_ITEM" +
                " (REPORT_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHHUNTING_REPORT_ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHHuntingReportItem entity) {
        // The statement is reused across entities; without clearing, a null field would keep the
        // previous entity's value instead of binding NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so the insert stores NULL in _id and SQLite assigns the
        // row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long reportId = entity.getReportId();
        if (reportId != null) {
            stmt.bindLong(2, reportId);
        }
 
        Long creatingId = entity.getCreatingId();
        if (creatingId != null) {
            stmt.bindLong(3, creatingId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String animalCode = entity.getAnimalCode();
        if (animalCode != null) {
            stmt.bindString(5, animalCode);
        }
 
        // num and numTines bind as integers and the other fields as strings, matching the INTEGER
        // and TEXT column types.
        Long num = entity.getNum();
        if (num != null) {
            stmt.bindLong(6, num);
        }
 
        Long numTines = entity.getNumTines();
        if (numTines != null) {
            stmt.bindLong(7, numTines);
        }
 
        // Weight is bound as text exactly as held, with no numeric check.
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(8, weight);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(9, time);
        }
 
        String person = entity.getPerson();
        if (person != null) {
            stmt.bindString(10, person);
        }
 
        String stand = entity.getStand();
        if (stand != null) {
            stmt.bindString(11, stand);
        }
 
        String dog = entity.getDog();
        if (dog != null) {
            stmt.bindString(12, dog);
        }
 
        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(13, direction);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(14, comment);
        }
 
        // Coordinates go in as text, so their format is whatever the entity holds.
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(15, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(16, lon);
        }
 
        String imageFilename = entity.getImageFilename();
        if (imageFilename != null) {
            stmt.bindString(17, imageFilename);
        }
 
        String imageUriString = entity.getImageUriString();
        if (imageUriString != null) {
            // Index 18 is the last slot and matches IMAGE_URI_STRING, the 18th column.
            stmt.bindString(18, imageUriString);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the _id of the row at offset, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHHuntingReportItem readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+17 in table order. The isNull checks keep NULL columns as
        // null, since getLong and getString on a NULL column do not give null for the Long fields.
        EHHuntingReportItem entity = new EHHuntingReportItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // reportId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // creatingId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // animalCode
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // num
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // numTines
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // weight
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // person
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // stand
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dog
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // direction
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // comment
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // lat
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // lon
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // imageFilename
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // imageUriString
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHHuntingReportItem entity, int offset) {
        // Refills an existing entity in place with the same column mapping, replacing every field,
        // with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReportId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCreatingId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnimalCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNum(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setNumTines(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setWeight(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPerson(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStand(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDog(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDirection(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setComment(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLat(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLon(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setImageFilename(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setImageUriString(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHHuntingReportItem entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity carries its key for later updates or
        // deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHHuntingReportItem entity) {
        // A null entity yields a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets rows be updated in place by their _id key.
        return true;
    }
    
    private Query<EHHuntingReportItem> eHHuntingReport_ShootingObservationsQuery;

    /** Internal query to resolve the "shootingObservations" to-many relationship of EHHuntingReport. */
    public List<EHHuntingReportItem> _queryEHHuntingReport_ShootingObservations(Long reportId) {
        // The query is built once under the DAO's lock; eq(null) only reserves parameter 0, which
        // each call sets below.
        synchronized (this) {
            if (eHHuntingReport_ShootingObservationsQuery == null) {
                QueryBuilder<EHHuntingReportItem> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ReportId.eq(null));
                eHHuntingReport_ShootingObservationsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so two threads setting different report
        // ids do not overwrite each other.
        Query<EHHuntingReportItem> query = eHHuntingReport_ShootingObservationsQuery.forCurrentThread();
        // Every item with that REPORT_ID is returned whatever its TYPE; for example, reportId 7
        // yields the shots, observations and not-found entries of report 7.
        query.setParameter(0, reportId);
        return query.list();
    }

}
