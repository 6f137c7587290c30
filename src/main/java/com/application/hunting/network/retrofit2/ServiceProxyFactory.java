/*
 * Builds the Retrofit implementation of the API interface given by ApiServiceBase. It reads the
 * Retrofit instance from the base's retrofit value and checks the service class, then returns
 * retrofit.create for it. The checks throw IllegalArgumentException for a class that is not an
 * interface, or when any interface in its hierarchy is generic.
 */
package com.application.hunting.network.retrofit2;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

public final class ServiceProxyFactory implements kotlin.jvm.functions.Function0 {
    public final ApiServiceBase apiServiceBase;

    public ServiceProxyFactory(ApiServiceBase apiServiceBase) {
        this.apiServiceBase = apiServiceBase;
    }

    @Override
    public final Object invoke() {
        ApiServiceBase apiServiceBase = this.apiServiceBase;
        retrofit2.Retrofit retrofit = (retrofit2.Retrofit) apiServiceBase.retrofit.getValue();
        // The class returned by apiServiceClass() is the interface the returned proxy implements.
        Class serviceClass = apiServiceBase.apiServiceClass();
        retrofit.getClass();
        // Classes that are not interfaces are rejected before the hierarchy is walked.
        if (!serviceClass.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Rejects the service interface if it or any interface it extends is generic
        ArrayDeque arrayDeque = new ArrayDeque(1);
        arrayDeque.add(serviceClass);
        // Breadth-first walk in which each removed interface queues its parents: for Api extends
        // Base<T>, Api passes, then Base fails and the message names Base as an interface of Api.
        while (true) {
            if (!arrayDeque.isEmpty()) {
                Class cls = (Class) arrayDeque.removeFirst();
                if (cls.getTypeParameters().length != 0) {
                    StringBuilder m = new StringBuilder("Type parameters are unsupported on ");
                    m.append(cls.getName());
                    if (cls != serviceClass) {
                        m.append(" which is an interface of ");
                        m.append(serviceClass.getName());
                    }
                    throw new IllegalArgumentException(m.toString());
                }
                Collections.addAll(arrayDeque, cls.getInterfaces());
            } else {
                // Reached only once the queue is empty and no generic interface was found.
                return retrofit.create(serviceClass);
            }
        }
    }
}
