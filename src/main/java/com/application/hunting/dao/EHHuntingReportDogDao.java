/*
 * Persists EHHuntingReportDog rows through greenDAO's AbstractDao, which calls bindValues to write
 * an entity and readEntity to rebuild one from a cursor row. The table has no primary key, so the
 * key type is Void and every key method returns null. _queryEHHuntingReport_Dogs lists the dogs of
 * one report, using a query that is built once and then copied per thread.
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
 * DAO for table "EHHUNTING_REPORT_DOG".
*/
public class EHHuntingReportDogDao extends AbstractDao<EHHuntingReportDog, Void> {

    public static final String TABLENAME = "EHHUNTING_REPORT_DOG";

    /**
     * Properties of entity EHHuntingReportDog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column's ordinal: it matches the column order in
         * createTable, the cursor offset used in readEntity and, plus one, the bind index in
         * bindValues. The false flag means no column is a primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property ReportId = new Property(1, Long.class, "reportId", false, "REPORT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    };


    public EHHuntingReportDogDao(DaoConfig config) {
        super(config);
    }
    
    public EHHuntingReportDogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, both the table and its REPORT_ID index are created only when missing,
        // so a repeat call on an existing database does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is a plain INTEGER, not a key, so many rows may share an id or have none, such as the
        // same team dog listed in two reports.
        db.execSQL("CREATE TABLE " + constraint + "'EHHUNTING_REPORT_DOG' (" + //
                "'ID' INTEGER," + // 0: id
                "'REPORT_ID' INTEGER," + // 1: reportId
                "'NAME' TEXT);"); // 2: name
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHHUNTING_REPORT_DOG_REPORT_ID ON EHHUNTING_REPORT_DOG" +
                " (REPORT_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHHUNTING_REPORT_DOG'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHHuntingReportDog entity) {
        // The statement is reused for each entity; clearing it first makes a null field bind as
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long reportId = entity.getReportId();
        if (reportId != null) {
            stmt.bindLong(2, reportId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public EHHuntingReportDog readEntity(Cursor cursor, int offset) {
        // Columns start at offset so the entity can be read from a wider row. The isNull checks
        // keep NULL columns as null rather than whatever getLong or getString returns for them.
        EHHuntingReportDog entity = new EHHuntingReportDog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // reportId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHHuntingReportDog entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReportId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(EHHuntingReportDog entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(EHHuntingReportDog entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    private Query<EHHuntingReportDog> eHHuntingReport_DogsQuery;

    /** Internal query to resolve the "dogs" to-many relationship of EHHuntingReport. */
    public List<EHHuntingReportDog> _queryEHHuntingReport_Dogs(Long reportId) {
        // The query is built lazily under the DAO's lock, so concurrent first calls build it only
        // once; eq(null) only reserves parameter 0.
        synchronized (this) {
            if (eHHuntingReport_DogsQuery == null) {
                QueryBuilder<EHHuntingReportDog> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ReportId.eq(null));
                eHHuntingReport_DogsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy, so setting the parameter cannot disturb
        // another thread using the same query. For example, reportId 7 lists every row whose
        // REPORT_ID is 7.
        Query<EHHuntingReportDog> query = eHHuntingReport_DogsQuery.forCurrentThread();
        query.setParameter(0, reportId);
        return query.list();
    }

}
