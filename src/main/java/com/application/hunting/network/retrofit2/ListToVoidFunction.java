/*
 * Casts the incoming value to a List, ignores it, and returns the hunting reports read from the
 * repository instead.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;

import java.util.List;
import java.util.function.Function;

public final class ListToVoidFunction implements Function {
    @Override
    public final Object apply(final Object obj) {

        final List storedResult = (List) obj;

        return AnimalRepository.getHuntingReports();
    }

}
