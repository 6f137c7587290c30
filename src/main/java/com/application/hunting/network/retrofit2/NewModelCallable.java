/*
 * Defers posting a position report: each call() builds a new PositionReport with its no-argument
 * constructor and sends it to dataSource.postPositionReport.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.PositionReport;

import java.util.concurrent.Callable;

public final class NewModelCallable implements Callable {
    public final HuntingApiClient repository;

    public NewModelCallable(HuntingApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() {
        return this.repository.dataSource.postPositionReport(new PositionReport());
    }
}
