/*
 * Maps EHSyledorConversation objects to the EHSYLEDOR_CONVERSATION table through greenDAO. Fields
 * are bound and read in column order, and the Boolean read flag is stored as an integer. Unlike
 * the plain DAOs, this one keeps the DaoSession it was built with and passes it into every entity
 * the library attaches. That gives each loaded or inserted conversation a session for later
 * lookups.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHSYLEDOR_CONVERSATION".
*/
public class EHSyledorConversationDao extends AbstractDao<EHSyledorConversation, Long> {

    public static final String TABLENAME = "EHSYLEDOR_CONVERSATION";

    /**
     * Properties of entity EHSyledorConversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FirstSenderId = new Property(1, Long.class, "firstSenderId", false, "FIRST_SENDER_ID");
        /**
         * Stored as INTEGER; this DAO attaches no meaning or unit to the number.
         */
        public final static Property Updated = new Property(2, Long.class, "updated", false, "UPDATED");
        public final static Property Subject = new Property(3, String.class, "subject", false, "SUBJECT");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        /**
         * A Boolean property over an INTEGER column; bindValues and readEntity convert between the
         * two.
         */
        public final static Property IsRead = new Property(5, Boolean.class, "isRead", false, "IS_READ");
    };

    /**
     * Stays null when the one-argument constructor is used, in which case attachEntity hands null
     * to every entity.
     */
    private DaoSession daoSession;


    public EHSyledorConversationDao(DaoConfig config) {
        super(config);
    }
    
    public EHSyledorConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals and the readEntity offsets. _id aliases
        // the SQLite rowid, so inserting with a null id assigns a new one.
        db.execSQL("CREATE TABLE " + constraint + "'EHSYLEDOR_CONVERSATION' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'FIRST_SENDER_ID' INTEGER," + // 1: firstSenderId
                "'UPDATED' INTEGER," + // 2: updated
                "'SUBJECT' TEXT," + // 3: subject
                "'TYPE' TEXT," + // 4: type
                "'IS_READ' INTEGER);"); // 5: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHSYLEDOR_CONVERSATION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHSyledorConversation entity) {
        // The statement is reused, so clearing it makes every null field below go in as NULL
        // instead of a previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long firstSenderId = entity.getFirstSenderId();
        if (firstSenderId != null) {
            stmt.bindLong(2, firstSenderId);
        }
 
        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(3, updated);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(4, subject);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            // true is stored as 1 and false as 0, while null leaves the parameter cleared. The
            // column therefore has three states: 1, 0 and NULL.
            stmt.bindLong(6, isRead ? 1L: 0L);
        }
    }

    @Override
    protected void attachEntity(EHSyledorConversation entity) {
        super.attachEntity(entity);
        // super runs first so the library's own attach work comes before the entity receives the
        // session, which is null if this DAO was built without one.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHSyledorConversation readEntity(Cursor cursor, int offset) {
        // Any non-zero IS_READ reads as true: 2 gives true, 0 gives false and NULL gives null. The
        // other columns map one-to-one by offset.
        EHSyledorConversation entity = new EHSyledorConversation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // firstSenderId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // updated
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // subject
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // isRead
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHSyledorConversation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFirstSenderId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUpdated(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSubject(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Applies the same non-zero rule as the constructor path when refreshing an existing
        // instance in place.
        entity.setIsRead(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHSyledorConversation entity, long rowId) {
        // The rowid becomes the entity's id; for example, rowid 17 sets the id to 17.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHSyledorConversation entity) {
        // Returns null for a null entity, and also for one whose id has not been set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True lets the library run update statements for this entity.
        return true;
    }

}
