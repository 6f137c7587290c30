/*
 * Holds one user's profile fields and, once a DaoSession is attached through __setDaoSession,
 * lazily loads the user's address, positions and roles by username. The relation caches are filled
 * on first access under the object's lock and can be cleared so the next access queries again.
 * delete, update and refresh forward to the session's EHUserDao and throw DaoException while the
 * entity is detached. The remaining helpers build display values (image URLs, initials, a
 * preferred phone number, a guest-role check) from the fields and cached relations; the Raw
 * getters and toString never touch the database.
 */
package com.application.hunting.dao;

import com.application.hunting.network.model.feed.NewMember$UserRole;
import android.text.TextUtils;

import com.application.hunting.network.model.feed.NewMember;
import com.application.hunting.utils.AppUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;

import java.util.List;

public class EHUser {

    private Long id;
    /**
     * username is the key used to load the address and to query positions and roles, and
     * setAddress overwrites it.
     */
    private String username;
    private String firstName;
    private String lastName;
    private String fullName;
    private String email;
    private String secondaryEmail;
    private String imageFilename;
    private String mobile;
    private String secondaryMobile;
    private String phoneNumber;
    private String workPhoneNumber;
    private String hunterDescription;
    private String info;
    private Long expiredDate;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHUserDao myDao;

    /**
     * Cached to-one address; it stays valid only while address__resolvedKey still matches
     * username.
     */
    private EHUserAddress address;
    /**
     * Username the cached address was loaded for; null means no address is cached yet.
     */
    private String address__resolvedKey;

    /**
     * null means not loaded: getPositions and getRoles fill these caches, and resetPositions and
     * resetRoles set them back to null.
     */
    private List<EHUserPosition> positions;
    private List<EHUserRole> roles;
    /**
     * Leaves every field null, so relation getters throw until a session is attached.
     */
    public EHUser() {
    }

    /**
     * Sets only username, the key that the relation lookups use.
     */
    public EHUser(String username) {
        this.username = username;
    }

