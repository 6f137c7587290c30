/*
 * Holds a user's postal address keyed by username, with a to-one link to EHCountry through
 * countryIsoCode. After the DAO attaches it to a DaoSession, getCountry loads the country lazily
 * and caches it against the key it was loaded for. The entity's own delete, update and refresh
 * also work only while attached, through its DAO. A country held in the field can be read without
 * the session through getRawCountry and toStringWithRawCountry.
 */
package com.application.hunting.dao;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "EHUSER_ADDRESS".
 */
public class EHUserAddress {

    private String username;
    private String address;
    private String zip;
    private String city;
    private String countryIsoCode;

    /**
     * Cached country; country__resolvedKey records which countryIsoCode it was loaded for, so
     * changing the code forces a new load.
     */
    private EHCountry country;
    private String country__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHUserAddressDao myDao;

    public EHUserAddress() {
    }

    public EHUserAddress(String username) {
        this.username = username;
    }

    public EHUserAddress(String username, String address, String zip, String city, String countryIsoCode) {
        this.username = username;
        this.address = address;
        this.zip = zip;
        this.city = city;
        this.countryIsoCode = countryIsoCode;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing a null session also clears myDao, after which delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getEHUserAddressDao() : null;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    public void setCountryIsoCode(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
    }

    /** To-one relationship, resolved on first access. */
    public EHCountry getCountry() {
        String __key = this.countryIsoCode;
        // Loads again when nothing has been resolved yet, or when countryIsoCode no longer refers
        // to the same String object as the one last resolved; the comparison uses != on the
        // references.
        if (country__resolvedKey == null || country__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHCountryDao targetDao = daoSession.getEHCountryDao();
            // The load itself runs unlocked; only the writes of country and its resolved key are
            // synchronized, so the two are stored together.
            EHCountry countryNew = targetDao.load(__key);
            synchronized (this) {
                country = countryNew;
                country__resolvedKey = __key;
            }
        }
        return country;
    }

    public void setCountry(EHCountry country) {
        synchronized (this) {
            this.country = country;
            // Setting the object also sets the foreign key and marks it resolved, so for a
            // non-null country the next getCountry returns it without a database load.
            countryIsoCode = country == null ? null : country.getIsoCode();
            country__resolvedKey = countryIsoCode;
        }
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

    /** The country as the server nested it in the address, without loading it. */
    public EHCountry getRawCountry() {
        return country;
    }

    /** Address, zip and city, then the country's name, loaded through the session. */
    public String toStringWithCountry() {
        // May throw DaoException on a detached entity, because getCountry needs the session unless
        // the current key is already resolved; when no country row is found, the ISO code is
        // printed instead.
        EHCountry resolved = getCountry();
        return String.format("%s | country: %s", toString(), resolved != null ? resolved.getName() : countryIsoCode);
    }

    /** Like toStringWithCountry, but only with what is already loaded. */
    public String toStringWithRawCountry() {
        return String.format("%s | country: %s", toString(), country != null ? country.getName() : countryIsoCode);
    }

    @Override
    public String toString() {
        return String.format("username: %s | address: %s | zip: %s | city: %s", username, address, zip, city);
    }

}
