/*
 * Consumer that saves a fetched list through AnimalRepository and then passes the same list to
 * replaceAll.
 */
package com.application.hunting.network.retrofit2;

import java.util.List;
import java.util.function.Consumer;

import app.hunting.dbupdate.AnimalRepository;

public final class ListRefreshConsumer implements Consumer {
    public final long fromStart;

    public ListRefreshConsumer(long fromStart) {
        this.fromStart = fromStart;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        List list = (List) obj;
        AnimalRepository.saveList(list);
        // The flag is true only when fromStart is 0: fromStart 0 gives true, 25 gives false.
        AnimalRepository.replaceAll(list, this.fromStart == 0L);
    }
}
