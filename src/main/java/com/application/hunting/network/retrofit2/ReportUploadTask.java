/*
 * Reads a server response body as JSON text and stores the hunting report it describes locally,
 * passing it through four repository saves in turn: report, animals, entries, then details.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHHuntingReport;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import app.hunting.dbupdate.AnimalRepository;

public final class ReportUploadTask implements Runnable {
    public final HuntingApiClient apiClient;
    public final okhttp3.ResponseBody responseBody;

    public ReportUploadTask(HuntingApiClient apiClient, okhttp3.ResponseBody responseBody) {
        this.apiClient = apiClient;
        this.responseBody = responseBody;
    }

    @Override
    public final void run() {
        // The body is read once into a string here; both the Gson parse and the raw stream below
        // use this same text.
        String json = RequestExecutor.readBody(this.responseBody);
        EHHuntingReport report = new Gson().fromJson(json, EHHuntingReport.class);
        ByteArrayInputStream stream = new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
        AnimalRepository.saveReports(Collections.singletonList(report));
        AnimalRepository.saveReportAnimals(Collections.singletonList(report));
        AnimalRepository.saveReportEntries(Collections.singletonList(report));
        // Details also get the first element of the raw JSON, parsed again from the UTF-8 bytes,
        // as a JSON object.
        AnimalRepository.saveReportDetails(Collections.singletonList(report), HuntingApiClient.parseJsonArray(stream).get(0).getAsJsonObject());
    }
}
