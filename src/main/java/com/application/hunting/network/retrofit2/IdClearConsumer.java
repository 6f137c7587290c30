/*
 * On completion, clears the locally stored data for the user id given at construction, through
 * AnimalRepository.clearUser.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;

import java.util.function.Consumer;

public final class IdClearConsumer implements Consumer<Void> {
    public final Long userId;

    public IdClearConsumer(Long l) {
        this.userId = l;
    }

    @Override // java.util.function.Consumer
    public final void accept(Void unused) {
        AnimalRepository.clearUser(this.userId);
    }
}
