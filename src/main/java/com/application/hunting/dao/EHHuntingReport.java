/*
 * Holds one hunting report: its own row of weather, dates, booking fields and flags, plus lists of
 * hunters, dogs and items kept in other tables. The lists load lazily through the DaoSession given
 * by __setDaoSession, stay cached in the fields, and are reused until a reset method clears them.
 * The helpers that search, remove or count entries all go through those getters, so they need
 * either an attached session or lists already set by initializeSublists. Removals change only the
 * cached lists; this class writes none of them to the database.
 */
package com.application.hunting.dao;

import app.hunting.dbupdate.AnimalRepository;
import com.application.hunting.utils.DateUtils2;
import com.google.gson.Gson;
import de.greenrobot.dao.DaoException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.joda.time.DateTime;

/**
 * Entity mapped to table "EHHUNTING_REPORT".
 */
public class EHHuntingReport {

    private Long id;
    private Long yearId;
    private String title;
    private String text;
    private String huntType;
    /**
     * Start and end are in seconds, since getDatesRangeString multiplies them by 1000 before
     * building a DateTime.
     */
    private Long startDate;
    private Long endDate;
    private String weather;
    private Integer temperature;
    private Long airPressure;
    private Float windSpeed;
    private String windDirection;
    private Long bookingId;
    private String bookingInfo;
    private String bookingObjectInfo;
    private Long bookingOwnerId;
    private String bookingOwnerName;
    private Integer huntApproverId;
    /**
     * The Boolean flags have three states; null means unset, and isShowInTU and isShareBookingToTU
     * report it as false.
     */
    private Boolean showInTU;
    private Boolean shareBookingToTU;
    private String huntIntendedString;

    /** The report's hunters, dogs and items as the server sends them with the report. */
    private List<EHHuntingReportMember> hunters;
    /**
     * Same lazy-load rules as hunters; huntItems is filled by getShootingObservations.
     */
    private List<EHHuntingReportDog> dogs;
    private List<EHHuntingReportItem> huntItems;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHHuntingReportDao myDao;

    public EHHuntingReport() {
    }

