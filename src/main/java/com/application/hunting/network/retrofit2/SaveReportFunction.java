/*
 * Ignores both values it is given and returns a Completable that, when subscribed, saves the
 * report and position list captured at construction through AnimalRepository.saveReport.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHHuntingReport;

import io.reactivex.internal.operators.completable.CompletableFromRunnable;

import java.util.List;
import java.util.function.BiFunction;

import app.hunting.dbupdate.AnimalRepository;

public final class SaveReportFunction implements BiFunction {
    public final EHHuntingReport report;
    public final List positions;

    public SaveReportFunction(EHHuntingReport report, List positions) {
        this.report = report;
        this.positions = positions;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        EHHuntingReport report = this.report;
        List positions = this.positions;
        // Nothing is saved when apply runs; the save happens each time the returned Completable is
        // subscribed.
        Runnable runnable = () -> AnimalRepository.saveReport(report, positions);
        return new CompletableFromRunnable(runnable);
    }
}