    /**
     * Sets the scalar fields only; the relation caches stay null and the session stays unattached.
     */
    public EHUser(Long id, String username, String firstName, String lastName, String fullName, String email, String secondaryEmail, String imageFilename, String mobile, String secondaryMobile, String phoneNumber, String workPhoneNumber, String hunterDescription, String info, Long expiredDate) {
        this.id = id;
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.fullName = fullName;
        this.email = email;
        this.secondaryEmail = secondaryEmail;
        this.imageFilename = imageFilename;
        this.mobile = mobile;
        this.secondaryMobile = secondaryMobile;
        this.phoneNumber = phoneNumber;
        this.workPhoneNumber = workPhoneNumber;
        this.hunterDescription = hunterDescription;
        this.info = info;
        this.expiredDate = expiredDate;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which is the detached state that delete, update and
        // refresh check for.
        myDao = daoSession != null ? daoSession.getEHUserDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    public void setSecondaryEmail(String secondaryEmail) {
        this.secondaryEmail = secondaryEmail;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSecondaryMobile() {
        return secondaryMobile;
    }

    public void setSecondaryMobile(String secondaryMobile) {
        this.secondaryMobile = secondaryMobile;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getWorkPhoneNumber() {
        return workPhoneNumber;
    }

    public void setWorkPhoneNumber(String workPhoneNumber) {
        this.workPhoneNumber = workPhoneNumber;
    }

    public String getHunterDescription() {
        return hunterDescription;
    }

    public void setHunterDescription(String hunterDescription) {
        this.hunterDescription = hunterDescription;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Long getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(Long expiredDate) {
        this.expiredDate = expiredDate;
    }

    /** To-one relationship, resolved on first access. */
    public EHUserAddress getAddress() {
        String __key = this.username;
        // The address is reloaded when nothing is cached or when the cached key is not the same
        // reference as username (compared with !=); after setUsername with a new string, the next
        // call loads the address for that name.
        if (address__resolvedKey == null || address__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHUserAddressDao targetDao = daoSession.getEHUserAddressDao();
            // load looks the address up by username and returns null when no row matches, and that
            // null is then cached with the key.
            EHUserAddress addressNew = targetDao.load(__key);
            // The address and its key are assigned together under the lock, so another thread
            // never sees one without the other.
            synchronized (this) {
                address = addressNew;
            	address__resolvedKey = __key;
            }
        }
        return address;
    }

    public void setAddress(EHUserAddress address) {
        synchronized (this) {
            this.address = address;
            // Assigning an address also replaces this user's username with the address's username,
            // or with null for a null address; recording that key means the next getAddress uses
            // this object without querying.
            username = address == null ? null : address.getUsername();
            address__resolvedKey = username;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EHUserPosition> getPositions() {
        if (positions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHUserPositionDao targetDao = daoSession.getEHUserPositionDao();
            // The query runs outside the lock, and the null check is repeated inside it so that,
            // if two threads load at once, the first stored list is kept and returned.
            List<EHUserPosition> positionsNew = targetDao._queryEHUser_Positions(username);
            synchronized (this) {
                if(positions == null) {
                    positions = positionsNew;
                }
            }
        }
        return positions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPositions() {
        // The next getPositions queries the database again by the current username.
        positions = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EHUserRole> getRoles() {
        if (roles == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHUserRoleDao targetDao = daoSession.getEHUserRoleDao();
            // Loaded like positions: the query runs unlocked, and only the first result is stored.
            List<EHUserRole> rolesNew = targetDao._queryEHUser_Roles(username);
            synchronized (this) {
                if(roles == null) {
                    roles = rolesNew;
                }
            }
        }
        return roles;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRoles() {
        roles = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is null until __setDaoSession has been called with a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.refresh(this);
    }

    public String getThumbnailUrl() {
        // Same builder as getImageUrl with the "thumb_" prefix; both depend on id and
        // imageFilename.
        return AppUtils.buildUserFileUrlWithPrefix(this.id, this.imageFilename, "thumb_");
    }

    public String getImageUrl() {
        return AppUtils.buildUserFileUrlWithPrefix(this.id, this.imageFilename, "");
    }

    /**
     * Example: firstName "anna" and lastName "berg" give "AB", only lastName "berg" gives "B", and
     * with both empty a fullName of "carl" gives "C"; with all three empty the result is "".
     * fullName is used only when neither firstName nor lastName adds a letter.
     */
    public String getInitials() {
        String initials = "";

        if(this.firstName != null && !this.firstName.equals("")) {
            initials = initials + this.firstName.substring(0, 1);
        }

        if(this.lastName != null && !this.lastName.equals("")) {
            initials = initials + this.lastName.substring(0, 1);
        }

        if(initials.equals("")) {
            if(this.fullName != null && !this.fullName.equals("")) {
                initials = initials + this.fullName.substring(0, 1);
            }
        }

        return initials.toUpperCase();
    }

    public String toStringWithAddressAndRoles() {
        // getAddress and getRoles may query the database and throw DaoException when detached; the
        // address's toStringWithCountry is called on the result of getAddress.
        return String.format("%s | address: {%s} | roles: %s", toString(), getAddress().toStringWithCountry(), getRoles());
    }

    public boolean hasGuestRole() {
        boolean isGuestRole = false;

        // The role name must equal the enum constant's name exactly (case-sensitive); a null role
        // list gives false, and the loop stops at the first match.
        String roleGuest = NewMember$UserRole.ROLE_GUEST.name();
        List<EHUserRole> userRoles = getRoles();
        if (userRoles != null) {
            for (EHUserRole role : userRoles) {
                if (roleGuest.equals(role.getName())) {
                    isGuestRole = true;
                    break;
                }
            }
        }

        return isGuestRole;
    }

    public String toStringWithRawAddressAndRoles() {
        // Reads the cached address and roles directly, so nothing is loaded from the database, and
        // a roles list that was never loaded is formatted as null.
        return String.format("%s | address: {%s} | roles: %s", toString(), this.address.toStringWithRawCountry(),
                this.roles);
    }

    public String getPhoneToCall() {
        // Fixed priority order is mobile, secondaryMobile, phoneNumber, then workPhoneNumber;
        // TextUtils.isEmpty skips both null and "", so an empty mobile with a secondaryMobile set
        // returns the secondaryMobile, and all four empty returns null.
        if (!TextUtils.isEmpty(this.mobile)) {
            return this.mobile;
        } else if (!TextUtils.isEmpty(this.secondaryMobile)) {
            return this.secondaryMobile;
        } else if (!TextUtils.isEmpty(this.phoneNumber)) {
            return this.phoneNumber;
        } else if (!TextUtils.isEmpty(this.workPhoneNumber)) {
            return this.workPhoneNumber;
        }
        return null;
    }

    public EHUserAddress getRawAddress() {
        // Returns the cached address without loading, so the result is null before the first
        // getAddress or setAddress.
        return address;
    }

    public List<EHUserRole> getRawRoles() {
        // Returns the cached roles without querying; the result is null until getRoles has run and
        // again after resetRoles.
        return roles;
    }

    @Override
    public String toString() {
        // Lists only the scalar fields, so unlike the address and roles formatters it needs no
        // session and runs no query.
        return String.format("id: %s | username: %s | firstName: %s | lastName: %s | fullName: %s | " + 
                "email: %s | secondaryEmail: %s | imageFilename: %s | mobile: %s | secondaryMobile: %s | " + 
                "phoneNumber: %s | workPhoneNumber: %s | hunterDescription: %s | info: %s | expiredDate: %s",
                id, username, firstName, lastName, fullName,
                email, secondaryEmail, imageFilename, mobile, secondaryMobile,
                phoneNumber, workPhoneNumber, hunterDescription, info, expiredDate);
    }

}
