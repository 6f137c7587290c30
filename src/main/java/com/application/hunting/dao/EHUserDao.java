/*
 * Maps the EHUser entity to the EHUSER table for greenDAO, with a Long _id key and fifteen columns
 * in a fixed order. The Properties ordinals, CREATE TABLE, bindValues and both readEntity
 * overloads must all share that order. Writes go through bindValues and reads through readEntity,
 * and after an insert updateKeyAfterInsert puts the SQLite row id into the entity. It also creates
 * an index on USERNAME and passes its DaoSession to each entity it attaches through
 * __setDaoSession.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHUSER".
*/
public class EHUserDao extends AbstractDao<EHUser, Long> {

    public static final String TABLENAME = "EHUSER";

    /**
     * Properties of entity EHUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the _id primary key; username is a separate column with no uniqueness rule,
         * so two rows may share a username.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property FirstName = new Property(2, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(3, String.class, "lastName", false, "LAST_NAME");
        public final static Property FullName = new Property(4, String.class, "fullName", false, "FULL_NAME");
        public final static Property Email = new Property(5, String.class, "email", false, "EMAIL");
        public final static Property SecondaryEmail = new Property(6, String.class, "secondaryEmail", false, "SECONDARY_EMAIL");
        public final static Property ImageFilename = new Property(7, String.class, "imageFilename", false, "IMAGE_FILENAME");
        public final static Property Mobile = new Property(8, String.class, "mobile", false, "MOBILE");
        public final static Property SecondaryMobile = new Property(9, String.class, "secondaryMobile", false, "SECONDARY_MOBILE");
        public final static Property PhoneNumber = new Property(10, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property WorkPhoneNumber = new Property(11, String.class, "workPhoneNumber", false, "WORK_PHONE_NUMBER");
        public final static Property HunterDescription = new Property(12, String.class, "hunterDescription", false, "HUNTER_DESCRIPTION");
        public final static Property Info = new Property(13, String.class, "info", false, "INFO");
        /**
         * The only non-text field besides the id, held as a Long and stored as INTEGER.
         */
        public final static Property ExpiredDate = new Property(14, Long.class, "expiredDate", false, "EXPIRED_DATE");
    };

    /**
     * Null when built with the one-argument constructor; attachEntity then passes null to every
     * entity.
     */
    private DaoSession daoSession;


    public EHUserDao(DaoConfig config) {
        super(config);
    }
    
    public EHUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is reused for the index statement, so with ifNotExists true a second run
        // skips both the table and the index instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, so inserting with a null id lets SQLite
        // pick the next one. The index on USERNAME serves queries that filter by
        // Properties.Username and is not unique.
        db.execSQL("CREATE TABLE " + constraint + "'EHUSER' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'USERNAME' TEXT," + // 1: username
                "'FIRST_NAME' TEXT," + // 2: firstName
                "'LAST_NAME' TEXT," + // 3: lastName
                "'FULL_NAME' TEXT," + // 4: fullName
                "'EMAIL' TEXT," + // 5: email
                "'SECONDARY_EMAIL' TEXT," + // 6: secondaryEmail
                "'IMAGE_FILENAME' TEXT," + // 7: imageFilename
                "'MOBILE' TEXT," + // 8: mobile
                "'SECONDARY_MOBILE' TEXT," + // 9: secondaryMobile
                "'PHONE_NUMBER' TEXT," + // 10: phoneNumber
                "'WORK_PHONE_NUMBER' TEXT," + // 11: workPhoneNumber
                "'HUNTER_DESCRIPTION' TEXT," + // 12: hunterDescription
                "'INFO' TEXT," + // 13: info
                "'EXPIRED_DATE' INTEGER);"); // 14: expiredDate
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHUSER_USERNAME ON EHUSER" +
                " (USERNAME);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Only the table is dropped by name; SQLite removes IDX_EHUSER_USERNAME along with it, so
        // createTable can create both again.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHUSER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHUser entity) {
        // The statement is reused across rows, so earlier values are cleared first; a null getter
        // result then leaves its slot unbound, which SQLite writes as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Each bind index is the Property ordinal plus one: username at ordinal 1 binds to 2,
            // and expiredDate at ordinal 14 binds to 15.
            stmt.bindLong(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(3, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(4, lastName);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(5, fullName);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }
 
        String secondaryEmail = entity.getSecondaryEmail();
        if (secondaryEmail != null) {
            stmt.bindString(7, secondaryEmail);
        }
 
        String imageFilename = entity.getImageFilename();
        if (imageFilename != null) {
            stmt.bindString(8, imageFilename);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(9, mobile);
        }
 
        String secondaryMobile = entity.getSecondaryMobile();
        if (secondaryMobile != null) {
            stmt.bindString(10, secondaryMobile);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(11, phoneNumber);
        }
 
        String workPhoneNumber = entity.getWorkPhoneNumber();
        if (workPhoneNumber != null) {
            stmt.bindString(12, workPhoneNumber);
        }
 
        String hunterDescription = entity.getHunterDescription();
        if (hunterDescription != null) {
            stmt.bindString(13, hunterDescription);
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(14, info);
        }
 
        Long expiredDate = entity.getExpiredDate();
        if (expiredDate != null) {
            // Bound as a long, matching the INTEGER column and the getLong used on read.
            stmt.bindLong(15, expiredDate);
        }
    }

    @Override
    protected void attachEntity(EHUser entity) {
        // Runs the base hook, then gives the entity the session; without this step an EHUser read
        // from the database would not hold the session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, without building an entity; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHUser readEntity(Cursor cursor, int offset) {
        // Builds a new entity from fifteen consecutive columns starting at offset; with offset 3,
        // _id comes from column 3 and expiredDate from column 17. Each isNull check keeps NULL as
        // null rather than 0.
        EHUser entity = new EHUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firstName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fullName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // email
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // secondaryEmail
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imageFilename
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mobile
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // secondaryMobile
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // phoneNumber
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // workPhoneNumber
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // hunterDescription
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // info
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // expiredDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHUser entity, int offset) {
        // Reuses the given instance, overwriting all fifteen fields, null included, in the same
        // order the constructor reads them.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFirstName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFullName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSecondaryEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImageFilename(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMobile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSecondaryMobile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhoneNumber(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWorkPhoneNumber(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHunterDescription(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInfo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExpiredDate(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHUser entity, long rowId) {
        // Stores the new row id, for example 57, in the entity and returns it as the key, so the
        // entity can be updated or deleted by id right after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHUser entity) {
        // A null entity gives a null key rather than throwing, and so does an entity that has no
        // id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update and refresh for users.
        return true;
    }

}
