/*
 * For each user and then each dog from AnimalRepository, this finds the latest stored position and
 * deletes that owner's rows with an earlier updated time. Only rows at the latest timestamp
 * remain. An owner with no latest position is skipped. Each owner's rows go in their own
 * deleteInTx call, so an exception partway through leaves the owners already handled pruned.
 */
package app.hunting.dbupdate;

import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHDogPositionDao;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.dao.EHUserPositionDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.Iterator;
import java.util.List;

/**
 * Deletes every stored user and dog position older than the latest one.
 */
public final class DeleteOldPositionsRunnable implements Runnable {
    @Override
    public final void run() {
        List users = AnimalRepository.getUsers();
        Iterator userIterator = users.iterator();
        while (userIterator.hasNext()) {
            EHUser user = (EHUser) userIterator.next();
            EHUserPosition position = AnimalRepository.getLastUserPosition(user);
            // When a latest position is returned, its updated value must be non-null, because it
            // is unboxed on the next lines.
            if (position != null) {
                Long updated = position.getUpdated();
                long updatedValue = updated.longValue();
                AbstractDao dao = AnimalRepository.getDaoSession().getEHUserPositionDao();
                QueryBuilder queryBuilder = dao.queryBuilder();
                // Rows are matched by username and by a strict less-than on updated, so the latest
                // row and any rows tied with it are kept. Example: updated values 100, 200 and 300
                // with a latest of 300 delete the first two.
                WhereCondition condition = queryBuilder.and(EHUserPositionDao.Properties.Username.eq(user.getUsername()), EHUserPositionDao.Properties.Updated.lt(Long.valueOf(updatedValue)));
                queryBuilder.where(condition);
                // The matching rows are loaded as entities first, because deleteInTx is given
                // entities rather than a condition.
                List positions = queryBuilder.list();
                dao.deleteInTx(positions);
            }
        }
        List dogs = AnimalRepository.getDogs();
        Iterator dogIterator = dogs.iterator();
        while (dogIterator.hasNext()) {
            EHDog dog = (EHDog) dogIterator.next();
            EHDogPosition dogPosition = AnimalRepository.getLastDogPosition(dog);
            if (dogPosition != null) {
                Long updated = dogPosition.getUpdated();
                Long dogId = dog.getId();
                AbstractDao dao = AnimalRepository.getDaoSession().getEHDogPositionDao();
                QueryBuilder queryBuilder = dao.queryBuilder();
                // Dog rows are matched by dog id, and the boxed updated value is passed as it is.
                // The same strict less-than as for users keeps ties with the latest time.
                WhereCondition condition = queryBuilder.and(EHDogPositionDao.Properties.DogId.eq(dogId), EHDogPositionDao.Properties.Updated.lt(updated));
                queryBuilder.where(condition);
                List positions = queryBuilder.list();
                dao.deleteInTx(positions);
            }
        }
    }
}
