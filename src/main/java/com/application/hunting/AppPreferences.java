/*
 * Static access point for the plain SharedPreferences file "EasyhuntPreferences". It also stores
 * Gson-encoded objects and reads the auth token from the encrypted SecurePreferences store.
 * getPrefs creates the file handle lazily through initPrefs, which needs EasyhuntApp.appContext to
 * be set. Several getters read the static prefs field directly, so getPrefs or initPrefs must run
 * before them or they throw NullPointerException. The JSON readers swallow parse errors and return
 * null or a default instead. Login state combines the encrypted token with a plain expiry
 * timestamp that SecurePreferences.saveAuthToken writes.
 */
package com.application.hunting;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.hunting.feed.search.enums.SearchFields;
import com.application.hunting.map.MapType;
import com.application.hunting.network.model.CurrentSession;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response.Team;
import com.application.hunting.utils.TeamUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import search.SearchRequest;
import eh.StringUtils;

public abstract class AppPreferences {

    /**
     * Shared by every accessor and null until initPrefs succeeds; the getters that skip getPrefs
     * depend on it already being set.
     */
    public static SharedPreferences prefs;

    /**
     * The null check and initPrefs are not synchronized, so two first callers on different threads
     * may each run initPrefs.
     */
    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            initPrefs();
        }
        return prefs;
    }

    public static int getTeamId() {
        // Returns 0 when no team id is stored, for example right after moveTeamIdToPrevious
        // removes it.
        return getPrefs().getInt("teamIdPref", 0);
    }

    public static String getUsername() {
        return SecurePreferences.INSTANCE.getString2("USERNAME", "");
    }

    public static String getAppLanguage() {
        // Reads prefs without getPrefs, and returns null when the key is absent.
        return prefs.getString("appLanguagePref", null);
    }

    public static MapType getMapType() {
        // The stored id defaults to the appropriate type's id when the key is absent.
        int id = prefs.getInt("mapTypePrefV2", MapType.getAppropriateMapType().getId());
        MapType mapType = MapType.getMapTypeById(id);

        // A stored type that is no longer available falls back to the appropriate type; the stored
        // id itself is left unchanged.
        if (mapType.isAvailable()) {
            return mapType;
        }
        return MapType.getAppropriateMapType();
    }

    public static boolean isLoggedIn() {
        // Both parts must hold: a non-empty token in the encrypted store and the current time
        // before the stored expiry. Without an expiry key the default 0 makes notExpired false, so
        // a token alone is not enough.
        boolean authToken = StringUtils.isNotEmpty(SecurePreferences.INSTANCE.getString2("X_AUTH_TOKEN", ""));
        long currentTimeMillis = System.currentTimeMillis();
        long expirationTime = AppPreferences.getPrefs().getLong("xAuthTokenExpirationTime", 0);
        boolean notExpired = currentTimeMillis < expirationTime;

        return (authToken && notExpired);
    }

    public static boolean isUserPremium() {
        return prefs.getBoolean("userIsPremiumPref", false);
    }

    public static boolean isPremiumTeam() {
        // The selected team's paid tier, as saveSelectedTeam stores it: memberStatus other than
        // BASIC. Without a selected team it is false.
        Team team = TeamUtils.getCurrentTeam();
        return team != null && team.isPremiumTeam();
    }

    public static boolean isProPremiumTeam() {
        // A team whose paid tier comes with an ETRACK_PLUS subscription: premium, but not real
        // premium (see Team.isRealBasicTeam).
        Team team = TeamUtils.getCurrentTeam();
        return team != null && team.isPremiumTeam() && team.hasETrackPlusSubscription();
    }

    public static Long getUserId() {
        // The signed-in user's id, or null without a stored session.
        CurrentSession user = getLoggedUser();
        return user != null ? user.getId() : null;
    }

    public static CurrentSession getLoggedUser() {
        Object user = null;
        // Gson returns null for a null string, so an absent key yields null. Malformed JSON is
        // caught below and also yields null.
        String str = getPrefs().getString("loggedUserPref", null);
        try {
            user = new Gson().fromJson(str, CurrentSession.class);
        } catch (Exception ignore) {
        }
        return (CurrentSession) user;
    }

    public static boolean hasGuestRole() {
        return prefs.getBoolean("hasGuestRolePref", false);
    }

    public static float getMarkersScale() {
        return prefs.getFloat("markersScalePref", 1.0f);
    }

    public static List getHiddenStandsColors() {
        // Returns null when the key is absent or the stored JSON does not parse.
        return (List) getJson("hiddenStandsColorsPref", null, new ColorEnumListToken().getType());
    }

    public static List getUnreadSyledorConversationIds() {
        return (List) getJson("unreadSyledorConversationIdsPref", null, new SyledorIdListToken().getType());
    }

    public static List getTeamsAvailableOffline() {
        // Never returns null; an absent or unparseable value becomes a new empty list.
        Object result = getJson("teamsAvailableOffline", null, new TeamIdListToken().getType());
        return result != null ? (List) result : new ArrayList<>();
    }

    public static long getFeedProfileId() {
        // Returns -2 when the key is absent.
        return prefs.getLong("feedProfileIdPref", -2);
    }

    public static SearchRequest getSearchRequest() {
        Object req = null;
        String json = prefs.getString("searchRequestPref", null);
        try {
            req = new Gson().fromJson(json, SearchRequest.class);
        } catch (Exception ignore) {
        }
        // An absent or unparseable request becomes an empty query on SearchFields.NAME, so callers
        // always get a request.
        return req == null ? new SearchRequest("", SearchFields.NAME) : (SearchRequest) req;
    }

    public static ArrayList getSuggestedUsers() {
        Object users = null;
        Type suggestUsersToken = new LongArrayListToken().getType();
        String json = prefs.getString("suggestUsersPref", null);
        try {
            users = new Gson().fromJson(json, suggestUsersToken);
        } catch (Exception ignore) {
        }
        // Never returns null; an absent or unparseable value gives an empty list.
        return users == null ? new ArrayList<Long>() : (ArrayList<Long>) users;
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static void putJson(Object obj, String key) {
        // A null obj stores a null string, which SharedPreferences treats as removing the key, so
        // a later getJson returns null.
        String value = null;
        if (obj != null) {
            value = new Gson().toJson(obj);
        }
        getPrefs().edit().putString(key, value).apply();
    }

    /**
     * clazz wins when both are given; with both null nothing is parsed and null is returned.
     */
    public static Object getJson(String key, Class clazz, Type type) {
        Object result = null;
        String json = getPrefs().getString(key, null);
        try {
            if (clazz != null) {
                result = new Gson().fromJson(json, clazz);
            } else if (type != null) {
                result = new Gson().fromJson(json, type);
            }
        } catch (Exception ignore) {
        }
        return result;
    }

    public static void moveTeamIdToPrevious() {
        // The int id is stored as a long under prevTeamId before teamIdPref is removed. With no
        // team selected, 0 is stored.
        long teamId = getTeamId();
        getPrefs().edit().putLong("prevTeamId", teamId).apply();

        getPrefs().edit().remove("teamIdPref").apply();
    }

    /**
     * Must run after EasyhuntApp.appContext is set; otherwise it throws RuntimeException and prefs
     * stays null.
     */
    public static void initPrefs() {
        Context context = EasyhuntApp.appContext;
        if (context != null) {
            prefs = context
                    .getSharedPreferences("EasyhuntPreferences", Context.MODE_PRIVATE);
            if (prefs == null) {
                throw new RuntimeException("SharedPreferences can't be initialized");
            }
        } else {
            throw new RuntimeException("App context is null");
        }
    }
}
