/*
 * Defers loading a personal feed for the stored id. call() passes that id to listPersonalFeed with
 * 12 as the second argument.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LongArgCall implements Callable {

    @Override
    public final Object call() {


        return this.service.dataSource.listPersonalFeed(this.id, 12);
    }

    public final HuntingApiClient service;
    public final long id;

    public LongArgCall(final HuntingApiClient service, final long id) {
        super();
        this.service = service;
        this.id = id;
    }

}
