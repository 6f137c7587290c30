/*
 * Maps EHUserRole objects to and from the EHUSER_ROLE table using the same column-order rule as
 * the other DAOs: id, username, name at ordinals 0 to 2. These ordinals are bind indices 1 to 3.
 * The DAO provides DDL, binding, cursor reading, and writing back the generated key after insert.
 * It also serves a cached query that lists all roles for one username. Because it does not
 * override attachEntity, role entities never receive a session.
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
 * DAO for table "EHUSER_ROLE".
*/
public class EHUserRoleDao extends AbstractDao<EHUserRole, Long> {

    public static final String TABLENAME = "EHUSER_ROLE";

    /**
     * Properties of entity EHUserRole.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals fix each column's cursor offset and bind index (ordinal plus one), so they
         * must match the CREATE TABLE order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    };


    public EHUserRoleDao(DaoConfig config) {
        super(config);
    }
    
    public EHUserRoleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Applies to both the table and its username index, so ifNotExists true leaves an existing
        // schema untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY and therefore the SQLite row id; inserting a null id assigns
        // one automatically.
        db.execSQL("CREATE TABLE " + constraint + "'EHUSER_ROLE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'USERNAME' TEXT," + // 1: username
                "'NAME' TEXT);"); // 2: name
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHUSER_ROLE_USERNAME ON EHUSER_ROLE" +
                " (USERNAME);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHUSER_ROLE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHUserRole entity) {
        // Clearing the reused statement means a null username or name binds NULL, not a value left
        // over from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The bind index is the ordinal plus one: id at 1, username at 2, name at 3.
            stmt.bindLong(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the start of this entity's columns; SQL NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHUserRole readEntity(Cursor cursor, int offset) {
        EHUserRole entity = new EHUserRole( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHUserRole entity, int offset) {
        // Refills an existing instance column by column, mapping NULL to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHUserRole entity, long rowId) {
        // Copies the row id from the insert into the entity, so later updates and deletes address
        // that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHUserRole entity) {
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
    
    /**
     * Shared query built lazily on first use; each thread works on its own copy of it.
     */
    private Query<EHUserRole> eHUser_RolesQuery;

    /** Internal query to resolve the "roles" to-many relationship of EHUser. */
    public List<EHUserRole> _queryEHUser_Roles(String username) {
        synchronized (this) {
            if (eHUser_RolesQuery == null) {
                QueryBuilder<EHUserRole> queryBuilder = queryBuilder();
                // The null only reserves parameter 0 for the username, which each call sets. No
                // ordering is applied, so rows come back in whatever order SQLite returns them.
                queryBuilder.where(Properties.Username.eq(null));
                eHUser_RolesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread keeps setParameter from affecting the same query on other threads.
        Query<EHUserRole> query = eHUser_RolesQuery.forCurrentThread();
        query.setParameter(0, username);
        return query.list();
    }

}
