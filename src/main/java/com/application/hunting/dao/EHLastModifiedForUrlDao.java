/*
 * greenDAO mapping for EHLastModifiedForUrl rows, keyed by the URL text rather than a numeric id.
 * Both columns are strings written and read unchanged, so lookups by key compare the full URL
 * exactly. Because the key is not the rowid, the insert's row id is ignored and the entity's own
 * URL is reported as its key.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHLAST_MODIFIED_FOR_URL".
*/
public class EHLastModifiedForUrlDao extends AbstractDao<EHLastModifiedForUrl, String> {

    public static final String TABLENAME = "EHLAST_MODIFIED_FOR_URL";

    /**
     * Properties of entity EHLastModifiedForUrl.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Url = new Property(0, String.class, "url", true, "URL");
        public final static Property LastModified = new Property(1, String.class, "lastModified", false, "LAST_MODIFIED");
    };


    public EHLastModifiedForUrlDao(DaoConfig config) {
        super(config);
    }
    
    public EHLastModifiedForUrlDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The URL key is TEXT NOT NULL, so SQLite rejects an insert whose url is null. A second
        // plain insert with the same URL fails on the primary key, while greenDAO's
        // insertOrReplace overwrites the existing row.
        db.execSQL("CREATE TABLE " + constraint + "'EHLAST_MODIFIED_FOR_URL' (" + //
                "'URL' TEXT PRIMARY KEY NOT NULL ," + // 0: url
                "'LAST_MODIFIED' TEXT);"); // 1: lastModified
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHLAST_MODIFIED_FOR_URL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHLastModifiedForUrl entity) {
        stmt.clearBindings();
 
        String url = entity.getUrl();
        if (url != null) {
            // A null url leaves parameter 1 unbound, i.e. NULL, which the NOT NULL key then
            // refuses.
            stmt.bindString(1, url);
        }
 
        String lastModified = entity.getLastModified();
        if (lastModified != null) {
            stmt.bindString(2, lastModified);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key as text at the entity's first column; a NULL becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHLastModifiedForUrl readEntity(Cursor cursor, int offset) {
        EHLastModifiedForUrl entity = new EHLastModifiedForUrl( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // url
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // lastModified
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHLastModifiedForUrl entity, int offset) {
        entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLastModified(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(EHLastModifiedForUrl entity, long rowId) {
        // The rowid SQLite returns is not the key here, so it is discarded and the URL already on
        // the entity is returned unchanged.
        return entity.getUrl();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(EHLastModifiedForUrl entity) {
        if(entity != null) {
            return entity.getUrl();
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
