package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;

import java.util.List;
import java.util.function.Consumer;

import app.hunting.dbupdate.AnimalRepository;
import events.ChangesFoundEvent;
import events.NoChangesEvent;

/**
 * Input must be a List or the cast throws. It is saved first, then exactly one of two events goes
 * to eventBus.
 */
public final class ListResultConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        List list = (List) obj;
        list.size();
        // this save's own answer: another thread's save may come between a save and hasChanges
        if (AnimalRepository.saveList(list)) {
            EasyhuntApp.eventBus.post(new ChangesFoundEvent());
        } else {
            EasyhuntApp.eventBus.post(new NoChangesEvent());
        }
    }
}
