/*
 * Stores a received list locally in two steps: saveList first, then replaceAll with the same list
 * and true.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;

import java.util.List;
import java.util.function.Consumer;

public final class ListRefreshConsumer2 implements Consumer<List> {
    public ListRefreshConsumer2() {
    }

    @Override // java.util.function.Consumer
    public final void accept(List list) {
        AnimalRepository.saveList(list);
        AnimalRepository.replaceAll(list, true);
    }
}
