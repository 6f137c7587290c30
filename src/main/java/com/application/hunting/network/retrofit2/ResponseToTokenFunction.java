/*
 * Casts its input to a ResponseBody, ignores the body's content, and returns the hunting reports
 * read from the repository.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;

import java.util.function.Function;

public final class ResponseToTokenFunction implements Function {
    @Override
    public final Object apply(final Object obj) {

        final okhttp3.ResponseBody resp = (okhttp3.ResponseBody) obj;
        return AnimalRepository.getHuntingReports();
    }

}
