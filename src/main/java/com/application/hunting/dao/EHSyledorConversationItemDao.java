/*
 * Maps EHSyledorConversationItem objects to the EHSYLEDOR_CONVERSATION_ITEM table through
 * greenDAO. Plain fields are bound and read in column order. The readers and files lists are each
 * turned into text by a JsonConverters converter on write and rebuilt by the same converter on
 * read. createTable also adds an index on CONVERSATION_ID, which serves queries for the posts of
 * one conversation. No session is kept for entities.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

/** 
 * DAO for table "EHSYLEDOR_CONVERSATION_ITEM".
*/
public class EHSyledorConversationItemDao extends AbstractDao<EHSyledorConversationItem, Long> {

    /**
     * The same name is hard-coded in the SQL of createTable, the index statement and dropTable.
     */
    public static final String TABLENAME = "EHSYLEDOR_CONVERSATION_ITEM";

    /**
     * Properties of entity EHSyledorConversationItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConversationId = new Property(1, Long.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property SenderId = new Property(2, Long.class, "senderId", false, "SENDER_ID");
        public final static Property SenderFullName = new Property(3, String.class, "senderFullName", false, "SENDER_FULL_NAME");
        public final static Property Subject = new Property(4, String.class, "subject", false, "SUBJECT");
        public final static Property Text = new Property(5, String.class, "text", false, "TEXT");
        public final static Property Updated = new Property(6, Long.class, "updated", false, "UPDATED");
        /**
         * Readers and Files are typed String because their columns hold converter text, while the
         * entity holds lists.
         */
        public final static Property Readers = new Property(7, String.class, "readers", false, "READERS");
        public final static Property Files = new Property(8, String.class, "files", false, "FILES");
    };

    /**
     * Each converter is created once per DAO and used for both writing and reading its column, so
     * the stored text round-trips.
     */
    private final JsonConverters.ItemReadersConverter readersConverter = new JsonConverters.ItemReadersConverter();
    private final JsonConverters.StringListConverter filesConverter = new JsonConverters.StringListConverter();


    public EHSyledorConversationItemDao(DaoConfig config) {
        super(config);
    }
    
    public EHSyledorConversationItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The constraint string is reused for the index. With ifNotExists false on a database
        // where the table or index already exists, execSQL throws; with true, both statements do
        // nothing.
        db.execSQL("CREATE TABLE " + constraint + "'EHSYLEDOR_CONVERSATION_ITEM' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CONVERSATION_ID' INTEGER," + // 1: conversationId
                "'SENDER_ID' INTEGER," + // 2: senderId
                "'SENDER_FULL_NAME' TEXT," + // 3: senderFullName
                "'SUBJECT' TEXT," + // 4: subject
                "'TEXT' TEXT," + // 5: text
                "'UPDATED' INTEGER," + // 6: updated
                "'READERS' TEXT," + // 7: readers
                "'FILES' TEXT);"); // 8: files
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHSYLEDOR_CONVERSATION_ITEM_CONVERSATION_ID ON EHSYLEDOR_CONVERSATION_ITEM" +
                " (CONVERSATION_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping the table also removes its CONVERSATION_ID index in SQLite, so no separate
        // statement is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHSYLEDOR_CONVERSATION_ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHSyledorConversationItem entity) {
        // The statement is reused, so clearing it makes every skipped null field go in as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindLong(2, conversationId);
        }
 
        Long senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindLong(3, senderId);
        }
 
        String senderFullName = entity.getSenderFullName();
        if (senderFullName != null) {
            stmt.bindString(4, senderFullName);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(5, subject);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(6, text);
        }
 
        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(7, updated);
        }
 
        List<EHSyledorConversationItemReader> readers = entity.getReaders();
        if (readers != null) {
            // An empty list is non-null, so it still passes through the converter; only a null
            // list is stored as NULL.
            stmt.bindString(8, readersConverter.convertToDatabaseValue(readers));
        }
 
        List<String> files = entity.getFiles();
        if (files != null) {
            // Files follow the same rule: a null list gives NULL, while any list, even an empty
            // one, is converted to text first.
            stmt.bindString(9, filesConverter.convertToDatabaseValue(files));
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHSyledorConversationItem readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order. With offset 0, readers come from
        // column 7 and files from column 8, each converted only when not NULL.
        EHSyledorConversationItem entity = new EHSyledorConversationItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // conversationId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // senderId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // senderFullName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // subject
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // text
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // updated
            cursor.isNull(offset + 7) ? null : readersConverter.convertToEntityProperty(cursor.getString(offset + 7)), // readers
            cursor.isNull(offset + 8) ? null : filesConverter.convertToEntityProperty(cursor.getString(offset + 8)) // files
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHSyledorConversationItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConversationId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSenderId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSenderFullName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSubject(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setText(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdated(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        // A NULL READERS column sets readers to null, replacing any previous list.
        entity.setReaders(cursor.isNull(offset + 7) ? null : readersConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setFiles(cursor.isNull(offset + 8) ? null : filesConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHSyledorConversationItem entity, long rowId) {
        // The rowid becomes the entity's id, since _id aliases it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHSyledorConversationItem entity) {
        // Returns null for a null entity, and also for one without an id.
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
