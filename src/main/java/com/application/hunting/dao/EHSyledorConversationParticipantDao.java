/*
 * Maps EHSyledorConversationParticipant objects to a table that has no primary key, so the key
 * type is Void and every key method yields null. Rows are told apart by CONVERSATION_ID, which is
 * indexed. The DAO also serves participant lists for the conversation relation through one query.
 * That query is built lazily on first use, shared under a lock, and copied per thread before its
 * parameter is set.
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
 * DAO for table "EHSYLEDOR_CONVERSATION_PARTICIPANT".
*/
public class EHSyledorConversationParticipantDao extends AbstractDao<EHSyledorConversationParticipant, Void> {

    public static final String TABLENAME = "EHSYLEDOR_CONVERSATION_PARTICIPANT";

    /**
     * Properties of entity EHSyledorConversationParticipant.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * False means the library does not treat ID as a primary key. The column is "ID" rather
         * than "_id" and is not unique, so the same user id can appear in many rows.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property ConversationId = new Property(1, Long.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property FullName = new Property(2, String.class, "fullName", false, "FULL_NAME");
        public final static Property ImageFilename = new Property(3, String.class, "imageFilename", false, "IMAGE_FILENAME");
    };


    public EHSyledorConversationParticipantDao(DaoConfig config) {
        super(config);
    }
    
    public EHSyledorConversationParticipantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With no PRIMARY KEY, each inserted row gets only SQLite's hidden rowid, which this DAO
        // never reads, and duplicate rows are possible.
        db.execSQL("CREATE TABLE " + constraint + "'EHSYLEDOR_CONVERSATION_PARTICIPANT' (" + //
                "'ID' INTEGER," + // 0: id
                "'CONVERSATION_ID' INTEGER," + // 1: conversationId
                "'FULL_NAME' TEXT," + // 2: fullName
                "'IMAGE_FILENAME' TEXT);"); // 3: imageFilename
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHSYLEDOR_CONVERSATION_PARTICIPANT_CONVERSATION_ID ON EHSYLEDOR_CONVERSATION_PARTICIPANT" +
                " (CONVERSATION_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHSYLEDOR_CONVERSATION_PARTICIPANT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHSyledorConversationParticipant entity) {
        // The statement is reused, so clearing it makes null fields go in as NULL rather than a
        // previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindLong(2, conversationId);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(3, fullName);
        }
 
        String imageFilename = entity.getImageFilename();
        if (imageFilename != null) {
            stmt.bindString(4, imageFilename);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null because no column serves as the key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public EHSyledorConversationParticipant readEntity(Cursor cursor, int offset) {
        // Reads the four columns by offset; the ID column is read as a plain value, not as a key.
        EHSyledorConversationParticipant entity = new EHSyledorConversationParticipant( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // conversationId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fullName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // imageFilename
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHSyledorConversationParticipant entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConversationId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFullName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageFilename(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(EHSyledorConversationParticipant entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(EHSyledorConversationParticipant entity) {
        // Always returns null, so the library never gets a key for this entity.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Null until the first call, then reused by every later call and by every thread.
     */
    private Query<EHSyledorConversationParticipant> eHSyledorConversation_ParticipantsQuery;

    /** Internal query to resolve the "participants" to-many relationship of EHSyledorConversation. */
    public List<EHSyledorConversationParticipant> _queryEHSyledorConversation_Participants(Long conversationId) {
        // The lock ensures that only one thread builds and stores the query when several arrive at
        // once.
        synchronized (this) {
            if (eHSyledorConversation_ParticipantsQuery == null) {
                QueryBuilder<EHSyledorConversationParticipant> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; each call replaces it with the real
                // conversation id.
                queryBuilder.where(Properties.ConversationId.eq(null));
                eHSyledorConversation_ParticipantsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter cannot change
        // a query running on another thread.
        Query<EHSyledorConversationParticipant> query = eHSyledorConversation_ParticipantsQuery.forCurrentThread();
        query.setParameter(0, conversationId);
        // Returns every row whose CONVERSATION_ID equals the argument: 7 lists all participants
        // stored for conversation 7, in no set order, since no ordering is applied.
        return query.list();
    }

}
