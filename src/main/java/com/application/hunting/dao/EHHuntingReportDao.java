/*
 * Maps EHHuntingReport entities to the EHHUNTING_REPORT table for greenDAO and hands its
 * DaoSession to every entity it attaches, which lets a report load its hunters, dogs and items
 * lazily. bindValues writes 21 fields into slots 1 to 21, and readKey and readEntity read them
 * back from a cursor at a given offset. The Properties indexes tie both sides to the column order
 * in createTable. It also answers the huntList relation of EHHuntingYear with one prepared query
 * per DAO, reused for every year id.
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
 * DAO for table "EHHUNTING_REPORT".
*/
public class EHHuntingReportDao extends AbstractDao<EHHuntingReport, Long> {

    /**
     * Quoted literally in the SQL strings below, so a rename must change them too.
     */
    public static final String TABLENAME = "EHHUNTING_REPORT";

    /**
     * Properties of entity EHHuntingReport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property index equals the table column index, the bind slot minus one, and the
         * cursor offset in readEntity; adding a field means shifting all three.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property YearId = new Property(1, Long.class, "yearId", false, "YEAR_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
        public final static Property HuntType = new Property(4, String.class, "huntType", false, "HUNT_TYPE");
        public final static Property StartDate = new Property(5, Long.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(6, Long.class, "endDate", false, "END_DATE");
        public final static Property Weather = new Property(7, String.class, "weather", false, "WEATHER");
        public final static Property Temperature = new Property(8, Integer.class, "temperature", false, "TEMPERATURE");
        public final static Property AirPressure = new Property(9, Long.class, "airPressure", false, "AIR_PRESSURE");
        public final static Property WindSpeed = new Property(10, Float.class, "windSpeed", false, "WIND_SPEED");
        public final static Property WindDirection = new Property(11, String.class, "windDirection", false, "WIND_DIRECTION");
        public final static Property BookingId = new Property(12, Long.class, "bookingId", false, "BOOKING_ID");
        public final static Property BookingInfo = new Property(13, String.class, "bookingInfo", false, "BOOKING_INFO");
        public final static Property BookingObjectInfo = new Property(14, String.class, "bookingObjectInfo", false, "BOOKING_OBJECT_INFO");
        public final static Property BookingOwnerId = new Property(15, Long.class, "bookingOwnerId", false, "BOOKING_OWNER_ID");
        public final static Property BookingOwnerName = new Property(16, String.class, "bookingOwnerName", false, "BOOKING_OWNER_NAME");
        public final static Property HuntApproverId = new Property(17, Integer.class, "huntApproverId", false, "HUNT_APPROVER_ID");
        /**
         * Booleans have no SQLite column type of their own; they are stored as INTEGER 1 or 0 and
         * read back as nonzero meaning true.
         */
        public final static Property ShowInTU = new Property(18, Boolean.class, "showInTU", false, "SHOW_IN_TU");
        public final static Property ShareBookingToTU = new Property(19, Boolean.class, "shareBookingToTU", false, "SHARE_BOOKING_TO_TU");
        public final static Property HuntIntendedString = new Property(20, String.class, "huntIntendedString", false, "HUNT_INTENDED_STRING");
    };

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null, so
     * reports cannot load their relations.
     */
    private DaoSession daoSession;


    public EHHuntingReportDao(DaoConfig config) {
        super(config);
    }
    
    public EHHuntingReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must stay in step with Properties, bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "'EHHUNTING_REPORT' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'YEAR_ID' INTEGER," + // 1: yearId
                "'TITLE' TEXT," + // 2: title
                "'TEXT' TEXT," + // 3: text
                "'HUNT_TYPE' TEXT," + // 4: huntType
                "'START_DATE' INTEGER," + // 5: startDate
                "'END_DATE' INTEGER," + // 6: endDate
                "'WEATHER' TEXT," + // 7: weather
                "'TEMPERATURE' INTEGER," + // 8: temperature
                "'AIR_PRESSURE' INTEGER," + // 9: airPressure
                "'WIND_SPEED' REAL," + // 10: windSpeed
                "'WIND_DIRECTION' TEXT," + // 11: windDirection
                "'BOOKING_ID' INTEGER," + // 12: bookingId
                "'BOOKING_INFO' TEXT," + // 13: bookingInfo
                "'BOOKING_OBJECT_INFO' TEXT," + // 14: bookingObjectInfo
                "'BOOKING_OWNER_ID' INTEGER," + // 15: bookingOwnerId
                "'BOOKING_OWNER_NAME' TEXT," + // 16: bookingOwnerName
                "'HUNT_APPROVER_ID' INTEGER," + // 17: huntApproverId
                "'SHOW_IN_TU' INTEGER," + // 18: showInTU
                "'SHARE_BOOKING_TO_TU' INTEGER," + // 19: shareBookingToTU
                "'HUNT_INTENDED_STRING' TEXT);"); // 20: huntIntendedString
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHHUNTING_REPORT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHHuntingReport entity) {
        // Clears the reused statement so that a null field below is written as NULL, not as the
        // previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite generates the key, which updateKeyAfterInsert
        // copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long yearId = entity.getYearId();
        if (yearId != null) {
            stmt.bindLong(2, yearId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
 
        String huntType = entity.getHuntType();
        if (huntType != null) {
            stmt.bindString(5, huntType);
        }
 
        Long startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(6, startDate);
        }
 
        Long endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(7, endDate);
        }
 
        String weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(8, weather);
        }
 
        Integer temperature = entity.getTemperature();
        if (temperature != null) {
            // The Integer is widened to long for binding; readEntity narrows it back with getInt.
            stmt.bindLong(9, temperature);
        }
 
        Long airPressure = entity.getAirPressure();
        if (airPressure != null) {
            stmt.bindLong(10, airPressure);
        }
 
        Float windSpeed = entity.getWindSpeed();
        if (windSpeed != null) {
            // The Float is widened to double for the REAL column and read back with getFloat.
            stmt.bindDouble(11, windSpeed);
        }
 
        String windDirection = entity.getWindDirection();
        if (windDirection != null) {
            stmt.bindString(12, windDirection);
        }
 
        Long bookingId = entity.getBookingId();
        if (bookingId != null) {
            stmt.bindLong(13, bookingId);
        }
 
        String bookingInfo = entity.getBookingInfo();
        if (bookingInfo != null) {
            stmt.bindString(14, bookingInfo);
        }
 
        String bookingObjectInfo = entity.getBookingObjectInfo();
        if (bookingObjectInfo != null) {
            stmt.bindString(15, bookingObjectInfo);
        }
 
        Long bookingOwnerId = entity.getBookingOwnerId();
        if (bookingOwnerId != null) {
            stmt.bindLong(16, bookingOwnerId);
        }
 
        String bookingOwnerName = entity.getBookingOwnerName();
        if (bookingOwnerName != null) {
            stmt.bindString(17, bookingOwnerName);
        }
 
        Integer huntApproverId = entity.getHuntApproverId();
        if (huntApproverId != null) {
            stmt.bindLong(18, huntApproverId);
        }
 
        Boolean showInTU = entity.getShowInTU();
        if (showInTU != null) {
            // true is stored as 1 and false as 0; null stays NULL and reads back as null, so all
            // three states survive.
            stmt.bindLong(19, showInTU ? 1L: 0L);
        }
 
        Boolean shareBookingToTU = entity.getShareBookingToTU();
        if (shareBookingToTU != null) {
            stmt.bindLong(20, shareBookingToTU ? 1L: 0L);
        }
 
        String huntIntendedString = entity.getHuntIntendedString();
        if (huntIntendedString != null) {
            stmt.bindString(21, huntIntendedString);
        }
    }

    @Override
    protected void attachEntity(EHHuntingReport entity) {
        // The base class attaches first, then the entity gets the session so that getHunters,
        // getDogs and getShootingObservations can query.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the entity's block; e.g. offset 0 reads cursor column 0, and
        // offset 5 reads column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHHuntingReport readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 20; swapping two columns of the same type
        // would compile but load data into the wrong fields.
        EHHuntingReport entity = new EHHuntingReport( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // yearId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // huntType
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // startDate
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // endDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // weather
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // temperature
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // airPressure
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // windSpeed
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // windDirection
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // bookingId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // bookingInfo
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // bookingObjectInfo
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // bookingOwnerId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // bookingOwnerName
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // huntApproverId
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // showInTU
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // shareBookingToTU
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // huntIntendedString
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHHuntingReport entity, int offset) {
        // Overwrites every column field of an existing entity, nulls included, but leaves its
        // cached lists as they are.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setYearId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHuntType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartDate(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setEndDate(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setWeather(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTemperature(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setAirPressure(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setWindSpeed(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setWindDirection(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBookingId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setBookingInfo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBookingObjectInfo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBookingOwnerId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setBookingOwnerName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHuntApproverId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        // Any nonzero stored value reads as true.
        entity.setShowInTU(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setShareBookingToTU(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setHuntIntendedString(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EHHuntingReport entity, long rowId) {
        // Copies the generated row id into the entity so it can afterwards be updated, deleted or
        // used as a relation key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHHuntingReport entity) {
        // Returns null for a null entity or for one whose id is still null.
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
     * Built once on first use and shared by all threads through forCurrentThread.
     */
    private Query<EHHuntingReport> eHHuntingYear_HuntListQuery;

    /** Internal query to resolve the "huntList" to-many relationship of EHHuntingYear. */
    public List<EHHuntingReport> _queryEHHuntingYear_HuntList(Long yearId) {
        // The lock ensures that only one thread builds and stores the query.
        synchronized (this) {
            if (eHHuntingYear_HuntListQuery == null) {
                QueryBuilder<EHHuntingReport> queryBuilder = queryBuilder();
                // eq(null) only declares parameter 0; the real year id is set on each call.
                queryBuilder.where(Properties.YearId.eq(null));
                eHHuntingYear_HuntListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb other threads running the same query.
        Query<EHHuntingReport> query = eHHuntingYear_HuntListQuery.forCurrentThread();
        query.setParameter(0, yearId);
        // Returns all reports whose YEAR_ID equals yearId; a null yearId is passed to the query
        // unchanged.
        return query.list();
    }

}
