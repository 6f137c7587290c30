/*
 * Assigns the currently stored team id to a received stand, saves it locally, then posts
 * StandCreatedEvent.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHStand;
import com.application.hunting.events.map.StandCreatedEvent;

import java.util.function.Consumer;

import app.hunting.dbupdate.AnimalRepository;

public final class SaveStandConsumer implements Consumer<EHStand> {
    @Override
    public final void accept(EHStand eHStand) {
        // The team id is set before saveStand so the stored stand carries it.
        eHStand.setTeamId((long) AppPreferences.getTeamId());
        AnimalRepository.saveStand(eHStand);
        EasyhuntApp.eventBus.post(new StandCreatedEvent());
    }
}
