/*
 * Maps report-member rows between SQLite and EHHuntingReportMember objects for greenDAO's
 * AbstractDao, which calls createTable and dropTable for the schema, bindValues on insert and the
 * readEntity pair when loading. The table has no primary key, so the key type is Void and every
 * key method yields null; rows are reached by report instead, through the cached query that lists
 * one report's hunters. The column order ID, REPORT_ID, FULL_NAME is shared by createTable, the
 * property ordinals, the bind positions (ordinal + 1) and the cursor offsets (offset + ordinal),
 * so all four must change together.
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
 * DAO for table "EHHUNTING_REPORT_MEMBER".
*/
public class EHHuntingReportMemberDao extends AbstractDao<EHHuntingReportMember, Void> {

    public static final String TABLENAME = "EHHUNTING_REPORT_MEMBER";

    /**
     * Properties of entity EHHuntingReportMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument false marks that no property is a primary key; the ordinal 0 to 2 is
         * the column's position, which the readEntity methods rely on.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property ReportId = new Property(1, Long.class, "reportId", false, "REPORT_ID");
        public final static Property FullName = new Property(2, String.class, "fullName", false, "FULL_NAME");
    };


    public EHHuntingReportMemberDao(DaoConfig config) {
        super(config);
    }
    
    public EHHuntingReportMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists the same prefix also guards the index, so running this on an existing
        // database repeats without error; the REPORT_ID index serves the per-report lookup in
        // _queryEHHuntingReport_Hunters.
        db.execSQL("CREATE TABLE " + constraint + "'EHHUNTING_REPORT_MEMBER' (" + //
                "'ID' INTEGER," + // 0: id
                "'REPORT_ID' INTEGER," + // 1: reportId
                "'FULL_NAME' TEXT);"); // 2: fullName
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHHUNTING_REPORT_MEMBER_REPORT_ID ON EHHUNTING_REPORT_MEMBER" +
                " (REPORT_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHHUNTING_REPORT_MEMBER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHHuntingReportMember entity) {
        // Cleared first because the statement is reused across inserts; a null field is then left
        // unbound, which SQLite stores as NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long reportId = entity.getReportId();
        if (reportId != null) {
            stmt.bindLong(2, reportId);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(3, fullName);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read; getKey and updateKeyAfterInsert also
        // return null, so nothing identifies a single row of this table.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public EHHuntingReportMember readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, non-zero when its
        // columns follow another entity's; a NULL column becomes null instead of the 0 that
        // getLong would give.
        EHHuntingReportMember entity = new EHHuntingReportMember( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // reportId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // fullName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHHuntingReportMember entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReportId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFullName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(EHHuntingReportMember entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(EHHuntingReportMember entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Built once per DAO and reused; each call works on a per-thread copy, so the shared
     * instance's parameter is never changed.
     */
    private Query<EHHuntingReportMember> eHHuntingReport_HuntersQuery;

    /** Internal query to resolve the "hunters" to-many relationship of EHHuntingReport. */
    public List<EHHuntingReportMember> _queryEHHuntingReport_Hunters(Long reportId) {
        // The lock only guards building the query; eq(null) is a placeholder that setParameter(0,
        // ...) replaces on the thread copy, so reportId 42 lists the rows whose REPORT_ID is 42,
        // with no ORDER BY added.
        synchronized (this) {
            if (eHHuntingReport_HuntersQuery == null) {
                QueryBuilder<EHHuntingReportMember> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ReportId.eq(null));
                eHHuntingReport_HuntersQuery = queryBuilder.build();
            }
        }
        Query<EHHuntingReportMember> query = eHHuntingReport_HuntersQuery.forCurrentThread();
        query.setParameter(0, reportId);
        return query.list();
    }

}
