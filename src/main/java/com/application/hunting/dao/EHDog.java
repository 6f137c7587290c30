/*
 * Holds one dog row together with behaviour built on it. That behaviour is a lazily loaded link to
 * the tracker the dog carries, delete/update/refresh shortcuts through its own DAO, and helpers
 * that turn stored fields into display strings and URLs. The link and the shortcuts work only
 * after EHDogDao attaches the entity and hands it the DaoSession; on a detached instance they
 * throw DaoException. The tracker is found by deviceId, not by trackerId, and setTracker keeps
 * deviceId in step with the tracker it is given.
 */
package com.application.hunting.dao;

import com.application.hunting.ui.map.menu_forms.OwnDogHelper;
import com.application.hunting.utils.AppUtils;
import de.greenrobot.dao.DaoException;
import java.util.Locale;
import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormat;

/**
 * Entity mapped to table "EHDOG".
 */
public class EHDog {

    private Long id;
    private String name;
    private Long ownerId;
    private String ownerName;
    private String misc;
    private String breed;
    /**
     * Seconds since the epoch; getAgeStringFromDate multiplies by 1000 to get the milliseconds
     * Joda-Time expects.
     */
    private Long dateOfBirth;
    private String gender;
    private String imageFilename;
    private Long teamId;
    /**
     * This is the key of the tracker relation: getTracker loads the EHTracker whose key equals
     * this value.
     */
    private String deviceId;
    private Long trackerId;
    private String trackColor;

    /**
     * The cached tracker and the deviceId it was resolved for; getTracker reloads whenever the two
     * no longer match.
     */
    private EHTracker tracker;
    private String tracker__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHDogDao myDao;

    public EHDog() {
    }

    public EHDog(Long id) {
        this.id = id;
    }

    public EHDog(Long id, String name, Long ownerId, String ownerName, String misc, String breed, Long dateOfBirth, String gender, String imageFilename, Long teamId, String deviceId, Long trackerId, String trackColor) {
        this.id = id;
        this.name = name;
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.misc = misc;
        this.breed = breed;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
        this.imageFilename = imageFilename;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.trackerId = trackerId;
        this.trackColor = trackColor;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session also clears myDao, which leaves the entity detached again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEHDogDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getMisc() {
        return misc;
    }

    public void setMisc(String misc) {
        this.misc = misc;
    }

    public String getBreed() {
        return breed;
    }

    public void setBreed(String breed) {
        this.breed = breed;
    }

    public Long getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Long dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Long getTrackerId() {
        return trackerId;
    }

    public void setTrackerId(Long trackerId) {
        this.trackerId = trackerId;
    }

    public String getTrackColor() {
        return trackColor;
    }

    public void setTrackColor(String trackColor) {
        this.trackColor = trackColor;
    }

    /** To-one relationship, resolved on first access. */
    public EHTracker getTracker() {
        String __key = this.deviceId;
        // Reloads when nothing has been resolved yet or when the last resolved key is not the same
        // String object as deviceId. While deviceId is null the resolved key stays null, so every
        // call reaches the DAO again.
        if (tracker__resolvedKey == null || tracker__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHTrackerDao targetDao = daoSession.getEHTrackerDao();
            EHTracker trackerNew = targetDao.load(__key);
            // Only the pair of assignments is locked, so the cached tracker and its key change
            // together. The load itself runs outside the lock.
            synchronized (this) {
                tracker = trackerNew;
                tracker__resolvedKey = __key;
            }
        }
        return tracker;
    }

    /** The tracker as the server nested it in the dog (GET mdogs), before it is stored. */
    public EHTracker getRawTracker() {
        // Returns the field without checking the session or touching the database, so it may be
        // null.
        return tracker;
    }

    public void setTracker(EHTracker tracker) {
        synchronized (this) {
            this.tracker = tracker;
            // Passing null clears deviceId too, which makes hasTracker false. For a non-null
            // tracker, recording its deviceId as resolved stops the next getTracker from
            // reloading.
            deviceId = tracker == null ? null : tracker.getDeviceId();
            tracker__resolvedKey = deviceId;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only through __setDaoSession, so an entity built with a constructor and
        // never attached throws here.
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

    public String getDogOwnerName() {
        return ownerName;
    }

    public boolean hasOwner() {
        // Both null and 0 mean the dog has no owner.
        return ownerId != null && ownerId != 0;
    }

    public boolean hasTracker() {
        // An empty deviceId counts as no tracker, the same as null.
        return deviceId != null && deviceId.length() != 0;
    }

    /** Only the dog's owner may change the settings of the tracker it carries. */
    public boolean userIsTrackerOwner(EHUser user) {
        // Uses equals because the ids are boxed Longs. A user without an id, or a dog without a
        // tracker, always gives false.
        return hasTracker() && user != null && user.getId() != null && user.getId().equals(ownerId);
    }

    /** Dog photos lie in the team's folder of the file server. */
    public String getImageUrl() {
        // The filename goes to AppUtils unchanged, with an empty prefix here and "thumb_" for the
        // thumbnail.
        return AppUtils.buildOwnFileUrl(imageFilename, "");
    }

    public String getThumbnailUrl() {
        return AppUtils.buildOwnFileUrl(imageFilename, "thumb_");
    }

    public OwnDogHelper.GenderType getGenderType() {
        for (OwnDogHelper.GenderType type : OwnDogHelper.GenderType.values()) {
            // Compares the stored gender text with each type's value. A gender that matches none
            // of them falls through to NONE.
            if (type.getValue().equals(gender)) {
                return type;
            }
        }
        return OwnDogHelper.GenderType.NONE;
    }

    public String getGenderString() {
        return getGenderType().toString();
    }

    public String getAgeString() {
        return getAgeStringFromDate(dateOfBirth);
    }

    /** Age in years and months, in words of the device's language; dateOfBirth is in seconds. */
    public static String getAgeStringFromDate(Long dateOfBirth) {
        if (dateOfBirth == null) {
            return "";
        }
        // yearMonthDay without days counts whole years and months and drops the leftover days. A
        // dog born two years, five months and twenty days ago gives a period of 2 years and 5
        // months.
        Period age = new Period(new DateTime(dateOfBirth * 1000), DateTime.now(), PeriodType.yearMonthDay().withDaysRemoved());
        return PeriodFormat.wordBased(Locale.getDefault()).print(age);
    }

    /** The description entered for the dog (misc), as the list of own dogs shows it under "Description:". */
    public String getOwnDescriptionString() {
        return misc;
    }

}
