/*
 * Removes one guest code row from the local store by the id captured when the consumer was built;
 * the Void argument of accept is ignored, so only the stored id decides what is deleted.
 */
package calmevo;

import java.util.function.Consumer;

import app.hunting.dbupdate.AnimalRepository;

/**
 * After the server deleted a guest code, removes it from the local store.
 */
public final class GuestCodeDeleteConsumer implements Consumer<Void> {
    public final Long guestCodeId;

    public GuestCodeDeleteConsumer(Long guestCodeId) {
        this.guestCodeId = guestCodeId;
    }

    @Override
    public void accept(Void unused) {
        AnimalRepository.getDaoSession().getEHGuestCodeDao().deleteByKey(guestCodeId);
    }
}
