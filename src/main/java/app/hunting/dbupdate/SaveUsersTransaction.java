/*
 * Writes each element of an untyped list through the session, so rows of any mapped entity class
 * can be saved by this one task.
 */
package app.hunting.dbupdate;

import com.application.hunting.dao.DaoSession;

import java.util.List;

/**
 * Stores a fetched list of feed users, replacing rows with the same key; run inside one
 * transaction (DaoSession.runInTx). A null list stores nothing.
 */
public final class SaveUsersTransaction implements Runnable {
    public final DaoSession session;
    public final List users;

    public SaveUsersTransaction(DaoSession session, List users) {
        this.session = session;
        this.users = users;
    }

    @Override
    public void run() {
        if (users == null) {
            return;
        }
        // Duplicates are harmless: a later element replaces the row an earlier one wrote under the
        // same key.
        for (Object user : users) {
            // The session picks the DAO of the entity's class.
            session.insertOrReplace(user);
        }
    }
}
