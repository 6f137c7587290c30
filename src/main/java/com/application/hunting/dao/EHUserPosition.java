/*
 * Holds one stored location report for a user: id, user id, update time, hunt role, device,
 * coordinates, bearing, accuracy, a sent flag and the username that links it to an EHUser.
 * EHUserPositionDao builds and fills instances from the EHUSER_POSITION table. Its attachEntity
 * hands over the DaoSession through __setDaoSession. That session is what lets getEHUser load the
 * linked user lazily, and what lets delete, update and refresh reach the DAO. An instance made
 * with new and never loaded or inserted through the DAO has no session, so those calls throw
 * DaoException.
 */
package com.application.hunting.dao;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "EHUSER_POSITION".
 */
public class EHUserPosition {

    /**
     * Primary key; stays null until an insert, after which EHUserPositionDao.updateKeyAfterInsert
     * writes the generated row id here.
     */
    private Long id;
    private Long userId;
    private Long updated;
    private String huntRole;
    private String deviceId;
    private Double latitude;
    private Double longitude;
    private Double bearing;
    private Double accuracy;
    /**
     * Persisted as 1 or 0 in the SENT column; null is kept as a database NULL rather than read
     * back as false.
     */
    private Boolean sent;
    /**
     * Acts as the foreign key for the to-one relation: getEHUser finds the EHUser whose Username
     * property equals this value.
     */
    private String username;

    /**
     * Cached related user, valid only while eHUser__resolvedKey matches the current username.
     */
    private EHUser eHUser;
    /**
     * The username the cached eHUser was loaded for; null means nothing has been resolved yet.
     */
    private String eHUser__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHUserPositionDao myDao;

    public EHUserPosition() {
    }

    public EHUserPosition(Long id) {
        this.id = id;
    }

    public EHUserPosition(Long id, Long userId, Long updated, String huntRole, String deviceId, Double latitude, Double longitude, Double bearing, Double accuracy, Boolean sent, String username) {
        this.id = id;
        this.userId = userId;
        this.updated = updated;
        this.huntRole = huntRole;
        this.deviceId = deviceId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
        this.accuracy = accuracy;
        this.sent = sent;
        this.username = username;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The DAO is taken from the session, so passing null detaches both and makes delete,
        // update and refresh throw.
        myDao = daoSession != null ? daoSession.getEHUserPositionDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public String getHuntRole() {
        return huntRole;
    }

    public void setHuntRole(String huntRole) {
        this.huntRole = huntRole;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getBearing() {
        return bearing;
    }

    public void setBearing(Double bearing) {
        this.bearing = bearing;
    }

    public Double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Double accuracy) {
        this.accuracy = accuracy;
    }

    public Boolean getSent() {
        return sent;
    }

    public void setSent(Boolean sent) {
        this.sent = sent;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /** To-one relationship, resolved on first access. */
    public EHUser getEHUser() {
        String __key = this.username;
        // The keys are compared by reference, so a username set to an equal but distinct String
        // instance still triggers a new query. A null username leaves the resolved key null, so
        // every call queries again.
        if (eHUser__resolvedKey == null || eHUser__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHUserDao targetDao = daoSession.getEHUserDao();
            // Looks the user up by username rather than by id; when no row matches, the cached
            // user becomes null.
            EHUser eHUserNew = targetDao.queryBuilder().where(EHUserDao.Properties.Username.eq(__key)).unique();
            // Writes the user and its key together under the same lock that setEHUser uses, so
            // neither of the two can observe a half-updated pair.
            synchronized (this) {
                eHUser = eHUserNew;
                eHUser__resolvedKey = __key;
            }
        }
        return eHUser;
    }

    public void setEHUser(EHUser eHUser) {
        synchronized (this) {
            this.eHUser = eHUser;
            // Setting the relation rewrites the username foreign key to the new user's username,
            // or to null when the user is cleared.
            username = eHUser == null ? null : eHUser.getUsername();
            // Marking the key as resolved lets the next getEHUser return this object without a
            // query, as long as username is not changed first.
            eHUser__resolvedKey = username;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // The DAO is present only after the entity was attached by EHUserPositionDao, which
        // happens when it is loaded or inserted through a session.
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

}
