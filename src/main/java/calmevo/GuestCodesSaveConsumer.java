/*
 * Hands the same fetched list to two AnimalRepository calls, insert first and replace second, and
 * runs both on whatever thread calls accept.
 */
package calmevo;

import com.application.hunting.dao.EHGuestCode;

import java.util.List;
import java.util.function.Consumer;

import app.hunting.dbupdate.AnimalRepository;

/**
 * Stores the team's guest codes as the server listed them; codes it no longer lists are removed.
 */
public final class GuestCodesSaveConsumer implements Consumer<List<EHGuestCode>> {
    @Override
    public void accept(List<EHGuestCode> guestCodes) {
        AnimalRepository.insertCalmeVo(guestCodes);
        AnimalRepository.replaceCalmeVo(guestCodes, true);
    }
}
