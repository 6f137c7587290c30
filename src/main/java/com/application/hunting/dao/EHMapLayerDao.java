/*
 * Maps EHMapLayer to the EHMAP_LAYER table for greenDAO's AbstractDao, which calls these overrides
 * on insert, update, load and refresh. The four columns keep one order across the Properties
 * ordinals, CREATE TABLE, the bind indices 1 to 4 and the cursor offsets 0 to 3. Opacity is
 * written as a double and read back through getFloat, so what the table holds is the float widened
 * to double.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHMAP_LAYER".
*/
public class EHMapLayerDao extends AbstractDao<EHMapLayer, Long> {

    public static final String TABLENAME = "EHMAP_LAYER";

    /**
     * Properties of entity EHMapLayer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TeamId = new Property(1, Long.class, "teamId", false, "TEAM_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Declared Float to match the entity field, while SQLite keeps the value in a REAL column.
         */
        public final static Property LayerOpacity = new Property(3, Float.class, "layerOpacity", false, "LAYER_OPACITY");
    };


    public EHMapLayerDao(DaoConfig config) {
        super(config);
    }
    
    public EHMapLayerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating the table does nothing when it already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases the SQLite rowid, so a null id on insert lets SQLite
        // pick the key.
        db.execSQL("CREATE TABLE " + constraint + "'EHMAP_LAYER' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TEAM_ID' INTEGER," + // 1: teamId
                "'NAME' TEXT," + // 2: name
                "'LAYER_OPACITY' REAL);"); // 3: layerOpacity
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHMAP_LAYER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHMapLayer entity) {
        // Resets every parameter to NULL, so null fields are stored as NULL and no value carries
        // over from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(2, teamId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Float layerOpacity = entity.getLayerOpacity();
        if (layerOpacity != null) {
            // SQLiteStatement has no float binder, so the Float is unboxed and widened to double;
            // for example, 0.7f is stored as 0.699999988079071, and getFloat narrows it back to
            // 0.7f.
            stmt.bindDouble(4, layerOpacity);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL key null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHMapLayer readEntity(Cursor cursor, int offset) {
        EHMapLayer entity = new EHMapLayer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // teamId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3) // layerOpacity
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHMapLayer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getFloat narrows the REAL value back to float; a NULL column leaves opacity null.
        entity.setLayerOpacity(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHMapLayer entity, long rowId) {
        // Stores the new row id in the entity, so later updates target the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHMapLayer entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows in-place update and refresh of layers.
        return true;
    }

}
