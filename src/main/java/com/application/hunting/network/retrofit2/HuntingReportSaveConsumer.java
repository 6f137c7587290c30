/*
 * Handles the server's answer to a hunt report request by saving the local report and its units
 * under the id the server returned.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHHuntingReport;
import app.hunting.dbupdate.AnimalRepository;
import hunts.HuntReportRequest;

import java.util.List;
import java.util.function.Consumer;

public final class HuntingReportSaveConsumer implements Consumer<HuntReportRequest.HuntReportResponse> {
    public final EHHuntingReport report;
    public final List units;

    public HuntingReportSaveConsumer(EHHuntingReport eHHuntingReport, List list) {
        this.report = eHHuntingReport;
        this.units = list;
    }

    @Override
    public final void accept(HuntReportRequest.HuntReportResponse huntReportResponse) {
        Long id = huntReportResponse.getId();
        EHHuntingReport eHHuntingReport = this.report;
        // The id is set on the held report object before saving, so the stored record carries the
        // server id, and so does any other holder of that object.
        eHHuntingReport.setId(id);
        AnimalRepository.saveReport(eHHuntingReport, this.units);
    }
}
