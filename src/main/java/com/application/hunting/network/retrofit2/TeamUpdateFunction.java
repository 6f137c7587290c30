/*
 * Mapping step run after a Void-valued step. It loads the stored tracker with trackerId, applies
 * the held team to it, and returns the result of androidx.room.n0_2.a for a SaveTrackerAction on
 * that tracker. The load blocks the calling thread until the lookup, subscribed on the io
 * scheduler, finishes.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.etracks.ETracker;

import java.util.function.Function;

import app.data.FindTrackerByIdQuery;
import app.data.SaveTrackerAction;
import app.data.TrackerDao;

public final class TeamUpdateFunction implements Function {
    public final HuntingApiClient service;
    public final Long trackerId;
    public final ETracker.Team team;

    public TeamUpdateFunction(HuntingApiClient service, Long trackerId, ETracker.Team team) {
        this.service = service;
        this.trackerId = trackerId;
        this.team = team;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Void unused = (Void) obj;
        this.service.getClass();
        TrackerDao dao = (TrackerDao) HuntingApiClient.getDao();
        io.reactivex.Maybe findTracker = androidx.room.n0_2.b(dao.database, new FindTrackerByIdQuery(dao, this.trackerId));
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // blockingGet holds this thread until the lookup finishes; the team change exists only in
        // memory until the save below.
        ETracker eTracker = (ETracker) new io.reactivex.internal.operators.maybe.MaybeSubscribeOn(findTracker, scheduler).blockingGet();
        eTracker.updateTeam(this.team);
        // The DAO is fetched again for the save, and the changed tracker goes through
        // SaveTrackerAction.
        TrackerDao dao2 = (TrackerDao) HuntingApiClient.getDao();
        return androidx.room.n0_2.a(dao2.database, new SaveTrackerAction(dao2, eTracker));
    }
}
