/*
 * Maps EHTranslation objects to a table of three nullable text columns (language, code, value)
 * through greenDAO's AbstractDao. The column order must match in four places: the Properties
 * ordinals 0–2, the column list in createTable, the 1-based bind indexes in bindValues, and the
 * cursor offsets in both readEntity methods. The table has no primary key, so the key type is Void
 * and the key methods return null. createTable and dropTable are static and work on any database
 * handle passed in, without a DAO instance.
 */
package com.application.hunting.dao.translation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.application.hunting.dao.DropSqlExecutor;
import com.application.hunting.dao.SqlExecutor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class EHTranslationDao extends AbstractDao<EHTranslation, Void> {

    public static final String TABLENAME = "EHTRANSLATION";

    /**
     * Properties of entity EHTranslation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is read from cursor offset+0 and bound at statement index 1, and "LANGUAGE" is
         * the column name used in createTable.
         */
        public final static Property Language = new Property(0, String.class, "language", false, "LANGUAGE");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    }


    public EHTranslationDao(DaoConfig config) {
        super(config);
    }
    
    public EHTranslationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'EHTRANSLATION'
        // (...), so running it again does nothing; otherwise SQLite rejects a second create.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        SqlExecutor.concatAndExecute("CREATE TABLE ", constraint, "'EHTRANSLATION' (" + //
                "'LANGUAGE' TEXT," + // 0: language
                "'CODE' TEXT," + // 1: code
                "'VALUE' TEXT);", db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        DropSqlExecutor.appendAndExecute(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "'EHTRANSLATION'", db);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, EHTranslation entity) {
        // Resets every parameter to NULL first, so a field skipped below because it is null is
        // stored as NULL instead of keeping the previous entity's value in a reused statement.
        stmt.clearBindings();
 
        String language = entity.getLanguage();
        if (language != null) {
            // Statement indexes start at 1, so language goes to index 1 even though its cursor
            // offset is 0.
            stmt.bindString(1, language);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read and the key is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public EHTranslation readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the row can start partway into a wider cursor; a
        // NULL column becomes a null field.
        EHTranslation entity = new EHTranslation( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // language
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // value
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHTranslation entity, int offset) {
        // Uses the same column mapping as the constructor-based readEntity, but refreshes an
        // existing instance in place.
        entity.setLanguage(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(EHTranslation entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(EHTranslation entity) {
        // With no primary key there is no key to return for an entity.
        return null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