    /**
     * Sets only the key; all other fields and the three lists stay null.
     */
    public EHHuntingReport(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows the column order used by EHHuntingReportDao.readEntity; the lists are
     * not passed and start null, so they load on first access.
     */
    public EHHuntingReport(Long id, Long yearId, String title, String text, String huntType, Long startDate, Long endDate, String weather, Integer temperature, Long airPressure, Float windSpeed, String windDirection, Long bookingId, String bookingInfo, String bookingObjectInfo, Long bookingOwnerId, String bookingOwnerName, Integer huntApproverId, Boolean showInTU, Boolean shareBookingToTU, String huntIntendedString) {
        this.id = id;
        this.yearId = yearId;
        this.title = title;
        this.text = text;
        this.huntType = huntType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.weather = weather;
        this.temperature = temperature;
        this.airPressure = airPressure;
        this.windSpeed = windSpeed;
        this.windDirection = windDirection;
        this.bookingId = bookingId;
        this.bookingInfo = bookingInfo;
        this.bookingObjectInfo = bookingObjectInfo;
        this.bookingOwnerId = bookingOwnerId;
        this.bookingOwnerName = bookingOwnerName;
        this.huntApproverId = huntApproverId;
        this.showInTU = showInTU;
        this.shareBookingToTU = shareBookingToTU;
        this.huntIntendedString = huntIntendedString;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao is derived from the session, so delete, update and refresh work only after
        // attachment; passing null detaches both.
        myDao = daoSession != null ? daoSession.getEHHuntingReportDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getYearId() {
        return yearId;
    }

    public void setYearId(Long yearId) {
        this.yearId = yearId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHuntType() {
        return huntType;
    }

    public void setHuntType(String huntType) {
        this.huntType = huntType;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }

    public Long getAirPressure() {
        return airPressure;
    }

    public void setAirPressure(Long airPressure) {
        this.airPressure = airPressure;
    }

    public Float getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(Float windSpeed) {
        this.windSpeed = windSpeed;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public Long getBookingId() {
        return bookingId;
    }

    public void setBookingId(Long bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingInfo() {
        return bookingInfo;
    }

    public void setBookingInfo(String bookingInfo) {
        this.bookingInfo = bookingInfo;
    }

    public String getBookingObjectInfo() {
        return bookingObjectInfo;
    }

    public void setBookingObjectInfo(String bookingObjectInfo) {
        this.bookingObjectInfo = bookingObjectInfo;
    }

    public Long getBookingOwnerId() {
        return bookingOwnerId;
    }

    public void setBookingOwnerId(Long bookingOwnerId) {
        this.bookingOwnerId = bookingOwnerId;
    }

    public String getBookingOwnerName() {
        return bookingOwnerName;
    }

    public void setBookingOwnerName(String bookingOwnerName) {
        this.bookingOwnerName = bookingOwnerName;
    }

    public Integer getHuntApproverId() {
        return huntApproverId;
    }

    public void setHuntApproverId(Integer huntApproverId) {
        this.huntApproverId = huntApproverId;
    }

    public Boolean getShowInTU() {
        return showInTU;
    }

    public void setShowInTU(Boolean showInTU) {
        this.showInTU = showInTU;
    }

    public Boolean getShareBookingToTU() {
        return shareBookingToTU;
    }

    public void setShareBookingToTU(Boolean shareBookingToTU) {
        this.shareBookingToTU = shareBookingToTU;
    }

    public String getHuntIntendedString() {
        return huntIntendedString;
    }

    public void setHuntIntendedString(String huntIntendedString) {
        this.huntIntendedString = huntIntendedString;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EHHuntingReportMember> getHunters() {
        // A null list means not loaded yet; once a list is cached, even an empty one, no further
        // query runs until resetHunters.
        if (hunters == null) {
            // Without a session the relation cannot be queried, so this throws rather than
            // returning null.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHHuntingReportMemberDao targetDao = daoSession.getEHHuntingReportMemberDao();
            // Queries members by this report's id; a report that has never been inserted passes
            // its null id.
            List<EHHuntingReportMember> huntersNew = targetDao._queryEHHuntingReport_Hunters(id);
            // The query runs outside the lock; if two threads load at once, the first to assign
            // wins and the later result is discarded, so all callers share one list.
            synchronized (this) {
                if(hunters == null) {
                    hunters = huntersNew;
                }
            }
        }
        return hunters;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetHunters() {
        // Takes the same lock as the assignment in getHunters.
        hunters = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EHHuntingReportDog> getDogs() {
        if (dogs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHHuntingReportDogDao targetDao = daoSession.getEHHuntingReportDogDao();
            // Loads dogs for this report id with the same caching and locking as getHunters.
            List<EHHuntingReportDog> dogsNew = targetDao._queryEHHuntingReport_Dogs(id);
            synchronized (this) {
                if(dogs == null) {
                    dogs = dogsNew;
                }
            }
        }
        return dogs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDogs() {
        dogs = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EHHuntingReportItem> getShootingObservations() {
        if (huntItems == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHHuntingReportItemDao targetDao = daoSession.getEHHuntingReportItemDao();
            // The items are cached in the huntItems field, which getRawItems also returns.
            List<EHHuntingReportItem> huntItemsNew = targetDao._queryEHHuntingReport_ShootingObservations(id);
            synchronized (this) {
                if(huntItems == null) {
                    huntItems = huntItemsNew;
                }
            }
        }
        return huntItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetShootingObservations() {
        huntItems = null;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only through __setDaoSession, which the DAO calls when it attaches the
        // entity.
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
        // Writes only this row's columns; the three lists live in other tables and are not saved
        // by this call.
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
     * Returns the cached list without loading, so it may be null where getHunters would query or
     * throw.
     */
    public List<EHHuntingReportMember> getRawHunters() {
        return hunters;
    }

    public List<EHHuntingReportDog> getRawDogs() {
        return dogs;
    }

    public List<EHHuntingReportItem> getRawItems() {
        return huntItems;
    }

    /** A new report starts with empty lists, so it can be filled before it is stored. */
    public void initializeSublists() {
        // Non-null lists stop the getters from querying, so a report built this way can be filled
        // and searched without a session; any lists loaded earlier are replaced.
        hunters = new ArrayList<>();
        dogs = new ArrayList<>();
        huntItems = new ArrayList<>();
    }

    public boolean isShowInTU() {
        // Null counts as false.
        return showInTU != null && showInTU;
    }

    public void setShowInTeamUnion(boolean showInTeamUnion) {
        // Stores a non-null value, so the flag is no longer unset after this call.
        this.showInTU = showInTeamUnion;
    }

    public boolean isShareBookingToTU() {
        return shareBookingToTU != null && shareBookingToTU;
    }

    /** Reports can be shown once the animals and hunt types they name are stored. */
    public static boolean areAnimalsAndHuntTypesFetched() {
        // True only when neither repository list is empty.
        return !AnimalRepository.getAnimals().isEmpty() && !AnimalRepository.getHuntTypes().isEmpty();
    }

    /** Start and end date (stored in seconds), joined by a dash when they differ. */
    public String getDatesRangeString() {
        // A missing date becomes an empty string; e.g. a startDate of 1600000000 seconds becomes
        // 1600000000000 ms before formatting.
        String start = startDate != null ? DateUtils2.formatDateTimeLocalized(new DateTime(startDate * 1000)) : "";
        String end = endDate != null ? DateUtils2.formatDateTimeLocalized(new DateTime(endDate * 1000)) : "";
        // Equal formatted strings collapse to one value, and with no end date only the start is
        // returned.
        if (end.length() == 0 || end.equals(start)) {
            return start;
        }
        return start + " - " + end;
    }

    public List<EHHuntingReportMember> getMembersWithoutId() {
        List<EHHuntingReportMember> result = new ArrayList<>();
        // Members with a null id have no user id and are identified by full name instead, as
        // isContainMember(String) and removeMemberByName do.
        for (EHHuntingReportMember member : getHunters()) {
            if (member.getId() == null) {
                result.add(member);
            }
        }
        return result;
    }

    public List<EHHuntingReportDog> getDogsWithoutId() {
        List<EHHuntingReportDog> result = new ArrayList<>();
        for (EHHuntingReportDog dog : getDogs()) {
            if (dog.getId() == null) {
                result.add(dog);
            }
        }
        return result;
    }

    public boolean isContainMember(Long userId) {
        for (EHHuntingReportMember member : getHunters()) {
            // A null userId never matches, not even a member whose id is null.
            if (userId != null && userId.equals(member.getId())) {
                return true;
            }
        }
        return false;
    }

    public boolean isContainMember(String fullName) {
        for (EHHuntingReportMember member : getHunters()) {
            // Only members without an id are compared by name, so a member with an id and the same
            // name is not found here.
            if (member.getId() == null && fullName != null && fullName.equals(member.getFullName())) {
                return true;
            }
        }
        return false;
    }

    public void removeMemberById(Long userId) {
        Iterator<EHHuntingReportMember> iterator = getHunters().iterator();
        while (iterator.hasNext()) {
            // Removes every matching member, not just the first, by changing the cached list in
            // place.
            if (userId != null && userId.equals(iterator.next().getId())) {
                iterator.remove();
            }
        }
    }

    public void removeMemberByName(String fullName) {
        Iterator<EHHuntingReportMember> iterator = getHunters().iterator();
        while (iterator.hasNext()) {
            EHHuntingReportMember member = iterator.next();
            if (member.getId() == null && fullName != null && fullName.equals(member.getFullName())) {
                iterator.remove();
            }
        }
    }

    public boolean isContainDog(Long dogId) {
        for (EHHuntingReportDog dog : getDogs()) {
            // As with members, a null dogId matches nothing.
            if (dogId != null && dogId.equals(dog.getId())) {
                return true;
            }
        }
        return false;
    }

    public boolean isContainDog(String name) {
        for (EHHuntingReportDog dog : getDogs()) {
            // Only dogs without an id are compared by name.
            if (dog.getId() == null && name != null && name.equals(dog.getName())) {
                return true;
            }
        }
        return false;
    }

    public void removeDogById(Long dogId) {
        Iterator<EHHuntingReportDog> iterator = getDogs().iterator();
        while (iterator.hasNext()) {
            // Every dog with the given id is removed from the cached list.
            if (dogId != null && dogId.equals(iterator.next().getId())) {
                iterator.remove();
            }
        }
    }

    public void removeDogByName(String name) {
        Iterator<EHHuntingReportDog> iterator = getDogs().iterator();
        while (iterator.hasNext()) {
            EHHuntingReportDog dog = iterator.next();
            if (dog.getId() == null && name != null && name.equals(dog.getName())) {
                iterator.remove();
            }
        }
    }

    /** Removes the unsent item made on this device with the given creation id. */
    public boolean removeReportItemByCreationId(Long creatingId) {
        // Stops at the first match, so at most one item is removed; returns false when none
        // matches or creatingId is null.
        Iterator<EHHuntingReportItem> iterator = getShootingObservations().iterator();
        while (iterator.hasNext()) {
            if (creatingId != null && creatingId.equals(iterator.next().getCreatingId())) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    public int getObservedItemsCount() {
        int count = 0;
        for (EHHuntingReportItem item : getShootingObservations()) {
            // Only items of type HUNT_ITEM_OBSERVED count here; every other type counts as shot in
            // getShootedItemsCount.
            if (item.getItemType() == com.application.hunting.team.reports.helpers.HuntingReportHelper.ReportItemType.HUNT_ITEM_OBSERVED) {
                count++;
            }
        }
        return count;
    }

    public int getShootedItemsCount() {
        // Derived as total minus observed; e.g. 5 items of which 2 are observed gives 3.
        return getShootingObservations().size() - getObservedItemsCount();
    }

    /** The animals the hunt was meant for; huntIntendedString holds their ids as JSON, e.g. [1,2]. */
    public ArrayList<EHAnimal> huntItemList() {
        ArrayList<EHAnimal> result = new ArrayList<>();
        if (huntIntendedString != null) {
            // Gson parses the string into an array; a null element is skipped in the loop below.
            Long[] ids = new Gson().fromJson(huntIntendedString, Long[].class);
            // Result order follows AnimalRepository.getAnimals(), not the order of the ids; an id
            // listed twice adds the animal twice, and ids with no matching animal are dropped.
            for (EHAnimal animal : AnimalRepository.getAnimals()) {
                for (Long animalId : ids) {
                    if (animalId != null && animalId.equals(animal.getId())) {
                        result.add(animal);
                    }
                }
            }
        }
        return result;
    }

    public String huntItemsString() {
        StringBuilder builder = new StringBuilder();
        for (EHAnimal animal : huntItemList()) {
            // The separator goes before every name except the first; e.g. animals A and B give "A,
            // B", and an empty list gives an empty string.
            if (builder.length() != 0) {
                builder.append(", ");
            }
            builder.append(animal.getName());
        }
        return builder.toString();
    }

}
