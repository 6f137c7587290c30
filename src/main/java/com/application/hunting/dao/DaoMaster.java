/*
 * Central point of the greenDAO schema. It lists the 37 entity DAOs in three parallel sequences:
 * one creates tables, one drops them and one registers the DAO classes with the library. A
 * database comes from an OpenHelper subclass, which creates every table on first open. A DaoMaster
 * wrapped around that database then hands out DaoSession objects built from its per-DAO
 * configuration map. Adding or removing an entity means changing all three sequences and
 * DaoSession. Installed databases only see the change if SCHEMA_VERSION is raised.
 */
package com.application.hunting.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper and to the library base. A fresh database gets onCreate. A
     * database whose stored version is lower gets onUpgrade when it is opened.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // One call per DAO, 37 in all; keep this list in step with dropAllTables and the
        // registrations in the constructor.
        EHAnimalDao.createTable(db, ifNotExists);
        EHAreaDao.createTable(db, ifNotExists);
        EHArrowDao.createTable(db, ifNotExists);
        EHBorderDao.createTable(db, ifNotExists);
        EHCalendarEventDao.createTable(db, ifNotExists);
        EHChatMessageDao.createTable(db, ifNotExists);
        EHCircleDao.createTable(db, ifNotExists);
        EHCountryDao.createTable(db, ifNotExists);
        EHDogDao.createTable(db, ifNotExists);
        EHDogPositionDao.createTable(db, ifNotExists);
        EHFeedUserDao.createTable(db, ifNotExists);
        EHGameAreaDao.createTable(db, ifNotExists);
        EHGameCameraDao.createTable(db, ifNotExists);
        EHGuestCodeDao.createTable(db, ifNotExists);
        EHHuntTypeDao.createTable(db, ifNotExists);
        EHHuntingReportDao.createTable(db, ifNotExists);
        EHHuntingReportDogDao.createTable(db, ifNotExists);
        EHHuntingReportItemDao.createTable(db, ifNotExists);
        EHHuntingReportMemberDao.createTable(db, ifNotExists);
        EHHuntingYearDao.createTable(db, ifNotExists);
        EHLabelDao.createTable(db, ifNotExists);
        EHLastModifiedForUrlDao.createTable(db, ifNotExists);
        EHLineDao.createTable(db, ifNotExists);
        EHMapHuntReportDao.createTable(db, ifNotExists);
        EHMapHuntReportItemDao.createTable(db, ifNotExists);
        EHMapLayerDao.createTable(db, ifNotExists);
        EHRectangleDao.createTable(db, ifNotExists);
        EHStandDao.createTable(db, ifNotExists);
        EHSyledorConversationDao.createTable(db, ifNotExists);
        EHSyledorConversationItemDao.createTable(db, ifNotExists);
        EHSyledorConversationParticipantDao.createTable(db, ifNotExists);
        EHSymbolDao.createTable(db, ifNotExists);
        EHTrackerDao.createTable(db, ifNotExists);
        EHUserDao.createTable(db, ifNotExists);
        EHUserAddressDao.createTable(db, ifNotExists);
        EHUserPositionDao.createTable(db, ifNotExists);
        EHUserRoleDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // Same 37 DAOs as createAllTables, so a drop followed by a create rebuilds exactly the
        // same set of tables.
        EHAnimalDao.dropTable(db, ifExists);
        EHAreaDao.dropTable(db, ifExists);
        EHArrowDao.dropTable(db, ifExists);
        EHBorderDao.dropTable(db, ifExists);
        EHCalendarEventDao.dropTable(db, ifExists);
        EHChatMessageDao.dropTable(db, ifExists);
        EHCircleDao.dropTable(db, ifExists);
        EHCountryDao.dropTable(db, ifExists);
        EHDogDao.dropTable(db, ifExists);
        EHDogPositionDao.dropTable(db, ifExists);
        EHFeedUserDao.dropTable(db, ifExists);
        EHGameAreaDao.dropTable(db, ifExists);
        EHGameCameraDao.dropTable(db, ifExists);
        EHGuestCodeDao.dropTable(db, ifExists);
        EHHuntTypeDao.dropTable(db, ifExists);
        EHHuntingReportDao.dropTable(db, ifExists);
        EHHuntingReportDogDao.dropTable(db, ifExists);
        EHHuntingReportItemDao.dropTable(db, ifExists);
        EHHuntingReportMemberDao.dropTable(db, ifExists);
        EHHuntingYearDao.dropTable(db, ifExists);
        EHLabelDao.dropTable(db, ifExists);
        EHLastModifiedForUrlDao.dropTable(db, ifExists);
        EHLineDao.dropTable(db, ifExists);
        EHMapHuntReportDao.dropTable(db, ifExists);
        EHMapHuntReportItemDao.dropTable(db, ifExists);
        EHMapLayerDao.dropTable(db, ifExists);
        EHRectangleDao.dropTable(db, ifExists);
        EHStandDao.dropTable(db, ifExists);
        EHSyledorConversationDao.dropTable(db, ifExists);
        EHSyledorConversationItemDao.dropTable(db, ifExists);
        EHSyledorConversationParticipantDao.dropTable(db, ifExists);
        EHSymbolDao.dropTable(db, ifExists);
        EHTrackerDao.dropTable(db, ifExists);
        EHUserDao.dropTable(db, ifExists);
        EHUserAddressDao.dropTable(db, ifExists);
        EHUserPositionDao.dropTable(db, ifExists);
        EHUserRoleDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because it leaves SQLiteOpenHelper's onUpgrade to subclasses. It fixes the version
     * to SCHEMA_VERSION, so callers only supply a context, a file name and a cursor factory.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * SQLiteOpenHelper calls this once, inside its own transaction, when it opens a database
         * that has no version yet.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Only passes its arguments through; it differs from OpenHelper only in onUpgrade.
         */
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Any version change, say stored 1 against a SCHEMA_VERSION of 2, loses every stored row.
         * All tables are dropped with ifExists true and rebuilt through onCreate, so nothing is
         * migrated.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * super keeps the database and the version. Each registerDaoClass adds a DaoConfig for that
     * class to daoConfigMap, which DaoSession reads by class. A DAO left out here makes every
     * session construction fail when it looks that class up.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(EHAnimalDao.class);
        registerDaoClass(EHAreaDao.class);
        registerDaoClass(EHArrowDao.class);
        registerDaoClass(EHBorderDao.class);
        registerDaoClass(EHCalendarEventDao.class);
        registerDaoClass(EHChatMessageDao.class);
        registerDaoClass(EHCircleDao.class);
        registerDaoClass(EHCountryDao.class);
        registerDaoClass(EHDogDao.class);
        registerDaoClass(EHDogPositionDao.class);
        registerDaoClass(EHFeedUserDao.class);
        registerDaoClass(EHGameAreaDao.class);
        registerDaoClass(EHGameCameraDao.class);
        registerDaoClass(EHGuestCodeDao.class);
        registerDaoClass(EHHuntTypeDao.class);
        registerDaoClass(EHHuntingReportDao.class);
        registerDaoClass(EHHuntingReportDogDao.class);
        registerDaoClass(EHHuntingReportItemDao.class);
        registerDaoClass(EHHuntingReportMemberDao.class);
        registerDaoClass(EHHuntingYearDao.class);
        registerDaoClass(EHLabelDao.class);
        registerDaoClass(EHLastModifiedForUrlDao.class);
        registerDaoClass(EHLineDao.class);
        registerDaoClass(EHMapHuntReportDao.class);
        registerDaoClass(EHMapHuntReportItemDao.class);
        registerDaoClass(EHMapLayerDao.class);
        registerDaoClass(EHRectangleDao.class);
        registerDaoClass(EHStandDao.class);
        registerDaoClass(EHSyledorConversationDao.class);
        registerDaoClass(EHSyledorConversationItemDao.class);
        registerDaoClass(EHSyledorConversationParticipantDao.class);
        registerDaoClass(EHSymbolDao.class);
        registerDaoClass(EHTrackerDao.class);
        registerDaoClass(EHUserDao.class);
        registerDaoClass(EHUserAddressDao.class);
        registerDaoClass(EHUserPositionDao.class);
        registerDaoClass(EHUserRoleDao.class);
    }
    
    /**
     * The default Session scope caches entities per session, so loading the same row twice through
     * one session yields the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Each call creates a new session with its own copies of the configurations, so the caches of
     * separate sessions never mix.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
