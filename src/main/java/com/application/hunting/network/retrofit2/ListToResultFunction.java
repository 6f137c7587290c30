/*
 * Maps an incoming list to AnimalRepository.getAll(), so the result reflects what is stored at
 * apply time, not the list passed in.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;

import java.util.List;
import java.util.function.Function;

public final class ListToResultFunction implements Function<List, Object> {
    public ListToResultFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(List list) {
        return AnimalRepository.getAll();
    }
}
