/*
 * A season record keyed by year with a title, plus a lazily loaded list of that year's reports.
 * The DAO's attachEntity hands it the DaoSession, which getHuntList needs to fetch reports through
 * the report DAO and which the delete, update and refresh shortcuts need to reach this entity's
 * own DAO. An instance built with new and never inserted or loaded has neither, and those calls
 * throw DaoException.
 */
package com.application.hunting.dao;

import de.greenrobot.dao.DaoException;
import java.util.List;

/**
 * Entity mapped to table "EHHUNTING_YEAR".
 */
public class EHHuntingYear {

    private Long year;
    private String seasonTitle;

    /** The year's reports as the server sends them with the year. */
    private List<EHHuntingReport> huntList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHHuntingYearDao myDao;

    public EHHuntingYear() {
    }

    public EHHuntingYear(Long year) {
        this.year = year;
    }

    public EHHuntingYear(Long year, String seasonTitle) {
        this.year = year;
        this.seasonTitle = seasonTitle;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Derived from the session, so a null session also clears myDao and leaves delete, update
        // and refresh throwing.
        myDao = daoSession != null ? daoSession.getEHHuntingYearDao() : null;
    }

    public Long getYear() {
        return year;
    }

    public void setYear(Long year) {
        this.year = year;
    }

    public String getSeasonTitle() {
        return seasonTitle;
    }

    public void setSeasonTitle(String seasonTitle) {
        this.seasonTitle = seasonTitle;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EHHuntingReport> getHuntList() {
        if (huntList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHHuntingReportDao targetDao = daoSession.getEHHuntingReportDao();
            // The query runs outside the lock, so two threads may both run it; the synchronized
            // check keeps whichever list is stored first, and both callers then return that same
            // list. The year is passed as the key even when it is null.
            List<EHHuntingReport> huntListNew = targetDao._queryEHHuntingYear_HuntList(year);
            synchronized (this) {
                if(huntList == null) {
                    huntList = huntListNew;
                }
            }
        }
        return huntList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetHuntList() {
        huntList = null;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Returns the field as it stands without touching the database, so it is null after
     * resetHuntList or before anything has filled it, where getHuntList would query instead.
     */
    public List<EHHuntingReport> getRawReports() {
        return huntList;
    }

}
