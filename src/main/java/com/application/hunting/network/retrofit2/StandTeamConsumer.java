/*
 * Consumer that stamps a returned stand with the team id from the app preferences, then posts a
 * StandUpdatedEvent carrying that same stand object on the application bus.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHStand;
import com.application.hunting.events.map.StandUpdatedEvent;

import java.util.function.Consumer;

public final class StandTeamConsumer implements Consumer<EHStand> {

  @Override
  public final void accept(EHStand stand) {
    long teamId = (long) AppPreferences.getTeamId();
    stand.setTeamId(teamId);
    StandUpdatedEvent savedEvent = new StandUpdatedEvent();
    savedEvent.stand = stand;
    EasyhuntApp.eventBus.post(savedEvent);
  }
}
