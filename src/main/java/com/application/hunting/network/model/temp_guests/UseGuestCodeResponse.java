/*
 * Gson-filled holder. teamId is a primitive int, so a missing value reads as 0.
 */
package com.application.hunting.network.model.temp_guests;

/**
 * The answer to musers/invitation/temp-guest/code/use/{code}: the team the code joined, which the
 * app then selects.
 */
public class UseGuestCodeResponse {

    private int teamId;

    public int getTeamId() {
        return teamId;
    }
}
