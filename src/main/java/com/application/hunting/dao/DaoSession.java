/*
 * Per-session set of the 37 DAOs. The constructor copies each DaoConfig from the map built by
 * DaoMaster, gives the copy an identity scope of the requested type, builds the DAO on that copy
 * and registers it under its entity class with the base session. Because the copies belong to this
 * session, its entity caches are separate from those of any other session made from the same
 * DaoMaster. clear empties those caches, and the getters hand out the DAOs, which stay the same
 * objects for the whole life of the session.
 */
package com.application.hunting.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Cloned configurations, one per DAO and owned by this session; each one carries the identity
     * scope that clear empties.
     */
    private final DaoConfig eHAnimalDaoConfig;
    private final DaoConfig eHAreaDaoConfig;
    private final DaoConfig eHArrowDaoConfig;
    private final DaoConfig eHBorderDaoConfig;
    private final DaoConfig eHCalendarEventDaoConfig;
    private final DaoConfig eHChatMessageDaoConfig;
    private final DaoConfig eHCircleDaoConfig;
    private final DaoConfig eHCountryDaoConfig;
    private final DaoConfig eHDogDaoConfig;
    private final DaoConfig eHDogPositionDaoConfig;
    private final DaoConfig eHFeedUserDaoConfig;
    private final DaoConfig eHGameAreaDaoConfig;
    private final DaoConfig eHGameCameraDaoConfig;
    private final DaoConfig eHGuestCodeDaoConfig;
    private final DaoConfig eHHuntTypeDaoConfig;
    private final DaoConfig eHHuntingReportDaoConfig;
    private final DaoConfig eHHuntingReportDogDaoConfig;
    private final DaoConfig eHHuntingReportItemDaoConfig;
    private final DaoConfig eHHuntingReportMemberDaoConfig;
    private final DaoConfig eHHuntingYearDaoConfig;
    private final DaoConfig eHLabelDaoConfig;
    private final DaoConfig eHLastModifiedForUrlDaoConfig;
    private final DaoConfig eHLineDaoConfig;
    private final DaoConfig eHMapHuntReportDaoConfig;
    private final DaoConfig eHMapHuntReportItemDaoConfig;
    private final DaoConfig eHMapLayerDaoConfig;
    private final DaoConfig eHRectangleDaoConfig;
    private final DaoConfig eHStandDaoConfig;
    private final DaoConfig eHSyledorConversationDaoConfig;
    private final DaoConfig eHSyledorConversationItemDaoConfig;
    private final DaoConfig eHSyledorConversationParticipantDaoConfig;
    private final DaoConfig eHSymbolDaoConfig;
    private final DaoConfig eHTrackerDaoConfig;
    private final DaoConfig eHUserDaoConfig;
    private final DaoConfig eHUserAddressDaoConfig;
    private final DaoConfig eHUserPositionDaoConfig;
    private final DaoConfig eHUserRoleDaoConfig;

    /**
     * DAOs built once in the constructor on the configurations above; the fields are final, so a
     * session never swaps a DAO.
     */
    private final EHAnimalDao eHAnimalDao;
    private final EHAreaDao eHAreaDao;
    private final EHArrowDao eHArrowDao;
    private final EHBorderDao eHBorderDao;
    private final EHCalendarEventDao eHCalendarEventDao;
    private final EHChatMessageDao eHChatMessageDao;
    private final EHCircleDao eHCircleDao;
    private final EHCountryDao eHCountryDao;
    private final EHDogDao eHDogDao;
    private final EHDogPositionDao eHDogPositionDao;
    private final EHFeedUserDao eHFeedUserDao;
    private final EHGameAreaDao eHGameAreaDao;
    private final EHGameCameraDao eHGameCameraDao;
    private final EHGuestCodeDao eHGuestCodeDao;
    private final EHHuntTypeDao eHHuntTypeDao;
    private final EHHuntingReportDao eHHuntingReportDao;
    private final EHHuntingReportDogDao eHHuntingReportDogDao;
    private final EHHuntingReportItemDao eHHuntingReportItemDao;
    private final EHHuntingReportMemberDao eHHuntingReportMemberDao;
    private final EHHuntingYearDao eHHuntingYearDao;
    private final EHLabelDao eHLabelDao;
    private final EHLastModifiedForUrlDao eHLastModifiedForUrlDao;
    private final EHLineDao eHLineDao;
    private final EHMapHuntReportDao eHMapHuntReportDao;
    private final EHMapHuntReportItemDao eHMapHuntReportItemDao;
    private final EHMapLayerDao eHMapLayerDao;
    private final EHRectangleDao eHRectangleDao;
    private final EHStandDao eHStandDao;
    private final EHSyledorConversationDao eHSyledorConversationDao;
    private final EHSyledorConversationItemDao eHSyledorConversationItemDao;
    private final EHSyledorConversationParticipantDao eHSyledorConversationParticipantDao;
    private final EHSymbolDao eHSymbolDao;
    private final EHTrackerDao eHTrackerDao;
    private final EHUserDao eHUserDao;
    private final EHUserAddressDao eHUserAddressDao;
    private final EHUserPositionDao eHUserPositionDao;
    private final EHUserRoleDao eHUserRoleDao;

    /**
     * daoConfigMap must hold an entry for every DAO class below, as DaoMaster's constructor
     * provides. For a missing class, get returns null and the clone call throws. The same type is
     * applied to every DAO.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database; the DAOs created below are bound to this session.
        super(db);

        // clone leaves the shared map entry untouched, so the identity scope set on the next line
        // belongs to this session only. Without the copy, every session would work on the one
        // shared map entry.
        eHAnimalDaoConfig = daoConfigMap.get(EHAnimalDao.class).clone();
        // With the Session type this gives the DAO an entity cache that lives as long as this
        // session.
        eHAnimalDaoConfig.initIdentityScope(type);

        // The lookup key is the DAO's Class object, so it has to be exactly the class DaoMaster
        // registered.
        eHAreaDaoConfig = daoConfigMap.get(EHAreaDao.class).clone();
        eHAreaDaoConfig.initIdentityScope(type);

        eHArrowDaoConfig = daoConfigMap.get(EHArrowDao.class).clone();
        eHArrowDaoConfig.initIdentityScope(type);

        eHBorderDaoConfig = daoConfigMap.get(EHBorderDao.class).clone();
        eHBorderDaoConfig.initIdentityScope(type);

        eHCalendarEventDaoConfig = daoConfigMap.get(EHCalendarEventDao.class).clone();
        eHCalendarEventDaoConfig.initIdentityScope(type);

        eHChatMessageDaoConfig = daoConfigMap.get(EHChatMessageDao.class).clone();
        eHChatMessageDaoConfig.initIdentityScope(type);

        // The same two steps repeat for every DAO. The order of the pairs does not matter, since
        // each pair reads only its own map entry and writes only its own field.
        eHCircleDaoConfig = daoConfigMap.get(EHCircleDao.class).clone();
        eHCircleDaoConfig.initIdentityScope(type);

        eHCountryDaoConfig = daoConfigMap.get(EHCountryDao.class).clone();
        eHCountryDaoConfig.initIdentityScope(type);

        eHDogDaoConfig = daoConfigMap.get(EHDogDao.class).clone();
        eHDogDaoConfig.initIdentityScope(type);

        eHDogPositionDaoConfig = daoConfigMap.get(EHDogPositionDao.class).clone();
        eHDogPositionDaoConfig.initIdentityScope(type);

        eHFeedUserDaoConfig = daoConfigMap.get(EHFeedUserDao.class).clone();
        eHFeedUserDaoConfig.initIdentityScope(type);

        eHGameAreaDaoConfig = daoConfigMap.get(EHGameAreaDao.class).clone();
        eHGameAreaDaoConfig.initIdentityScope(type);

        eHGameCameraDaoConfig = daoConfigMap.get(EHGameCameraDao.class).clone();
        eHGameCameraDaoConfig.initIdentityScope(type);

        eHGuestCodeDaoConfig = daoConfigMap.get(EHGuestCodeDao.class).clone();
        eHGuestCodeDaoConfig.initIdentityScope(type);

        eHHuntTypeDaoConfig = daoConfigMap.get(EHHuntTypeDao.class).clone();
        eHHuntTypeDaoConfig.initIdentityScope(type);

        // Every identity scope belongs to one DAO; filling or clearing one DAO's cache leaves the
        // others as they are.
        eHHuntingReportDaoConfig = daoConfigMap.get(EHHuntingReportDao.class).clone();
        eHHuntingReportDaoConfig.initIdentityScope(type);

        eHHuntingReportDogDaoConfig = daoConfigMap.get(EHHuntingReportDogDao.class).clone();
        eHHuntingReportDogDaoConfig.initIdentityScope(type);

        eHHuntingReportItemDaoConfig = daoConfigMap.get(EHHuntingReportItemDao.class).clone();
        eHHuntingReportItemDaoConfig.initIdentityScope(type);

        eHHuntingReportMemberDaoConfig = daoConfigMap.get(EHHuntingReportMemberDao.class).clone();
        eHHuntingReportMemberDaoConfig.initIdentityScope(type);

        eHHuntingYearDaoConfig = daoConfigMap.get(EHHuntingYearDao.class).clone();
        eHHuntingYearDaoConfig.initIdentityScope(type);

        eHLabelDaoConfig = daoConfigMap.get(EHLabelDao.class).clone();
        eHLabelDaoConfig.initIdentityScope(type);

        eHLastModifiedForUrlDaoConfig = daoConfigMap.get(EHLastModifiedForUrlDao.class).clone();
        eHLastModifiedForUrlDaoConfig.initIdentityScope(type);

        eHLineDaoConfig = daoConfigMap.get(EHLineDao.class).clone();
        eHLineDaoConfig.initIdentityScope(type);

        eHMapHuntReportDaoConfig = daoConfigMap.get(EHMapHuntReportDao.class).clone();
        eHMapHuntReportDaoConfig.initIdentityScope(type);

        eHMapHuntReportItemDaoConfig = daoConfigMap.get(EHMapHuntReportItemDao.class).clone();
        eHMapHuntReportItemDaoConfig.initIdentityScope(type);

        eHMapLayerDaoConfig = daoConfigMap.get(EHMapLayerDao.class).clone();
        eHMapLayerDaoConfig.initIdentityScope(type);

        eHRectangleDaoConfig = daoConfigMap.get(EHRectangleDao.class).clone();
        eHRectangleDaoConfig.initIdentityScope(type);

        eHStandDaoConfig = daoConfigMap.get(EHStandDao.class).clone();
        eHStandDaoConfig.initIdentityScope(type);

        // A new DAO needs six additions here: a pair like this one, its two fields, a construction
        // line, a registerDao line, a clear line and a getter.
        eHSyledorConversationDaoConfig = daoConfigMap.get(EHSyledorConversationDao.class).clone();
        eHSyledorConversationDaoConfig.initIdentityScope(type);

        eHSyledorConversationItemDaoConfig = daoConfigMap.get(EHSyledorConversationItemDao.class).clone();
        eHSyledorConversationItemDaoConfig.initIdentityScope(type);

        eHSyledorConversationParticipantDaoConfig = daoConfigMap.get(EHSyledorConversationParticipantDao.class).clone();
        eHSyledorConversationParticipantDaoConfig.initIdentityScope(type);

        eHSymbolDaoConfig = daoConfigMap.get(EHSymbolDao.class).clone();
        eHSymbolDaoConfig.initIdentityScope(type);

        eHTrackerDaoConfig = daoConfigMap.get(EHTrackerDao.class).clone();
        eHTrackerDaoConfig.initIdentityScope(type);

        eHUserDaoConfig = daoConfigMap.get(EHUserDao.class).clone();
        eHUserDaoConfig.initIdentityScope(type);

        eHUserAddressDaoConfig = daoConfigMap.get(EHUserAddressDao.class).clone();
        eHUserAddressDaoConfig.initIdentityScope(type);

        eHUserPositionDaoConfig = daoConfigMap.get(EHUserPositionDao.class).clone();
        eHUserPositionDaoConfig.initIdentityScope(type);

        // Last pair; once it runs, every configuration field is set, and the DAO constructors
        // below need that.
        eHUserRoleDaoConfig = daoConfigMap.get(EHUserRoleDao.class).clone();
        eHUserRoleDaoConfig.initIdentityScope(type);

        // Each DAO receives its own configuration copy and this session, so it works through this
        // session's identity scope rather than through the shared map entry.
        eHAnimalDao = new EHAnimalDao(eHAnimalDaoConfig, this);
        eHAreaDao = new EHAreaDao(eHAreaDaoConfig, this);
        eHArrowDao = new EHArrowDao(eHArrowDaoConfig, this);
        eHBorderDao = new EHBorderDao(eHBorderDaoConfig, this);
        eHCalendarEventDao = new EHCalendarEventDao(eHCalendarEventDaoConfig, this);
        eHChatMessageDao = new EHChatMessageDao(eHChatMessageDaoConfig, this);
        eHCircleDao = new EHCircleDao(eHCircleDaoConfig, this);
        eHCountryDao = new EHCountryDao(eHCountryDaoConfig, this);
        eHDogDao = new EHDogDao(eHDogDaoConfig, this);
        eHDogPositionDao = new EHDogPositionDao(eHDogPositionDaoConfig, this);
        eHFeedUserDao = new EHFeedUserDao(eHFeedUserDaoConfig, this);
        eHGameAreaDao = new EHGameAreaDao(eHGameAreaDaoConfig, this);
        eHGameCameraDao = new EHGameCameraDao(eHGameCameraDaoConfig, this);
        eHGuestCodeDao = new EHGuestCodeDao(eHGuestCodeDaoConfig, this);
        eHHuntTypeDao = new EHHuntTypeDao(eHHuntTypeDaoConfig, this);
        eHHuntingReportDao = new EHHuntingReportDao(eHHuntingReportDaoConfig, this);
        eHHuntingReportDogDao = new EHHuntingReportDogDao(eHHuntingReportDogDaoConfig, this);
        eHHuntingReportItemDao = new EHHuntingReportItemDao(eHHuntingReportItemDaoConfig, this);
        eHHuntingReportMemberDao = new EHHuntingReportMemberDao(eHHuntingReportMemberDaoConfig, this);
        eHHuntingYearDao = new EHHuntingYearDao(eHHuntingYearDaoConfig, this);
        eHLabelDao = new EHLabelDao(eHLabelDaoConfig, this);
        eHLastModifiedForUrlDao = new EHLastModifiedForUrlDao(eHLastModifiedForUrlDaoConfig, this);
        eHLineDao = new EHLineDao(eHLineDaoConfig, this);
        eHMapHuntReportDao = new EHMapHuntReportDao(eHMapHuntReportDaoConfig, this);
        eHMapHuntReportItemDao = new EHMapHuntReportItemDao(eHMapHuntReportItemDaoConfig, this);
        eHMapLayerDao = new EHMapLayerDao(eHMapLayerDaoConfig, this);
        eHRectangleDao = new EHRectangleDao(eHRectangleDaoConfig, this);
        eHStandDao = new EHStandDao(eHStandDaoConfig, this);
        eHSyledorConversationDao = new EHSyledorConversationDao(eHSyledorConversationDaoConfig, this);
        eHSyledorConversationItemDao = new EHSyledorConversationItemDao(eHSyledorConversationItemDaoConfig, this);
        eHSyledorConversationParticipantDao = new EHSyledorConversationParticipantDao(eHSyledorConversationParticipantDaoConfig, this);
        eHSymbolDao = new EHSymbolDao(eHSymbolDaoConfig, this);
        eHTrackerDao = new EHTrackerDao(eHTrackerDaoConfig, this);
        eHUserDao = new EHUserDao(eHUserDaoConfig, this);
        eHUserAddressDao = new EHUserAddressDao(eHUserAddressDaoConfig, this);
        eHUserPositionDao = new EHUserPositionDao(eHUserPositionDaoConfig, this);
        eHUserRoleDao = new EHUserRoleDao(eHUserRoleDaoConfig, this);

        // registerDao links each entity class to its DAO in the base session. This lets the
        // session's generic methods, such as insert or load by entity class, find the right DAO.
        registerDao(EHAnimal.class, eHAnimalDao);
        registerDao(EHArea.class, eHAreaDao);
        registerDao(EHArrow.class, eHArrowDao);
        registerDao(EHBorder.class, eHBorderDao);
        registerDao(EHCalendarEvent.class, eHCalendarEventDao);
        registerDao(EHChatMessage.class, eHChatMessageDao);
        registerDao(EHCircle.class, eHCircleDao);
        registerDao(EHCountry.class, eHCountryDao);
        registerDao(EHDog.class, eHDogDao);
        registerDao(EHDogPosition.class, eHDogPositionDao);
        registerDao(EHFeedUser.class, eHFeedUserDao);
        registerDao(EHGameArea.class, eHGameAreaDao);
        registerDao(EHGameCamera.class, eHGameCameraDao);
        registerDao(EHGuestCode.class, eHGuestCodeDao);
        registerDao(EHHuntType.class, eHHuntTypeDao);
        registerDao(EHHuntingReport.class, eHHuntingReportDao);
        registerDao(EHHuntingReportDog.class, eHHuntingReportDogDao);
        registerDao(EHHuntingReportItem.class, eHHuntingReportItemDao);
        registerDao(EHHuntingReportMember.class, eHHuntingReportMemberDao);
        registerDao(EHHuntingYear.class, eHHuntingYearDao);
        registerDao(EHLabel.class, eHLabelDao);
        registerDao(EHLastModifiedForUrl.class, eHLastModifiedForUrlDao);
        registerDao(EHLine.class, eHLineDao);
        registerDao(EHMapHuntReport.class, eHMapHuntReportDao);
        registerDao(EHMapHuntReportItem.class, eHMapHuntReportItemDao);
        registerDao(EHMapLayer.class, eHMapLayerDao);
        registerDao(EHRectangle.class, eHRectangleDao);
        registerDao(EHStand.class, eHStandDao);
        registerDao(EHSyledorConversation.class, eHSyledorConversationDao);
        registerDao(EHSyledorConversationItem.class, eHSyledorConversationItemDao);
        registerDao(EHSyledorConversationParticipant.class, eHSyledorConversationParticipantDao);
        registerDao(EHSymbol.class, eHSymbolDao);
        registerDao(EHTracker.class, eHTrackerDao);
        registerDao(EHUser.class, eHUserDao);
        registerDao(EHUserAddress.class, eHUserAddressDao);
        registerDao(EHUserPosition.class, eHUserPositionDao);
        // Last mapping; all 37 entity classes now resolve to a DAO of this session.
        registerDao(EHUserRole.class, eHUserRoleDao);
    }
    
    /**
     * Empties every DAO's identity scope, not the tables. Rows stay in the database and later
     * loads read them again. Objects handed out earlier are no longer the cached instances, so a
     * new load of the same row gives a different object.
     */
    public void clear() {
        eHAnimalDaoConfig.getIdentityScope().clear();
        eHAreaDaoConfig.getIdentityScope().clear();
        eHArrowDaoConfig.getIdentityScope().clear();
        eHBorderDaoConfig.getIdentityScope().clear();
        eHCalendarEventDaoConfig.getIdentityScope().clear();
        eHChatMessageDaoConfig.getIdentityScope().clear();
        eHCircleDaoConfig.getIdentityScope().clear();
        eHCountryDaoConfig.getIdentityScope().clear();
        eHDogDaoConfig.getIdentityScope().clear();
        eHDogPositionDaoConfig.getIdentityScope().clear();
        eHFeedUserDaoConfig.getIdentityScope().clear();
        eHGameAreaDaoConfig.getIdentityScope().clear();
        eHGameCameraDaoConfig.getIdentityScope().clear();
        eHGuestCodeDaoConfig.getIdentityScope().clear();
        eHHuntTypeDaoConfig.getIdentityScope().clear();
        eHHuntingReportDaoConfig.getIdentityScope().clear();
        eHHuntingReportDogDaoConfig.getIdentityScope().clear();
        eHHuntingReportItemDaoConfig.getIdentityScope().clear();
        eHHuntingReportMemberDaoConfig.getIdentityScope().clear();
        eHHuntingYearDaoConfig.getIdentityScope().clear();
        eHLabelDaoConfig.getIdentityScope().clear();
        eHLastModifiedForUrlDaoConfig.getIdentityScope().clear();
        eHLineDaoConfig.getIdentityScope().clear();
        eHMapHuntReportDaoConfig.getIdentityScope().clear();
        eHMapHuntReportItemDaoConfig.getIdentityScope().clear();
        eHMapLayerDaoConfig.getIdentityScope().clear();
        eHRectangleDaoConfig.getIdentityScope().clear();
        eHStandDaoConfig.getIdentityScope().clear();
        eHSyledorConversationDaoConfig.getIdentityScope().clear();
        eHSyledorConversationItemDaoConfig.getIdentityScope().clear();
        eHSyledorConversationParticipantDaoConfig.getIdentityScope().clear();
        eHSymbolDaoConfig.getIdentityScope().clear();
        eHTrackerDaoConfig.getIdentityScope().clear();
        eHUserDaoConfig.getIdentityScope().clear();
        eHUserAddressDaoConfig.getIdentityScope().clear();
        eHUserPositionDaoConfig.getIdentityScope().clear();
        // Last clear; a DAO added later needs its own line here, or its cache survives clear.
        eHUserRoleDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the DAO built in the constructor; repeated calls give the same object, bound to this
     * session's caches.
     */
    public EHAnimalDao getEHAnimalDao() {
        return eHAnimalDao;
    }

    /**
     * Returned as the concrete DAO type, so callers need no cast to reach entity-specific methods.
     */
    public EHAreaDao getEHAreaDao() {
        return eHAreaDao;
    }

    public EHArrowDao getEHArrowDao() {
        return eHArrowDao;
    }

    public EHBorderDao getEHBorderDao() {
        return eHBorderDao;
    }

    public EHCalendarEventDao getEHCalendarEventDao() {
        return eHCalendarEventDao;
    }

    public EHChatMessageDao getEHChatMessageDao() {
        return eHChatMessageDao;
    }

    public EHCircleDao getEHCircleDao() {
        return eHCircleDao;
    }

    public EHCountryDao getEHCountryDao() {
        return eHCountryDao;
    }

    public EHDogDao getEHDogDao() {
        return eHDogDao;
    }

    public EHDogPositionDao getEHDogPositionDao() {
        return eHDogPositionDao;
    }

    public EHFeedUserDao getEHFeedUserDao() {
        return eHFeedUserDao;
    }

    public EHGameAreaDao getEHGameAreaDao() {
        return eHGameAreaDao;
    }

    public EHGameCameraDao getEHGameCameraDao() {
        return eHGameCameraDao;
    }

    public EHGuestCodeDao getEHGuestCodeDao() {
        return eHGuestCodeDao;
    }

    public EHHuntTypeDao getEHHuntTypeDao() {
        return eHHuntTypeDao;
    }

    /**
     * The hunting report DAOs each have their own cache, so clearing or reloading one leaves the
     * others untouched.
     */
    public EHHuntingReportDao getEHHuntingReportDao() {
        return eHHuntingReportDao;
    }

    public EHHuntingReportDogDao getEHHuntingReportDogDao() {
        return eHHuntingReportDogDao;
    }

    public EHHuntingReportItemDao getEHHuntingReportItemDao() {
        return eHHuntingReportItemDao;
    }

    public EHHuntingReportMemberDao getEHHuntingReportMemberDao() {
        return eHHuntingReportMemberDao;
    }

    public EHHuntingYearDao getEHHuntingYearDao() {
        return eHHuntingYearDao;
    }

    public EHLabelDao getEHLabelDao() {
        return eHLabelDao;
    }

    public EHLastModifiedForUrlDao getEHLastModifiedForUrlDao() {
        return eHLastModifiedForUrlDao;
    }

    public EHLineDao getEHLineDao() {
        return eHLineDao;
    }

    public EHMapHuntReportDao getEHMapHuntReportDao() {
        return eHMapHuntReportDao;
    }

    public EHMapHuntReportItemDao getEHMapHuntReportItemDao() {
        return eHMapHuntReportItemDao;
    }

    public EHMapLayerDao getEHMapLayerDao() {
        return eHMapLayerDao;
    }

    public EHRectangleDao getEHRectangleDao() {
        return eHRectangleDao;
    }

    public EHStandDao getEHStandDao() {
        return eHStandDao;
    }

    /**
     * The three conversation DAOs are separate objects with separate caches in this session.
     */
    public EHSyledorConversationDao getEHSyledorConversationDao() {
        return eHSyledorConversationDao;
    }

    public EHSyledorConversationItemDao getEHSyledorConversationItemDao() {
        return eHSyledorConversationItemDao;
    }

    public EHSyledorConversationParticipantDao getEHSyledorConversationParticipantDao() {
        return eHSyledorConversationParticipantDao;
    }

    public EHSymbolDao getEHSymbolDao() {
        return eHSymbolDao;
    }

    public EHTrackerDao getEHTrackerDao() {
        return eHTrackerDao;
    }

    /**
     * DAOs taken from two different sessions have separate caches, so the same user row loaded
     * through each gives two distinct objects.
     */
    public EHUserDao getEHUserDao() {
        return eHUserDao;
    }

    public EHUserAddressDao getEHUserAddressDao() {
        return eHUserAddressDao;
    }

    public EHUserPositionDao getEHUserPositionDao() {
        return eHUserPositionDao;
    }

    /**
     * Last getter. Like the others, it never returns null, because the constructor assigns a new
     * DAO to every field before it returns.
     */
    public EHUserRoleDao getEHUserRoleDao() {
        return eHUserRoleDao;
    }

}
