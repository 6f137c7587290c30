/*
 * Saves a received list in a single database transaction via SaveListTransaction and posts the
 * SaveResultEvent that the transaction returns on the app event bus.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoSession;

import java.util.List;
import java.util.function.Consumer;

import app.hunting.dbupdate.AnimalRepository;
import database.SaveListTransaction;
import sync.SaveResultEvent;

public final class SaveListConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        int size = list.size();
        DaoSession session = AnimalRepository.getDaoSession();
        try {
            SaveResultEvent event = (SaveResultEvent) session.callInTx(new SaveListTransaction(session, list));
            EasyhuntApp.eventBus.post(event);
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }
}
