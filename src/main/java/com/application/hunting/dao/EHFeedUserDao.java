/*
 * Maps EHFeedUser objects to rows of the EHFEED_USER SQLite table through the AbstractDao base
 * class. The Properties ordinals, the column order in createTable, the 1-based bind indexes in
 * bindValues and the cursor offsets in both readEntity methods all describe the same twenty
 * columns. Column n is therefore bound at index n+1 and read at offset+n. createTable must run
 * before any insert or query, and dropTable removes the table with all its rows. After an insert
 * without an id, updateKeyAfterInsert copies the SQLite row id back into the entity, so later
 * updates and getKey find the row.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHFEED_USER".
*/
public class EHFeedUserDao extends AbstractDao<EHFeedUser, Long> {

    /**
     * The same name is also written literally in createTable and dropTable, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "EHFEED_USER";

    /**
     * Properties of entity EHFeedUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is both the column's position in createTable
         * and its cursor offset from the start of this entity's columns; the last argument is the
         * SQL column name. Id is the only primary-key property and lives in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property FirstName = new Property(2, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(3, String.class, "lastName", false, "LAST_NAME");
        public final static Property Email = new Property(4, String.class, "email", false, "EMAIL");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property Zip = new Property(7, String.class, "zip", false, "ZIP");
        public final static Property City = new Property(8, String.class, "city", false, "CITY");
        public final static Property Country = new Property(9, String.class, "country", false, "COUNTRY");
        public final static Property HunterDescription = new Property(10, String.class, "hunterDescription", false, "HUNTER_DESCRIPTION");
        public final static Property ImageFilename = new Property(11, String.class, "imageFilename", false, "IMAGE_FILENAME");
        public final static Property FollowingState = new Property(12, String.class, "followingState", false, "FOLLOWING_STATE");
        public final static Property FollowerState = new Property(13, String.class, "followerState", false, "FOLLOWER_STATE");
        /**
         * The counts are Integer in Java but INTEGER columns in SQL; they are written with
         * bindLong and read back with getInt.
         */
        public final static Property CountFollowers = new Property(14, Integer.class, "countFollowers", false, "COUNT_FOLLOWERS");
        public final static Property CountFollowed = new Property(15, Integer.class, "countFollowed", false, "COUNT_FOLLOWED");
        public final static Property CountPersonalFeeds = new Property(16, Integer.class, "countPersonalFeeds", false, "COUNT_PERSONAL_FEEDS");
        public final static Property CountNewFollowers = new Property(17, Integer.class, "countNewFollowers", false, "COUNT_NEW_FOLLOWERS");
        /**
         * Kept as INTEGER 1 or 0, because SQLite has no boolean column type.
         */
        public final static Property AutoApproveFollowers = new Property(18, Boolean.class, "autoApproveFollowers", false, "AUTO_APPROVE_FOLLOWERS");
        public final static Property Updated = new Property(19, Long.class, "updated", false, "UPDATED");
    };


    public EHFeedUserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors hand the config, and the session when one is given, to AbstractDao, which
     * does all statement and query handling.
     */
    public EHFeedUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // '_id' INTEGER PRIMARY KEY makes the id an alias of the SQLite rowid, so inserting a row
        // with a NULL id gets a fresh id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "'EHFEED_USER' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'USERNAME' TEXT," + // 1: username
                "'FIRST_NAME' TEXT," + // 2: firstName
                "'LAST_NAME' TEXT," + // 3: lastName
                "'EMAIL' TEXT," + // 4: email
                "'MOBILE' TEXT," + // 5: mobile
                "'ADDRESS' TEXT," + // 6: address
                "'ZIP' TEXT," + // 7: zip
                "'CITY' TEXT," + // 8: city
                "'COUNTRY' TEXT," + // 9: country
                "'HUNTER_DESCRIPTION' TEXT," + // 10: hunterDescription
                "'IMAGE_FILENAME' TEXT," + // 11: imageFilename
                "'FOLLOWING_STATE' TEXT," + // 12: followingState
                "'FOLLOWER_STATE' TEXT," + // 13: followerState
                "'COUNT_FOLLOWERS' INTEGER," + // 14: countFollowers
                "'COUNT_FOLLOWED' INTEGER," + // 15: countFollowed
                "'COUNT_PERSONAL_FEEDS' INTEGER," + // 16: countPersonalFeeds
                "'COUNT_NEW_FOLLOWERS' INTEGER," + // 17: countNewFollowers
                "'AUTO_APPROVE_FOLLOWERS' INTEGER," + // 18: autoApproveFollowers
                "'UPDATED' INTEGER);"); // 19: updated
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHFEED_USER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHFeedUser entity) {
        // The statement object is reused between entities, so old bindings are cleared first. A
        // field skipped below because it is null then stays SQL NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the row id, which
        // updateKeyAfterInsert then writes back.
        if (id != null) {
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
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(8, zip);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(10, country);
        }
 
        String hunterDescription = entity.getHunterDescription();
        if (hunterDescription != null) {
            stmt.bindString(11, hunterDescription);
        }
 
        String imageFilename = entity.getImageFilename();
        if (imageFilename != null) {
            stmt.bindString(12, imageFilename);
        }
 
        String followingState = entity.getFollowingState();
        if (followingState != null) {
            stmt.bindString(13, followingState);
        }
 
        String followerState = entity.getFollowerState();
        if (followerState != null) {
            stmt.bindString(14, followerState);
        }
 
        Integer countFollowers = entity.getCountFollowers();
        // The Integer counts widen to long for bindLong; for example, countFollowers 12 binds as
        // 12L at index 15.
        if (countFollowers != null) {
            stmt.bindLong(15, countFollowers);
        }
 
        Integer countFollowed = entity.getCountFollowed();
        if (countFollowed != null) {
            stmt.bindLong(16, countFollowed);
        }
 
        Integer countPersonalFeeds = entity.getCountPersonalFeeds();
        if (countPersonalFeeds != null) {
            stmt.bindLong(17, countPersonalFeeds);
        }
 
        Integer countNewFollowers = entity.getCountNewFollowers();
        if (countNewFollowers != null) {
            stmt.bindLong(18, countNewFollowers);
        }
 
        Boolean autoApproveFollowers = entity.getAutoApproveFollowers();
        if (autoApproveFollowers != null) {
            // true binds 1 and false binds 0; readEntity turns any nonzero stored value back into
            // true.
            stmt.bindLong(19, autoApproveFollowers ? 1L: 0L);
        }
 
        Long updated = entity.getUpdated();
        if (updated != null) {
            // The last bind index is 20, one past ordinal 19, which matches the twenty columns of
            // createTable.
            stmt.bindLong(20, updated);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. offset lets the same code read rows where
        // these columns start later, as in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHFeedUser readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the twenty columns starting at offset. Each column is checked
        // with isNull first, so SQL NULL becomes a Java null rather than 0.
        EHFeedUser entity = new EHFeedUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firstName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zip
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // city
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // country
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // hunterDescription
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // imageFilename
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // followingState
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // followerState
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // countFollowers
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // countFollowed
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // countPersonalFeeds
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // countNewFollowers
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // autoApproveFollowers
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19) // updated
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHFeedUser entity, int offset) {
        // Refills an existing entity in place from the same columns as the constructor form above.
        // It overwrites every field, including the id, so fields whose columns are NULL are reset
        // to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFirstName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZip(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCountry(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHunterDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImageFilename(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFollowingState(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFollowerState(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCountFollowers(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setCountFollowed(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setCountPersonalFeeds(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setCountNewFollowers(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        // getShort != 0 turns a stored 1 into true and 0 into false; a row bound from
        // autoApproveFollowers false reads back as false, while NULL stays null.
        entity.setAutoApproveFollowers(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setUpdated(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHFeedUser entity, long rowId) {
        // rowId is the value SQLite returned for the insert; storing it in the entity lets later
        // update and delete calls find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHFeedUser entity) {
        // A null entity gives a null key instead of throwing. An entity that was never inserted
        // and has no id also gives null.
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
