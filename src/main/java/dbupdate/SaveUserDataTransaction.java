/*
 * Writes the three lists of one activity response, each through its own DAO, replacing rows that
 * have equal keys.
 */
package dbupdate;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.network.model.ActivityResponse;

import app.hunting.dbupdate.AnimalRepository;

/**
 * Stores what the activity poll brought: the team's latest user positions, chat messages and dog
 * positions. A null response stores nothing.
 */
public final class SaveUserDataTransaction implements Runnable {
    public final ActivityResponse model;

    public SaveUserDataTransaction(ActivityResponse model) {
        this.model = model;
    }

    @Override
    public void run() {
        if (model == null) {
            return;
        }
        // The session is fetched from AnimalRepository when run is called, not when the object is
        // constructed.
        DaoSession session = AnimalRepository.getDaoSession();
        // Each list is checked on its own, so a response carrying only chat messages still stores
        // them; an empty list writes nothing.
        if (model.getUserPositions() != null) {
            session.getEHUserPositionDao().insertOrReplaceInTx(model.getUserPositions());
        }
        if (model.getChatMessages() != null) {
            session.getEHChatMessageDao().insertOrReplaceInTx(model.getChatMessages());
        }
        if (model.getDogPositions() != null) {
            session.getEHDogPositionDao().insertOrReplaceInTx(model.getDogPositions());
        }
    }
}
