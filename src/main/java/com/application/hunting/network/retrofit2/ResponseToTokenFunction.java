package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;

import java.util.function.Function;

public final class ResponseToTokenFunction implements Function {
    @Override
    public final Object apply(final Object obj) {

        final okhttp3.g1_2 resp = (okhttp3.g1_2) obj;
        // The incoming value is only cast; the result always comes from loadStoredResult().
        return AnimalRepository.getHuntingReports();
    }

}
