/*
 * Maps guest-code entities to rows of the EHGUEST_CODE SQLite table through the greenDAO
 * AbstractDao hooks. On writes, bindValues fills statement slots 1 to 6 in the same order as the
 * Properties indexes and the CREATE TABLE columns. On reads, readKey and the two readEntity
 * methods take columns from a cursor, starting at a given offset. The joined list has no column
 * type of its own, so joinedConverter turns it into a string when stored and back into a list when
 * read. After an insert, the generated row id is written back into the entity.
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
 * DAO for table "EHGUEST_CODE".
*/
public class EHGuestCodeDao extends AbstractDao<EHGuestCode, Long> {

    /**
     * Table name; the SQL strings below repeat it literally, so a rename must change them too.
     */
    public static final String TABLENAME = "EHGUEST_CODE";

    /**
     * Properties of entity EHGuestCode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column index, and it must match the column order in
         * createTable, the bind slot minus one in bindValues, and the cursor offsets in
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TeamId = new Property(1, Long.class, "teamId", false, "TEAM_ID");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property StartDate = new Property(3, Long.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(4, Long.class, "endDate", false, "END_DATE");
        /**
         * Typed String because the list is stored in its converted string form.
         */
        public final static Property Joined = new Property(5, String.class, "joined", false, "JOINED");
    };

    /**
     * Shared by bindValues and both readEntity methods, so text written and text read back pass
     * through the same conversion.
     */
    private final JsonConverters.GuestCodeJoinedConverter joinedConverter = new JsonConverters.GuestCodeJoinedConverter();


    public EHGuestCodeDao(DaoConfig config) {
        super(config);
    }
    
    public EHGuestCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'EHGUEST_CODE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TEAM_ID' INTEGER," + // 1: teamId
                "'CODE' TEXT," + // 2: code
                "'START_DATE' INTEGER," + // 3: startDate
                "'END_DATE' INTEGER," + // 4: endDate
                "'JOINED' TEXT);"); // 5: joined
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHGUEST_CODE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHGuestCode entity) {
        // The statement is reused across rows, so old values must be cleared; every field skipped
        // below because it is null is then written as SQL NULL, not as the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns a new row id to this INTEGER PRIMARY KEY
        // column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(2, teamId);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        Long startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(4, startDate);
        }
 
        Long endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(5, endDate);
        }
 
        List<EHGuestCodeJoined> joined = entity.getJoined();
        if (joined != null) {
            // An empty list is still passed to the converter; only a null list leaves the column
            // NULL.
            stmt.bindString(6, joinedConverter.convertToDatabaseValue(joined));
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block; e.g. with offset 3 the id is read from
        // cursor column 3 and the code from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHGuestCode readEntity(Cursor cursor, int offset) {
        EHGuestCode entity = new EHGuestCode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // teamId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // startDate
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // endDate
            cursor.isNull(offset + 5) ? null : joinedConverter.convertToEntityProperty(cursor.getString(offset + 5)) // joined
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHGuestCode entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartDate(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setEndDate(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        // Fills an existing entity in place with the same mapping as the constructor-based
        // readEntity, overwriting every field, including with null.
        entity.setJoined(cursor.isNull(offset + 5) ? null : joinedConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHGuestCode entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so an entity inserted with a null id
        // has its key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHGuestCode entity) {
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
