/*
 * Replaces the stored countries, user addresses, user roles and users with the given collections,
 * emptying and refilling one table at a time in that order. It returns Boolean.TRUE once every
 * table is written, so it can be submitted wherever a Callable result is expected.
 */
package app.hunting.dbupdate;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHUser;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReplaceUsersCallable implements Callable {
    public final Collection countries;
    public final DaoSession daoSession;
    public final ArrayList addresses;
    public final ArrayList roles;
    public final List users;

    public ReplaceUsersCallable(DaoSession daoSession, Collection countries, ArrayList addresses, ArrayList roles, List users) {
        this.daoSession = daoSession;
        this.countries = countries;
        this.addresses = addresses;
        this.roles = roles;
        this.users = users;
    }

    @Override
    public final Object call() {
        DaoSession session = this.daoSession;
        AbstractDao countryDao = session.getEHCountryDao();
        countryDao.deleteAll();
        countryDao.insertInTx(this.countries);
        AbstractDao addressDao = session.getEHUserAddressDao();
        addressDao.deleteAll();
        addressDao.insertInTx(this.addresses);
        AbstractDao roleDao = session.getEHUserRoleDao();
        roleDao.deleteAll();
        roleDao.insertInTx(this.roles);
        AbstractDao userDao = session.getEHUserDao();
        userDao.deleteAll();
        // Users are written one at a time with insertOrReplace instead of a batch insert. A later
        // user in the list with the same key overwrites an earlier one.
        for (Object user : this.users) {
            userDao.insertOrReplace((EHUser) user);
        }
        // The result is constant. A failure shows up only as an exception thrown from call.
        return Boolean.TRUE;
    }
}
