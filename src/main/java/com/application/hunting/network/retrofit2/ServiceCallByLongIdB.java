/*
 * Callable that, when run, disables the conversation with the stored boxed id through the client's
 * dataSource and returns that result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ServiceCallByLongIdB implements Callable {

    public final HuntingApiClient service;
    public final Long id;

    public ServiceCallByLongIdB(HuntingApiClient service, Long id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public Object call() {
        return service.dataSource.disableConversation(id);
    }
}
