/*
 * Success step for deleting a hunting report: it removes the stored report row by its id.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;

import java.util.function.Consumer;

/**
 * After the server deleted a hunting report, removes it from the local store.
 */
public final class IdResultConsumer implements Consumer<Void> {
    public final Long reportId;

    public IdResultConsumer(Long reportId) {
        this.reportId = reportId;
    }

    @Override
    public final void accept(Void unused) {
        // Only the report row is deleted by this step; its items are not touched here.
        AnimalRepository.getDaoSession().getEHHuntingReportDao().deleteByKey(this.reportId);
    }
}
