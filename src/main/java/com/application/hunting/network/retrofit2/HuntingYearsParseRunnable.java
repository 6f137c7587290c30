/*
 * Parses a hunting-years response body and stores it in one database transaction. The body text is
 * parsed twice: Gson builds EHHuntingYear objects, and a raw JsonArray of the same text supplies
 * each report's huntIntended array as JSON text. Reports, hunters, dogs and shooting observations
 * are then flattened from all years and passed, together with the years, to
 * InsertHuntingYearsRunnable.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;
import app.hunting.dbupdate.InsertHuntingYearsRunnable;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingYear;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HuntingYearsParseRunnable implements Runnable {

  public final okhttp3.ResponseBody response;
  public final Integer mode;

  public HuntingYearsParseRunnable(
      HuntingApiClient client, okhttp3.ResponseBody response, Integer mode) {
    this.response = response;
    this.mode = mode;
  }

  @Override
  public final void run() {
    // An okhttp ResponseBody can be read only once, so its text is kept in a string that feeds
    // both parses below.
    String in = RequestExecutor.readBody(response);
    Type typeToken = new HuntingYearListTypeToken().getType();
    Gson gson = new Gson();
    List years = gson.fromJson(in, typeToken);
    ByteArrayInputStream stream = new ByteArrayInputStream(in.getBytes(StandardCharsets.UTF_8));
    JsonArray array = HuntingApiClient.parseJsonArray(stream);
    int i = 0;
    // Both parses come from the same text, so index i in years and in array refers to the same
    // year; the loop relies on that match.
    for (int size = years.size(); i < size; i++) {
      JsonObject yearObj = array.get(i).getAsJsonObject();
      EHHuntingYear year = (EHHuntingYear) years.get(i);
      Long yearKey = year.getYear();
      // Years whose raw report list is null are skipped here and in every gathering loop below.
      if (year.getRawReports() != null) {
        JsonArray eventsArray = yearObj.getAsJsonArray("huntList");
        List<EHHuntingReport> reports = year.getHuntList();

        int j = 0;
        // Reports use the same pairing: report j of the year matches element j of its huntList
        // array, and each report gets the year's key as its year id.
        for (int rSize = reports.size(); j < rSize; j++) {
          JsonElement eventElem = eventsArray
              .get(j);
          JsonObject eventObj = eventElem.getAsJsonObject();
          EHHuntingReport report = reports.get(j);
          report.setYearId(yearKey);
          // The array is kept as compact JSON text; for example, an array holding 1 and 2 is
          // stored as the string [1,2].
          String rawIntended = eventObj.getAsJsonArray("huntIntended").toString();
          report.setHuntIntendedString(rawIntended);
        }

        // The three fill calls run only after every report of the year has its year id and
        // huntIntended text set.
        AnimalRepository.fillReportHunters(reports);
        AnimalRepository.fillReportDogs(reports);
        AnimalRepository.fillReportItems(reports);
      }
    }
    // Mode 0 gives overwrite true and any other value gives false; a null mode throws when it is
    // unboxed.
    boolean overwrite = mode.intValue() == 0;
    DaoSession session = AnimalRepository.getDaoSession();
    // Reports are flattened in year order, and hunters, dogs and observations are then gathered
    // from those same reports, each only where the matching raw list is non-null.
    ArrayList<EHHuntingReport> mergedReports = new ArrayList();
    Iterator iterator = years.iterator();
    while (iterator.hasNext()) {
      EHHuntingYear year = (EHHuntingYear) iterator.next();
      if (year.getRawReports() != null) {
        mergedReports.addAll(year.getHuntList());
      }
    }
    ArrayList mergedHunters = new ArrayList();
    Iterator<EHHuntingYear> yearIterator = years.iterator();
    while (yearIterator.hasNext()) {
      EHHuntingYear year = yearIterator.next();
      if (year.getRawReports() != null) {
        Iterator<EHHuntingReport> reportIterator = year.getHuntList().iterator();
        while (reportIterator.hasNext()) {
          EHHuntingReport report = reportIterator.next();
          if (report.getRawHunters() != null) {
            mergedHunters.addAll(report.getHunters());
          }
        }
      }
    }
    ArrayList mergedDogs = new ArrayList();
    Iterator dogYearIterator = years.iterator();
    while (dogYearIterator.hasNext()) {
      EHHuntingYear year = (EHHuntingYear) dogYearIterator.next();
      if (year.getRawReports() != null) {
        Iterator dogReportIterator = year.getHuntList().iterator();
        while (dogReportIterator.hasNext()) {
          EHHuntingReport report = (EHHuntingReport) dogReportIterator.next();
          if (report.getRawDogs() != null) {
            mergedDogs.addAll(report.getDogs());
          }
        }
      }
    }
    ArrayList mergedObservations = new ArrayList();
    Iterator<EHHuntingYear> observationYearIterator = years.iterator();
    while (observationYearIterator.hasNext()) {
      EHHuntingYear year = observationYearIterator.next();
      if (year.getRawReports() != null) {
        Iterator<EHHuntingReport> observationReportIterator = year.getHuntList().iterator();
        while (observationReportIterator.hasNext()) {
          EHHuntingReport report = observationReportIterator.next();
          if (report.getRawItems() != null) {
            mergedObservations.addAll(report.getShootingObservations());
          }
        }
      }
    }

    InsertHuntingYearsRunnable runnable;
    runnable = new InsertHuntingYearsRunnable(session, overwrite, years, mergedReports, mergedHunters, mergedDogs, mergedObservations);
    // runInTx runs the insert inside one transaction on this session, so the years and every
    // gathered list are written together.
    session.runInTx(runnable);
  }
}
