/*
 * Builds one DAO for translation rows in its constructor and then only hands it out. Each session
 * takes a cloned copy of the shared config, so its entity cache belongs to this session.
 */
package com.application.hunting.dao.translation;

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

    private final DaoConfig eHTranslationDaoConfig;

    private final EHTranslationDao eHTranslationDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the shared map entry. A map with
        // no EHTranslationDao entry makes this line throw a NullPointerException.
        eHTranslationDaoConfig = daoConfigMap.get(EHTranslationDao.class).clone();
        eHTranslationDaoConfig.initIdentityScope(type);

        eHTranslationDao = new EHTranslationDao(eHTranslationDaoConfig, this);

        // Registering by entity class lets the base session's generic calls find this DAO.
        registerDao(EHTranslation.class, eHTranslationDao);
    }
    
    /**
     * Empties the cached entities, so later loads read rows from the database again.
     */
    public void clear() {
        eHTranslationDaoConfig.getIdentityScope().clear();
    }

    public EHTranslationDao getEHTranslationDao() {
        return eHTranslationDao;
    }

}
