/*
 * Reads config.serviceLazy once, in the constructor, and keeps that value paired with the config
 * it came from.
 */
package apiholder;

import com.application.hunting.network.retrofit2.ApiServiceBase;

/**
 * One server configuration and the service proxy built from it (the translation service, for
 * one).
 */
public final class ServiceHolder {

    public final ApiServiceBase config;
    public final Object service;

    public ServiceHolder(ApiServiceBase config) {
        this.config = config;
        this.service = config.serviceLazy.getValue();
    }
}
