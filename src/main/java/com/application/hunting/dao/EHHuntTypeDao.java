/*
 * Maps hunt types to the EHHUNT_TYPE table for greenDAO, keyed by a string id instead of a
 * generated row id. bindValues writes the id and name into slots 1 and 2, readEntity reads them
 * back from the cursor at the given offset, and the database never produces the key.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHHUNT_TYPE".
*/
public class EHHuntTypeDao extends AbstractDao<EHHuntType, String> {

    public static final String TABLENAME = "EHHUNT_TYPE";

    /**
     * Properties of entity EHHuntType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Unlike the other tables here, the key column is ID, a TEXT value, not _id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    };


    public EHHuntTypeDao(DaoConfig config) {
        super(config);
    }
    
    public EHHuntTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is NOT NULL, so an entity must carry an id before it is inserted.
        db.execSQL("CREATE TABLE " + constraint + "'EHHUNT_TYPE' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'NAME' TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHHUNT_TYPE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHHuntType entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        // If id is null the slot stays NULL, and SQLite rejects the insert under the NOT NULL
        // constraint.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the string key from the first column of the block; e.g. offset 2 reads cursor
        // column 2 as the id and column 3 as the name.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHHuntType readEntity(Cursor cursor, int offset) {
        EHHuntType entity = new EHHuntType( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHHuntType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(EHHuntType entity, long rowId) {
        // The SQLite row id is ignored because the key is the string id the entity already holds.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(EHHuntType entity) {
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
