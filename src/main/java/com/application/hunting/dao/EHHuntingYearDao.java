/*
 * greenDAO mapping for EHHuntingYear rows, keyed by the year itself. Besides writing and reading
 * the two columns, it injects the session into every entity it attaches so the year's report list
 * can be loaded later. After an insert it writes the row id back into the year. Only the
 * two-argument constructor stores the session; with the one-argument constructor the injected
 * session is null and attached entities stay detached.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHHUNTING_YEAR".
*/
public class EHHuntingYearDao extends AbstractDao<EHHuntingYear, Long> {

    public static final String TABLENAME = "EHHUNTING_YEAR";

    /**
     * Properties of entity EHHuntingYear.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Year = new Property(0, Long.class, "year", true, "YEAR");
        public final static Property SeasonTitle = new Property(1, String.class, "seasonTitle", false, "SEASON_TITLE");
    };

    private DaoSession daoSession;


    public EHHuntingYearDao(DaoConfig config) {
        super(config);
    }
    
    public EHHuntingYearDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // YEAR as INTEGER PRIMARY KEY makes the year the SQLite rowid itself, so an insert with a
        // null year gets a generated value, normally one above the largest existing key, e.g. 2016
        // after 2014 and 2015.
        db.execSQL("CREATE TABLE " + constraint + "'EHHUNTING_YEAR' (" + //
                "'YEAR' INTEGER PRIMARY KEY ," + // 0: year
                "'SEASON_TITLE' TEXT);"); // 1: seasonTitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHHUNTING_YEAR'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHHuntingYear entity) {
        stmt.clearBindings();
 
        // A null year leaves parameter 1 unbound, i.e. NULL, which lets SQLite assign the rowid as
        // described in createTable.
        Long year = entity.getYear();
        if (year != null) {
            stmt.bindLong(1, year);
        }
 
        String seasonTitle = entity.getSeasonTitle();
        if (seasonTitle != null) {
            stmt.bindString(2, seasonTitle);
        }
    }

    @Override
    protected void attachEntity(EHHuntingYear entity) {
        // Called as greenDAO attaches a loaded or inserted entity; handing over the session here
        // is what lets getHuntList and the entity's delete, update and refresh work.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHHuntingYear readEntity(Cursor cursor, int offset) {
        EHHuntingYear entity = new EHHuntingYear( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // year
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // seasonTitle
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHHuntingYear entity, int offset) {
        entity.setYear(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeasonTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHHuntingYear entity, long rowId) {
        // Because YEAR is the rowid, the row id returned by the insert is the year; inserting with
        // a null year and getting rowId 2016 sets year to 2016.
        entity.setYear(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHHuntingYear entity) {
        if(entity != null) {
            return entity.getYear();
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
