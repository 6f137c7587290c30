/*
 * Maps calendar events to and from the EHCALENDAR_EVENT SQLite table for the greenDAO framework,
 * which calls these overrides when it inserts, loads, refreshes and updates rows. Each entity
 * field has a Property whose ordinal is both its cursor column offset and, plus one, its statement
 * bind index. bindValues writes an entity into a prepared statement, and the readEntity methods
 * rebuild or refill one from a cursor row. The invitation list is not kept in a table of its own:
 * one converter flattens it into the INVITATIONS text column on write and parses it back on read.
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
 * DAO for table "EHCALENDAR_EVENT".
*/
public class EHCalendarEventDao extends AbstractDao<EHCalendarEvent, Long> {

    /**
     * Table name used by queries; it must match the name in createTable and dropTable.
     */
    public static final String TABLENAME = "EHCALENDAR_EVENT";

    /**
     * Properties of entity EHCalendarEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal; only Id is flagged as the primary key and maps
         * to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TeamId = new Property(1, Long.class, "teamId", false, "TEAM_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Start = new Property(3, Long.class, "start", false, "START");
        public final static Property End = new Property(4, Long.class, "end", false, "END");
        public final static Property OsaDate = new Property(5, Long.class, "osaDate", false, "OSA_DATE");
        public final static Property Rem2Date = new Property(6, Long.class, "rem2Date", false, "REM2_DATE");
        public final static Property Misc = new Property(7, String.class, "misc", false, "MISC");
        public final static Property SmsMessage = new Property(8, String.class, "smsMessage", false, "SMS_MESSAGE");
        public final static Property CreatorUsername = new Property(9, String.class, "creatorUsername", false, "CREATOR_USERNAME");
        /**
         * Boolean in the entity but stored as an INTEGER column, so writes store 1 or 0 and reads
         * treat any nonzero value as true.
         */
        public final static Property CanAnswer = new Property(10, Boolean.class, "canAnswer", false, "CAN_ANSWER");
        public final static Property CountYes = new Property(11, Integer.class, "countYes", false, "COUNT_YES");
        public final static Property CountNo = new Property(12, Integer.class, "countNo", false, "COUNT_NO");
        public final static Property CountMayBe = new Property(13, Integer.class, "countMayBe", false, "COUNT_MAY_BE");
        public final static Property CountNoAnswer = new Property(14, Integer.class, "countNoAnswer", false, "COUNT_NO_ANSWER");
        /**
         * A List in the entity but a String property here, because the column holds the
         * converter's single text form of the whole list.
         */
        public final static Property Invitations = new Property(15, String.class, "invitations", false, "INVITATIONS");
    };

    /**
     * One converter instance is shared by bindValues and both readEntity methods, so the written
     * and read text forms always come from the same code.
     */
    private final JsonConverters.CalendarInvitationsConverter invitationsConverter = new JsonConverters.CalendarInvitationsConverter();


    /**
     * Used without a session, for example when only the configuration is at hand.
     */
    public EHCalendarEventDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Ties the DAO to a session so that the session's entity handling applies to the events it
     * loads.
     */
    public EHCalendarEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set the statement is a no-op when the table already exists, so it can
        // run on every open.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must stay in step with the Property ordinals, bindValues and
        // readEntity; moving a column without moving the others reads or writes the wrong field.
        db.execSQL("CREATE TABLE " + constraint + "'EHCALENDAR_EVENT' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TEAM_ID' INTEGER," + // 1: teamId
                "'TITLE' TEXT," + // 2: title
                "'START' INTEGER," + // 3: start
                "'END' INTEGER," + // 4: end
                "'OSA_DATE' INTEGER," + // 5: osaDate
                "'REM2_DATE' INTEGER," + // 6: rem2Date
                "'MISC' TEXT," + // 7: misc
                "'SMS_MESSAGE' TEXT," + // 8: smsMessage
                "'CREATOR_USERNAME' TEXT," + // 9: creatorUsername
                "'CAN_ANSWER' INTEGER," + // 10: canAnswer
                "'COUNT_YES' INTEGER," + // 11: countYes
                "'COUNT_NO' INTEGER," + // 12: countNo
                "'COUNT_MAY_BE' INTEGER," + // 13: countMayBe
                "'COUNT_NO_ANSWER' INTEGER," + // 14: countNoAnswer
                "'INVITATIONS' TEXT);"); // 15: invitations
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table throws an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHCALENDAR_EVENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHCalendarEvent entity) {
        // The statement is reused between entities, and bindings persist until cleared; this reset
        // makes every field skipped below bind as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // A null id stays unbound, so the INTEGER PRIMARY KEY column receives NULL and SQLite
        // assigns a new rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(2, teamId);
        }
 
        // Bind indexes are one above the Property ordinal: title is ordinal 2 and bind index 3.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        Long start = entity.getStart();
        if (start != null) {
            stmt.bindLong(4, start);
        }
 
        Long end = entity.getEnd();
        if (end != null) {
            stmt.bindLong(5, end);
        }
 
        Long osaDate = entity.getOsaDate();
        if (osaDate != null) {
            stmt.bindLong(6, osaDate);
        }
 
        Long rem2Date = entity.getRem2Date();
        if (rem2Date != null) {
            stmt.bindLong(7, rem2Date);
        }
 
        String misc = entity.getMisc();
        if (misc != null) {
            stmt.bindString(8, misc);
        }
 
        String smsMessage = entity.getSmsMessage();
        if (smsMessage != null) {
            stmt.bindString(9, smsMessage);
        }
 
        String creatorUsername = entity.getCreatorUsername();
        if (creatorUsername != null) {
            stmt.bindString(10, creatorUsername);
        }
 
        // A Boolean cannot be bound directly, so true becomes 1 and false 0; null leaves the
        // column NULL.
        Boolean canAnswer = entity.getCanAnswer();
        if (canAnswer != null) {
            stmt.bindLong(11, canAnswer ? 1L: 0L);
        }
 
        Integer countYes = entity.getCountYes();
        if (countYes != null) {
            stmt.bindLong(12, countYes);
        }
 
        Integer countNo = entity.getCountNo();
        if (countNo != null) {
            stmt.bindLong(13, countNo);
        }
 
        Integer countMayBe = entity.getCountMayBe();
        if (countMayBe != null) {
            stmt.bindLong(14, countMayBe);
        }
 
        Integer countNoAnswer = entity.getCountNoAnswer();
        if (countNoAnswer != null) {
            stmt.bindLong(15, countNoAnswer);
        }
 
        // An empty list is still converted and stored, so only a null list gives a NULL column,
        // and a NULL column reads back as a null list rather than an empty one.
        List<EHCalendarInvitation> invitations = entity.getInvitations();
        if (invitations != null) {
            stmt.bindString(16, invitationsConverter.convertToDatabaseValue(invitations));
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the "_id" column, the first one at offset; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHCalendarEvent readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, and each column offset is the
        // start offset plus the Property ordinal; a NULL column becomes a null field, never a zero
        // or an empty string.
        EHCalendarEvent entity = new EHCalendarEvent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // teamId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // start
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // end
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // osaDate
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // rem2Date
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // misc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // smsMessage
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // creatorUsername
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // canAnswer
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // countYes
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // countNo
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // countMayBe
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // countNoAnswer
            cursor.isNull(offset + 15) ? null : invitationsConverter.convertToEntityProperty(cursor.getString(offset + 15)) // invitations
        );
        // A new instance is returned on every call; the overload below fills an existing entity
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHCalendarEvent entity, int offset) {
        // Overwrites every field, including ones set to null when their column is NULL, so nothing
        // from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStart(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setEnd(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setOsaDate(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setRem2Date(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setMisc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSmsMessage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreatorUsername(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCanAnswer(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setCountYes(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCountNo(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCountMayBe(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setCountNoAnswer(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        // Parsing goes through the same converter as bindValues; a NULL column leaves invitations
        // null.
        entity.setInvitations(cursor.isNull(offset + 15) ? null : invitationsConverter.convertToEntityProperty(cursor.getString(offset + 15)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHCalendarEvent entity, long rowId) {
        // Because "_id" is an INTEGER PRIMARY KEY it is the SQLite rowid, so the row id returned
        // by the insert is the entity's key and is written back into it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHCalendarEvent entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the framework update, refresh and write back existing rows of this
        // entity.
        return true;
    }

}
