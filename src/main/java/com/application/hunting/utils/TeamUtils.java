/*
 * Manages the user's saved teams and the current-team selection in AppPreferences. Saved teams are
 * stored as a JSON array under "teamsPref" and read back with Gson, and lookups by id run over
 * that list. When logged in, selecting a team is handed to the API client. When logged out, the
 * team is looked up in the saved list: if found, saveSelectedTeam writes its id, name, premium
 * flag and role into preferences; if not, those keys are cleared. buildTeamTitle formats a team
 * name for display, adding an offline note when needed.
 */
package com.application.hunting.utils;

import app.push.messaging.UnreadCounters;
import com.application.hunting.network.model.feed.NewMember$UserRole;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.RemovePrefs;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response.Team;
import com.application.hunting.network.model.feed.NewMember;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import apicallback.BaseApiCallback;
import eh.StringUtils;
import localization.StringProvider;
import app.login.LoginManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class TeamUtils {

    /**
     * A missing preference yields "", which Gson parses to null, so callers get an empty mutable
     * list instead of null.
     */
    public static ArrayList<Team> getSavedTeams() {
        Gson gson = new Gson();

        String jsonString = AppPreferences.prefs.getString("teamsPref", "");

        Type type = new TypeToken<ArrayList<UsernameAndPasswordLogin$Response.Team>>() { }.getType();

        ArrayList<UsernameAndPasswordLogin$Response.Team> teams = gson.fromJson(jsonString, type);

        return teams != null ? teams : new ArrayList<>();
    }

    /**
     * Returns null when the stored team id matches no saved team.
     */
    public static Team getCurrentTeam() {
        Team currentTeam = findTeamById(AppPreferences.getTeamId(), getSavedTeams());
        return currentTeam;
    }

    /**
     * Treats a null list as empty and returns a new list, leaving the input unchanged.
     */
    public static ArrayList<Team> filterPremiumTeams(ArrayList<Team> teams) {
        ArrayList<Team> result = new ArrayList<>();
        for (Team team : teams != null ? teams : new ArrayList<Team>()) {
            if (team.isPremiumTeam()) {
                result.add(team);
            }
        }
        return result;
    }

    /**
     * Returns the first team whose id matches, skipping null elements. Returns null when nothing
     * matches or the list is null.
     */
    public static Team findTeamById(int teamId, ArrayList<Team> teams) {
        for (Team team : teams != null ? teams : new ArrayList<Team>()) {
            if (team != null && team.getId() == teamId) {
                return team;
            }
        }
        return null;
    }

    public static SpannableStringBuilder buildTeamTitle(Team team) {
        String teamName = team.getName();
        SpannableStringBuilder title = new SpannableStringBuilder(teamName);
        // The note is added only when the user is logged out and the team is not available
        // offline; otherwise the title is just the name.
        boolean loggedOut = LoginManager.getInstance().loggedOut.get();
        boolean availableOffline = team.isAvailableOffline();
        String offlineText = loggedOut && !availableOffline ?
                StringProvider.getInstance().getString(R.string.text_not_available_offline) : "";
        if (StringUtils.isNotEmpty(offlineText)) {
            title.append("\n");
            int startIndex = title.length();
            title.append(offlineText);
            int endIndex = title.length();
            // Both spans cover only the note after the line break. A factor of 0.875 draws it at
            // 87.5% of the name's size, in the map orange color.
            title.setSpan(new RelativeSizeSpan(0.875f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setSpan(new ForegroundColorSpan(EasyhuntApp.appContext.getColor(R.color.eh_map_orange)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return title;
    }

    /**
     * Each preference is written with its own apply call, so the edits are committed one at a time
     * rather than together.
     */
    public static void saveSelectedTeam(UsernameAndPasswordLogin$Response.Team selectedTeam) {
        // Set team id as current team id.
        {
            int teamId = selectedTeam.getId();

            // Store previous team id.
            {
                // The old id is read before teamIdPref is overwritten, so prevTeamId keeps the
                // team that was current before this call.
                long currentTeamId = AppPreferences.getTeamId();
                AppPreferences.getPrefs().edit().putLong("prevTeamId", currentTeamId).apply();
            }

            AppPreferences.getPrefs().edit().putInt("teamIdPref", teamId).apply();
            // Switches the in-memory unread counter to the selected team's counter.
            UnreadCounters.getInstance().currentCounter = UnreadCounters.getInstance().getActiveCounter(teamId);
        }

        // Set team name to local storage.
        {
            String teamName = selectedTeam.getName();
            AppPreferences.prefs.edit().putString("teamNamePref", teamName).apply();
        }

        // Set user premium status taken from selected team to local storage.
        {
            boolean userIsPremium = selectedTeam.isPremiumTeam();
            AppPreferences.prefs.edit().putBoolean("userIsPremiumPref", userIsPremium).apply();
        }

        // Save user role to local storage
        {
            // The guest flag is true when any role matches ROLE_GUEST by name, while userRolePref
            // stores only the first role. With a null or empty role list, both keys are removed.
            if (selectedTeam.getRoles() != null && !selectedTeam.getRoles().isEmpty()) {
                boolean hasGuestRole = selectedTeam.getRoles().contains(NewMember$UserRole.ROLE_GUEST.name());
                AppPreferences.prefs.edit().putBoolean("hasGuestRolePref", hasGuestRole).apply();

                NewMember$UserRole userRole = NewMember$UserRole.toUserRole(selectedTeam.getRoles().get(0));
                AppPreferences.prefs.edit().putString("userRolePref", userRole.toString()).apply();
            } else {
                RemovePrefs.removePref(AppPreferences.prefs, "hasGuestRolePref");
                RemovePrefs.removePref(AppPreferences.prefs, "userRolePref");
            }
        }
    }

    /**
     * When logged in, the team is fetched by id through the API client with the given callback,
     * and nothing is saved here. When logged out, callback.onSuccess is called directly, with null
     * if the id is not among the saved teams.
     */
    public static void selectTeam(int teamId, BaseApiCallback callback) {
        Team selectedTeam;

        if (LoginManager.getInstance().isLoggedIn()) {
            EasyhuntApp.apiClient.fetchItemById(teamId, callback);
            return;
        }

        ArrayList<Team> teams = getSavedTeams();
        selectedTeam = findTeamById(teamId, teams);

        if (selectedTeam != null) {
            saveSelectedTeam(selectedTeam);
        } else {
            // Calls moveTeamIdToPrevious, then removes the name, premium and role keys so no
            // details of an earlier team remain stored.
            AppPreferences.moveTeamIdToPrevious();

            RemovePrefs.removePref(AppPreferences.prefs, "teamNamePref");
            RemovePrefs.removePref(AppPreferences.prefs, "userIsPremiumPref");
            RemovePrefs.removePref(AppPreferences.prefs, "hasGuestRolePref");
            RemovePrefs.removePref(AppPreferences.prefs, "userRolePref");
        }
        callback.onSuccess(selectedTeam);
    }

}
