/*
 * Stand-in for the app's REST server (test support, not app code): the in-memory data it keeps,
 * loaded from seed.json at start and changed only by the requests it is sent.
 */
package hunting.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {

    static final String BASIC = "BASIC";

    /** A user: public profile fields as JSON (the names EHUser/EHFeedUser read) and the password. */
    static final class User {
        final long id;
        final JsonObject profile;
        String password;
        /** What categories have unread items: FEED, SYLEDOR, and per team CHAT and CALENDAR. */
        final Map<String, Integer> counters = new HashMap<>();

        User(long id, JsonObject profile, String password) {
            this.id = id;
            this.profile = profile;
            this.password = password;
            profile.addProperty("id", id);
        }

        String str(String key) {
            JsonElement e = profile.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        String fullName() {
            String first = str("firstName");
            String last = str("lastName");
            return ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
        }
    }

    /** A team: its name and tier, and its members with their role. */
    static final class Team {
        final int id;
        String name;
        String countryIsoCode;
        /** The paid tier; BASIC unless a test sets another through HuntingServer.setTeamTier. */
        String memberStatus = BASIC;
        String subscription;
        String whoCanAnswerInCalendar;
        final LinkedHashMap<Long, String> members = new LinkedHashMap<>();

        Team(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** A logged-in client: the token it sends back and its selected team. */
    static final class Session {
        final String token;
        final long userId;
        int teamId;

        Session(String token, long userId, int teamId) {
            this.token = token;
            this.userId = userId;
            this.teamId = teamId;
        }
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Integer, Team> teams = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** Records of each resource family, by id, in creation order. */
    final Map<String, LinkedHashMap<Long, JsonObject>> tables = new HashMap<>();
    /** Follow relations: "a>b" (a follows b) to FeedFollowerState (NEW, FOLLOW, UNFOLLOW, BLOCKED). */
    final Map<String, String> follows = new HashMap<>();
    /** Uploaded files by their path under the server root, e.g. "files/user/7/a.jpg". */
    final Map<String, byte[]> files = new HashMap<>();
    /** Reference lists from the seed: countries, languages, animals, hunt types, device models. */
    final JsonObject reference;
    private long nextId = 1000;

    Store(JsonObject seed) {
        reference = seed.has("reference") ? seed.getAsJsonObject("reference") : new JsonObject();
        for (JsonElement e : array(seed, "teams")) {
            JsonObject t = e.getAsJsonObject();
            Team team = new Team(t.get("id").getAsInt(), t.get("name").getAsString());
            team.countryIsoCode = str(t, "countryIsoCode");
            team.whoCanAnswerInCalendar = str(t, "whoCanAnswerInCalendar");
            teams.put(team.id, team);
        }
        for (JsonElement e : array(seed, "users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            String password = u.remove("password").getAsString();
            JsonElement memberships = u.remove("teams");
            User user = new User(u.get("id").getAsLong(), u, password);
            users.put(user.id, user);
            if (memberships != null) {
                for (Map.Entry<String, JsonElement> m : memberships.getAsJsonObject().entrySet()) {
                    teams.get(Integer.parseInt(m.getKey())).members.put(user.id, m.getValue().getAsString());
                }
            }
        }
    }

    static Store load(Path seedFile) throws IOException {
        try (Reader r = Files.newBufferedReader(seedFile)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String key, long fallback) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return fallback;
        }
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    long newId() {
        return nextId++;
    }

    /** The app's times are whole seconds since the epoch (created, updated, startDate, takenAt...). */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static final long DAY = 24L * 60 * 60;

    /** The start of the server's local day holding the given time, in seconds. */
    static long dayStart(long seconds) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(seconds * 1000);
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        return day.getTimeInMillis() / 1000;
    }

    // Generic records

    LinkedHashMap<Long, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Keeps a copy of the record under a new id (the one it carries is replaced) and returns it. */
    JsonObject insert(String table, JsonObject record) {
        JsonObject copy = record.deepCopy();
        long id = newId();
        copy.addProperty("id", id);
        table(table).put(id, copy);
        return copy;
    }

    JsonObject get(String table, long id) {
        JsonObject o = table(table).get(id);
        if (o == null) {
            throw new Http.Fail(404, "NotFoundException", table + " " + id + " not found");
        }
        return o;
    }

    /** Writes the given fields over the stored record (its id stays) and returns the record. */
    JsonObject merge(String table, long id, JsonObject fields) {
        JsonObject o = get(table, id);
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
            if (!f.getKey().equals("id")) {
                o.add(f.getKey(), f.getValue());
            }
        }
        return o;
    }

    void remove(String table, long id) {
        if (table(table).remove(id) == null) {
            throw new Http.Fail(404, "NotFoundException", table + " " + id + " not found");
        }
    }

    /** The records of a table whose numeric field has the given value. */
    List<JsonObject> where(String table, String field, long value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : table(table).values()) {
            if (num(o, field, Long.MIN_VALUE) == value) {
                list.add(o);
            }
        }
        return list;
    }

    // Users, teams and sessions

    User user(long id) {
        User u = users.get(id);
        if (u == null) {
            throw new Http.Fail(404, "NotFoundException", "User " + id + " not found");
        }
        return u;
    }

    User userByLogin(String login) {
        if (login == null) {
            return null;
        }
        for (User u : users.values()) {
            if (login.equalsIgnoreCase(u.str("username")) || login.equalsIgnoreCase(u.str("email"))) {
                return u;
            }
        }
        return null;
    }

    Team team(int id) {
        Team t = teams.get(id);
        if (t == null) {
            throw new Http.Fail(404, "NotFoundTeamException", "Team " + id + " not found");
        }
        return t;
    }

    List<Team> teamsOf(long userId) {
        List<Team> list = new ArrayList<>();
        for (Team t : teams.values()) {
            if (t.members.containsKey(userId)) {
                list.add(t);
            }
        }
        return list;
    }

    Session newSession(User user) {
        List<Team> mine = teamsOf(user.id);
        Session s = new Session(UUID.randomUUID().toString(), user.id, mine.isEmpty() ? 0 : mine.get(0).id);
        sessions.put(s.token, s);
        return s;
    }

    /** Adds one unread item of a category for a user (per team for CHAT and CALENDAR). */
    void count(long userId, String category, int teamId) {
        User u = users.get(userId);
        if (u != null) {
            u.counters.merge(teamId == 0 ? category : category + ":" + teamId, 1, Integer::sum);
        }
    }

    // JSON views in the shapes the app's models read

    /** A Team entry of the login and team replies, as seen by one member. */
    JsonObject teamJson(Team t, long userId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        o.addProperty("countryIsoCode", t.countryIsoCode);
        o.addProperty("memberStatus", t.memberStatus);
        o.addProperty("subscription", t.subscription);
        o.addProperty("whoCanAnswerInCalendar", t.whoCanAnswerInCalendar);
        o.add("roles", roles(t, userId));
        return o;
    }

    static JsonArray roles(Team t, long userId) {
        JsonArray roles = new JsonArray();
        String role = t == null ? null : t.members.get(userId);
        if (role != null) {
            roles.add(role);
        }
        return roles;
    }

    /** SyncSummary: FEED and SYLEDOR overall, CHAT and CALENDAR per team. */
    JsonObject counters(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("FEED", u.counters.getOrDefault("FEED", 0));
        o.addProperty("SYLEDOR", u.counters.getOrDefault("SYLEDOR", 0));
        // SyncSummary.receivedTime is the one time the app keeps in milliseconds
        o.addProperty("receivedTime", System.currentTimeMillis());
        JsonArray list = new JsonArray();
        for (Team t : teamsOf(u.id)) {
            JsonObject c = new JsonObject();
            c.addProperty("teamId", t.id);
            c.addProperty("CHAT", u.counters.getOrDefault("CHAT:" + t.id, 0));
            c.addProperty("CALENDAR", u.counters.getOrDefault("CALENDAR:" + t.id, 0));
            list.add(c);
        }
        o.add("teams", list);
        return o;
    }

    /** The team part of the login reply and the whole switch-team reply (TeamResponse). */
    JsonObject teamReply(Session s, String origin) {
        User u = user(s.userId);
        JsonObject o = new JsonObject();
        Team current = teams.get(s.teamId);
        o.addProperty("teamId", s.teamId);
        o.addProperty("teamName", current == null ? null : current.name);
        o.add("roles", roles(current, u.id));
        o.addProperty("fileServerUrl", origin + "/files");
        JsonArray list = new JsonArray();
        for (Team t : teamsOf(u.id)) {
            list.add(teamJson(t, u.id));
        }
        o.add("teams", list);
        o.add("msgcounters", counters(u));
        return o;
    }

    /** EHUser as the members list gives it: profile plus roles in the team. */
    JsonObject userJson(User u, Team team) {
        JsonObject o = u.profile.deepCopy();
        o.addProperty("fullName", u.fullName());
        JsonArray roles = new JsonArray();
        for (JsonElement r : roles(team, u.id)) {
            JsonObject role = new JsonObject();
            role.addProperty("name", r.getAsString());
            role.addProperty("username", u.str("username"));
            roles.add(role);
        }
        o.add("roles", roles);
        return o;
    }

    String followState(long from, long to) {
        return follows.get(from + ">" + to);
    }

    /** EHFeedUser: profile, counts and the follow states between the viewer and this user. */
    JsonObject feedUserJson(User u, long viewerId) {
        JsonObject o = u.profile.deepCopy();
        o.addProperty("fullName", u.fullName());
        // The feed profile gives the address as flat text fields
        if (o.has("address") && o.get("address").isJsonObject()) {
            JsonObject a = o.remove("address").getAsJsonObject();
            o.addProperty("address", str(a, "address"));
            o.addProperty("zip", str(a, "zip"));
            o.addProperty("city", str(a, "city"));
            o.addProperty("country", str(a, "countryIsoCode"));
        }
        int followers = 0, followed = 0, fresh = 0;
        for (Map.Entry<String, String> f : follows.entrySet()) {
            String[] ab = f.getKey().split(">");
            if (ab[1].equals(String.valueOf(u.id)) && f.getValue().equals("FOLLOW")) {
                followers++;
            }
            if (ab[1].equals(String.valueOf(u.id)) && f.getValue().equals("NEW")) {
                fresh++;
            }
            if (ab[0].equals(String.valueOf(u.id)) && f.getValue().equals("FOLLOW")) {
                followed++;
            }
        }
        o.addProperty("countFollowers", followers);
        o.addProperty("countFollowed", followed);
        o.addProperty("countNewFollowers", fresh);
        o.addProperty("countPersonalFeeds", where("feed", "creatorId", u.id).size());
        // No relation reads as UNFOLLOW (the apps offer "Follow" for it); the own profile has none
        String none = u.id == viewerId ? null : "UNFOLLOW";
        String follower = followState(u.id, viewerId);
        String following = followState(viewerId, u.id);
        o.addProperty("followerState", follower != null ? follower : none);
        o.addProperty("followingState", following != null ? following : none);
        if (!o.has("autoApproveFollowers")) {
            o.addProperty("autoApproveFollowers", false);
        }
        if (!o.has("updated")) {
            // EHFeedUser.updated orders the new followers (UpdatedTimeComparator)
            o.addProperty("updated", now());
        }
        return o;
    }
}
