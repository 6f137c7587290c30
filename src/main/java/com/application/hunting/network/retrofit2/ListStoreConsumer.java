/*
 * Hands a received list to the repository twice, first to syncList and then to saveList, in that
 * order.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;

import java.util.List;
import java.util.function.Consumer;

public final class ListStoreConsumer implements Consumer {

    @Override
    public final void accept(final Object obj) {


        // Input that is not a List throws ClassCastException here.
        final List storedResult = (List) obj;
        AnimalRepository.syncList(storedResult);
        AnimalRepository.saveList(storedResult);
    }

}
