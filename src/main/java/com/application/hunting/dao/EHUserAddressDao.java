/*
 * Maps EHUserAddress to the EHUSER_ADDRESS table for greenDAO, keyed by the text USERNAME column
 * instead of a row id. Column positions must match across Properties, CREATE TABLE, bindValues and
 * both readEntity overloads. It keeps the DaoSession and hands it to every entity it attaches.
 * That is what lets EHUserAddress resolve its country and run delete, update and refresh on
 * itself.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHUSER_ADDRESS".
*/
public class EHUserAddressDao extends AbstractDao<EHUserAddress, String> {

    public static final String TABLENAME = "EHUSER_ADDRESS";

    /**
     * Properties of entity EHUserAddress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; with no numeric id, the table holds at most one row per
         * username.
         */
        public final static Property Username = new Property(0, String.class, "username", true, "USERNAME");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property Zip = new Property(2, String.class, "zip", false, "ZIP");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property CountryIsoCode = new Property(4, String.class, "countryIsoCode", false, "COUNTRY_ISO_CODE");
    };

    /**
     * Stays null when the one-argument constructor is used; attachEntity then passes null on,
     * leaving entities detached.
     */
    private DaoSession daoSession;


    public EHUserAddressDao(DaoConfig config) {
        super(config);
    }
    
    public EHUserAddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because USERNAME is TEXT PRIMARY KEY NOT NULL, a plain insert with an existing username
        // fails instead of adding a row, and a null username cannot be stored. Only the country
        // code is kept here, not the EHCountry object.
        db.execSQL("CREATE TABLE " + constraint + "'EHUSER_ADDRESS' (" + //
                "'USERNAME' TEXT PRIMARY KEY NOT NULL ," + // 0: username
                "'ADDRESS' TEXT," + // 1: address
                "'ZIP' TEXT," + // 2: zip
                "'CITY' TEXT," + // 3: city
                "'COUNTRY_ISO_CODE' TEXT);"); // 4: countryIsoCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHUSER_ADDRESS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHUserAddress entity) {
        // Clears earlier bindings on the reused statement, then binds each non-null field at its
        // ordinal plus one; null fields stay unbound and are written as NULL.
        stmt.clearBindings();
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(1, username);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(3, zip);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String countryIsoCode = entity.getCountryIsoCode();
        if (countryIsoCode != null) {
            stmt.bindString(5, countryIsoCode);
        }
    }

    @Override
    protected void attachEntity(EHUserAddress entity) {
        // Called by greenDAO when it hands out or stores an entity; giving the entity the session
        // here is what makes getCountry and its delete, update and refresh work.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the username read from this entity's first column at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHUserAddress readEntity(Cursor cursor, int offset) {
        EHUserAddress entity = new EHUserAddress( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // username
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zip
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // countryIsoCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHUserAddress entity, int offset) {
        entity.setUsername(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZip(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCountryIsoCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(EHUserAddress entity, long rowId) {
        // The row id is ignored because the key is the username the caller already set, so the
        // entity needs no change after insert.
        return entity.getUsername();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(EHUserAddress entity) {
        if(entity != null) {
            return entity.getUsername();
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
