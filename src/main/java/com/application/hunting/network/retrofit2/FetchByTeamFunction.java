/*
 * Ignores the value it is applied to and looks up the hunting report for the team id fixed at
 * construction.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.Function;

import app.hunting.dbupdate.AnimalRepository;

public final class FetchByTeamFunction implements Function {
    public final Long teamId;

    public FetchByTeamFunction(Long teamId) {
        this.teamId = teamId;
    }

    @Override
    public final Object apply(Object obj) {
        return AnimalRepository.findHuntingReport(this.teamId);
    }
}
