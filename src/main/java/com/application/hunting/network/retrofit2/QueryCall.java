/*
 * Callable that, when run, sends the stored hunt report request to the client's dataSource
 * updateHunt method and returns that result.
 */
package com.application.hunting.network.retrofit2;

import hunts.HuntReportRequest;

import java.util.concurrent.Callable;

public final class QueryCall implements Callable {

    public final HuntingApiClient service;
    public final HuntReportRequest report;

    public QueryCall(HuntingApiClient service, HuntReportRequest report) {
        this.service = service;
        this.report = report;
    }

    @Override
    public Object call() {
        return service.dataSource.updateHunt(report);
    }
}
