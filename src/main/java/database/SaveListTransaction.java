/*
 * Writes every non-null entity of a list through the session and returns an empty SaveResultEvent
 * to mark the end.
 */
package database;

import com.application.hunting.dao.DaoSession;

import java.util.List;
import java.util.concurrent.Callable;

import sync.SaveResultEvent;

/**
 * Stores a fetched list of entities, each through the DAO of its class, replacing rows with the
 * same key. Run inside one transaction (DaoSession.callInTx).
 */
public final class SaveListTransaction implements Callable {
    public final DaoSession session;
    public final List entities;

    public SaveListTransaction(DaoSession session, List entities) {
        this.session = session;
        this.entities = entities;
    }

    @Override
    public Object call() {
        for (Object entity : entities) {
            if (entity != null) {
                // The session picks the DAO from the entity's class, so one list may mix types. A
                // class without a DAO makes the session throw, and inside callInTx that rolls back
                // the entities already written.
                session.insertOrReplace(entity);
            }
        }
        return new SaveResultEvent();
    }
}
