/*
 * Maps EHMapHuntReport to the EHMAP_HUNT_REPORT SQLite table for greenDAO's AbstractDao, which
 * calls these overrides when it inserts, updates, loads or refreshes rows. Column order is one
 * contract shared by the Properties ordinals, the CREATE TABLE statement, the bind indices 1 to 5
 * and the cursor offsets 0 to 4. Changing one without the others shifts values into the wrong
 * fields. createTable must run before any query, and dropTable removes the table together with all
 * its rows.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHMAP_HUNT_REPORT".
*/
public class EHMapHuntReportDao extends AbstractDao<EHMapHuntReport, Long> {

    public static final String TABLENAME = "EHMAP_HUNT_REPORT";

    /**
     * Properties of entity EHMapHuntReport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position used by the cursor reads, and the true flag
         * marks "_id" as the primary key that AbstractDao uses to find rows.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TeamId = new Property(1, Long.class, "teamId", false, "TEAM_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property StartDate = new Property(3, Long.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(4, Long.class, "endDate", false, "END_DATE");
    };


    public EHMapHuntReportDao(DaoConfig config) {
        super(config);
    }
    
    public EHMapHuntReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads "CREATE TABLE IF NOT EXISTS ...", so calling
        // it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // '_id' INTEGER PRIMARY KEY makes the id an alias of the SQLite rowid, so an insert with a
        // null id gets the next row id, which updateKeyAfterInsert then copies back.
        db.execSQL("CREATE TABLE " + constraint + "'EHMAP_HUNT_REPORT' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TEAM_ID' INTEGER," + // 1: teamId
                "'TITLE' TEXT," + // 2: title
                "'START_DATE' INTEGER," + // 3: startDate
                "'END_DATE' INTEGER);"); // 4: endDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHMAP_HUNT_REPORT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHMapHuntReport entity) {
        // A statement can be reused after an earlier entity, so old bindings are cleared first;
        // any parameter left unbound below is then sent as NULL, which is how null fields become
        // NULL columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, each one above the matching cursor offset in readEntity.
            stmt.bindLong(1, id);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(2, teamId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        Long startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(4, startDate);
        }
 
        Long endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(5, endDate);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query; the
        // isNull check keeps a NULL key null, because getLong alone would return 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHMapHuntReport readEntity(Cursor cursor, int offset) {
        EHMapHuntReport entity = new EHMapHuntReport( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // teamId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // startDate
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // endDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHMapHuntReport entity, int offset) {
        // Refreshes an existing instance in place. Its column mapping must stay identical to the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartDate(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setEndDate(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHMapHuntReport entity, long rowId) {
        // rowId comes from the insert and, because _id aliases the rowid, equals the stored key;
        // for example, the first insert into an empty table with a null id sets id to 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHMapHuntReport entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh instances of this entity in place.
        return true;
    }

}
