/*
 * Result step: it ignores its input and reads the report item with reportItemId from the store, so
 * the callback gets the stored copy after the save.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;

import java.util.function.Function;

/**
 * After the load, hands on the stored report item with the id asked for (null if none is
 * stored); the incoming item itself is not used.
 */
public final class ReportItemIdSupplier implements Function<Object, Object> {
    public final Long reportItemId;

    public ReportItemIdSupplier(Long reportItemId) {
        this.reportItemId = reportItemId;
    }

    @Override
    public final Object apply(Object item) {
        return AnimalRepository.getReportItem(reportItemId);
    }
}
