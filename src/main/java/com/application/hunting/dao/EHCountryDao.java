/*
 * Maps EHCountry objects to the EHCOUNTRY table for the greenDAO base class. Unlike the tables
 * with numeric ids, its key is the text ISO code. No rowid is ever copied into the entity, so the
 * caller must supply the key.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHCOUNTRY".
*/
public class EHCountryDao extends AbstractDao<EHCountry, String> {

    public static final String TABLENAME = "EHCOUNTRY";

    /**
     * Properties of entity EHCountry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary key is text, and readKey and getKey return this value rather than a row
         * number.
         */
        public final static Property IsoCode = new Property(0, String.class, "isoCode", true, "ISO_CODE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    };


    public EHCountryDao(DaoConfig config) {
        super(config);
    }
    
    public EHCountryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT PRIMARY KEY NOT NULL is not a rowid alias, so SQLite never generates the code. An
        // insert whose isoCode is null leaves it unbound and fails the NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "'EHCOUNTRY' (" + //
                "'ISO_CODE' TEXT PRIMARY KEY NOT NULL ," + // 0: isoCode
                "'NAME' TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHCOUNTRY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHCountry entity) {
        // Clearing first keeps values from the statement's previous use out of this row, so a null
        // name binds as NULL.
        stmt.clearBindings();
 
        String isoCode = entity.getIsoCode();
        if (isoCode != null) {
            stmt.bindString(1, isoCode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHCountry readEntity(Cursor cursor, int offset) {
        // Column 0 is the ISO code and column 1 the name, both counted from offset.
        EHCountry entity = new EHCountry( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // isoCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHCountry entity, int offset) {
        entity.setIsoCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(EHCountry entity, long rowId) {
        // rowId is ignored here; the key stays the ISO code the entity already carries.
        return entity.getIsoCode();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(EHCountry entity) {
        if(entity != null) {
            return entity.getIsoCode();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run update() on existing rows, matched by ISO code.
        return true;
    }

}
