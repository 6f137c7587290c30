/*
 * Sorts teams from the login response by name, with null names last: "alpha" precedes "Beta", and
 * two null names compare equal.
 */
package com.application.hunting.utils;

import com.application.hunting.network.model.UsernameAndPasswordLogin$Response.Team;

import java.util.Comparator;

/**
 * Orders teams by name, ignoring case; teams without a name come last.
 */
public final class TeamComparator implements Comparator<Team> {

    @Override
    public final int compare(Team first, Team second) {
        String firstName = first.getName();
        String secondName = second.getName();
        if (firstName == null) {
            return secondName == null ? 0 : 1;
        }
        if (secondName == null) {
            return -1;
        }
        // Names that differ only in case give 0, so a stable sort such as Collections.sort keeps
        // them in their input order.
        return firstName.compareToIgnoreCase(secondName);
    }
}
