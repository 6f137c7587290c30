/*
 * Success step for loading one report item: it sets the requested report id on the item and then
 * inserts it, or replaces the stored row with the same key.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;

import com.application.hunting.dao.EHHuntingReportItem;

import java.util.function.Consumer;

/**
 * Stores a report item loaded from mhunts/{reportId}/activity/{id} under the report it was asked
 * for: the answer need not carry its report id.
 */
public final class ReportIdSupplier implements Consumer<EHHuntingReportItem> {
    public final Long reportId;

    public ReportIdSupplier(Long reportId) {
        this.reportId = reportId;
    }

    @Override
    public final void accept(EHHuntingReportItem item) {
        // The id is set before the write, so the stored row always carries reportId and overwrites
        // any report id the answer held.
        item.setReportId(reportId);
        AnimalRepository.getDaoSession().getEHHuntingReportItemDao().insertOrReplace(item);
    }
}
