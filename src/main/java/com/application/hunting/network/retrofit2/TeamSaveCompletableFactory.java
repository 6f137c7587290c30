/*
 * Turns a team response into a Completable that, when subscribed, runs TeamSaveRunnable with the
 * team and the team id fixed at construction; the Retrofit Response is ignored.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.TeamResponse;

import java.util.function.BiFunction;

public final class TeamSaveCompletableFactory implements BiFunction<TeamResponse, retrofit2.Response, Object> {

    public final int teamId;

    public TeamSaveCompletableFactory(int teamId) {
        this.teamId = teamId;
    }

    @Override
    public Object apply(TeamResponse team, retrofit2.Response response) {
        return new io.reactivex.internal.operators.completable.CompletableFromRunnable(new TeamSaveRunnable(team, teamId));
    }
}
