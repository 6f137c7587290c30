/*
 * Stand-in for the app's REST server (test support, not app code): accounts and sessions
 * (msignup, mlogin, mlogout, mswitch-team), users (musers/...), invitations, guest codes and the
 * general settings (msettings, secrets, language).
 */
package hunting.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Accounts {

    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static void register(Http.Router r, HuntingServer server) {
        r.open("POST", "msignup", req -> signUp(server.store(), req));
        r.open("POST", "mlogin", req -> login(server.store(), req));
        r.open("POST", "msignup/temp-guest/{code}", req -> guestSignUp(server.store(), req));
        r.on("POST", "mlogout", req -> {
            server.store().sessions.remove(req.session.token);
            return Http.done();
        });
        r.on("GET", "mswitch-team/{teamId}", req -> {
            Store s = server.store();
            Store.Team team = s.team((int) req.id("teamId"));
            if (!team.members.containsKey(req.session.userId)) {
                throw new Http.Fail(404, "NotFoundTeamException", "Not a member of team " + team.id);
            }
            req.session.teamId = team.id;
            return Http.ok(s.teamReply(req.session, req.origin()));
        });

        // Users
        r.on("GET", "musers", req -> {
            Store s = server.store();
            Store.Team team = s.teams.get(req.session.teamId);
            JsonArray list = new JsonArray();
            if (team != null) {
                for (Long id : team.members.keySet()) {
                    list.add(s.userJson(s.user(id), team));
                }
            }
            return Http.ok(list);
        });
        r.on("DELETE", "musers/{feedProfileId}", req -> deleteUser(server.store(), req));
        r.on("POST", "musers/update", req -> {
            Store.User u = server.store().user(req.session.userId);
            for (Map.Entry<String, JsonElement> f : req.json().entrySet()) {
                // The form's phone and description fields are the profile's mobile and info
                String key = f.getKey().equals("phone") ? "mobile" : f.getKey().equals("description") ? "info" : f.getKey();
                if (!key.equals("id") && !key.equals("username")) {
                    u.profile.add(key, f.getValue());
                }
            }
            return Http.done();
        });
        r.on("POST", "musers/update-email", req -> {
            Store s = server.store();
            Store.User u = s.user(req.session.userId);
            JsonObject body = req.json();
            String email = Store.str(body, "email");
            if (email == null || !email.contains("@")) {
                throw new Http.Fail(400, "InvalidDataException", "An e-mail address is required");
            }
            Store.User other = s.userByLogin(email);
            if (other != null && other != u) {
                throw new Http.Fail(409, "DuplicateAccountException", "E-mail already in use");
            }
            if (email.equalsIgnoreCase(u.str("email")) || u.str("username").equalsIgnoreCase(u.str("email"))) {
                u.profile.addProperty("username", email);
            }
            u.profile.addProperty("email", email);
            return Http.done();
        });
        r.on("POST", "musers/update-password", req -> {
            Store.User u = server.store().user(req.session.userId);
            JsonObject body = req.json();
            String newPassword = Store.str(body, "newPassword");
            if (!u.password.equals(Store.str(body, "oldPassword"))) {
                throw new Http.Fail(400, "InvalidDataException", "The current password is wrong");
            }
            if (newPassword == null || newPassword.isEmpty()
                    || (body.has("confirmPassword") && !newPassword.equals(Store.str(body, "confirmPassword")))) {
                throw new Http.Fail(400, "InvalidDataException", "The new passwords do not match");
            }
            u.password = newPassword;
            u.profile.remove("needChangePassword");
            return Http.done();
        });
        r.on("POST", "musers/update-image", req -> {
            Store s = server.store();
            List<Http.Part> files = req.files();
            if (files.isEmpty()) {
                throw new Http.Fail(400, "InvalidDataException", "No image part");
            }
            Store.User u = s.user(req.session.userId);
            u.profile.addProperty("imageFilename", HuntingServer.keep(s, "files/user", String.valueOf(u.id), files.get(0)));
            return Http.done();
        });
        r.on("POST", "musers/delete-image", req -> {
            server.store().user(req.session.userId).profile.remove("imageFilename");
            return Http.done();
        });
        r.on("POST", "musers/update-hunter-description", req -> {
            String text = Store.str(req.json(), "hunterDescription");
            server.store().user(req.session.userId).profile.addProperty("hunterDescription", text);
            return Http.done();
        });
        r.on("POST", "musers/messagingtoken/save", req -> {
            server.store().user(req.session.userId).profile.add("messagingToken", req.json().get("token"));
            return Http.done();
        });
        r.on("POST", "musers/messagingcounter/decrease", req -> {
            // LocationBatchRequest {category, count}: CHAT and CALENDAR count in the current team
            Store.User u = server.store().user(req.session.userId);
            JsonObject body = req.json();
            String category = Store.str(body, "category");
            if (category == null) {
                throw new Http.Fail(400, "InvalidDataException", "A category is required");
            }
            String key = category.equals("FEED") || category.equals("SYLEDOR") ? category : category + ":" + req.session.teamId;
            long by = Store.num(body, "count", 0);
            u.counters.put(key, (int) Math.max(0, u.counters.getOrDefault(key, 0) - by));
            return Http.done();
        });
        r.on("POST", "musers/unsubscribe-email/{unsubscribeEmailType}", req -> {
            Store.User u = server.store().user(req.session.userId);
            if (!u.profile.has("unsubscribedEmails")) {
                u.profile.add("unsubscribedEmails", new JsonArray());
            }
            u.profile.getAsJsonArray("unsubscribedEmails").add(req.var("unsubscribeEmailType"));
            u.profile.remove("showUnsubscribeEmailPopup");
            return Http.done();
        });
        r.on("POST", "musers/invitation/send", req -> invite(server.store(), req));

        // Guest codes of the current team
        r.on("GET", "musers/invitation/temp-guest/code/list", req -> {
            Store s = server.store();
            return Http.ok(s.where("guestCodes", "teamId", req.session.teamId));
        });
        r.on("GET", "musers/invitation/temp-guest/code/create", req -> {
            Store s = server.store();
            requireRole(s, req, "ROLE_TEAMADMIN", "ROLE_EDITOR");
            JsonObject code = new JsonObject();
            long start = req.queryLong("startDate", Store.now());
            code.addProperty("teamId", req.session.teamId);
            code.addProperty("code", newCode(s));
            code.addProperty("startDate", start);
            // A code is good for one day from its start
            code.addProperty("endDate", start + Store.DAY);
            code.add("joined", new JsonArray());
            return Http.ok(s.insert("guestCodes", code));
        });
        r.on("DELETE", "musers/invitation/temp-guest/code/delete/{id}", req -> {
            Store s = server.store();
            requireRole(s, req, "ROLE_TEAMADMIN", "ROLE_EDITOR");
            s.remove("guestCodes", req.id("id"));
            return Http.done();
        });
        r.on("POST", "musers/invitation/temp-guest/code/use/{code}", req -> {
            Store s = server.store();
            JsonObject code = validCode(s, req.var("code"));
            Store.Team team = s.team((int) Store.num(code, "teamId", 0));
            if (team.members.containsKey(req.session.userId)) {
                throw new Http.Fail(409, "AlreadyMemberException", "Already a member of " + team.name);
            }
            join(s, code, team, s.user(req.session.userId));
            JsonObject reply = new JsonObject();
            reply.addProperty("teamId", team.id);
            return Http.ok(reply);
        });

        // Settings
        r.on("GET", "msettings", req -> {
            JsonObject reply = new JsonObject();
            reply.add("languages", Store.array(server.store().reference, "languages"));
            reply.add("countries", Store.array(server.store().reference, "countries"));
            return Http.ok(reply);
        });
        r.on("POST", "msettings/language/update/{language}", req -> {
            server.store().user(req.session.userId).profile.addProperty("language", req.var("language"));
            return Http.done();
        });
        r.on("GET", "mteamunion/connection", req -> {
            // A team's connection to its team union comes from the seed (reference.teamUnions)
            JsonObject unions = server.store().reference.has("teamUnions") ? server.store().reference.getAsJsonObject("teamUnions") : new JsonObject();
            if (!unions.has(String.valueOf(req.session.teamId))) {
                throw new Http.Fail(404, "NotFoundException", "This team is not connected to a team union");
            }
            return Http.ok(unions.get(String.valueOf(req.session.teamId)));
        });
        r.on("GET", "msettings/secrets", req -> Http.ok(secret(server.store(), req, null)));
        r.on("GET", "msettings/secrets/{secretId}", req -> Http.ok(secret(server.store(), req, req.var("secretId"))));
    }

    private static Http.Reply signUp(Store s, Http req) {
        JsonObject body = req.json();
        String email = Store.str(body, "email");
        String password = Store.str(body, "password");
        if (email == null || !email.contains("@") || password == null || password.isEmpty()) {
            throw new Http.Fail(400, "InvalidDataException", "E-mail and password are required");
        }
        if (s.userByLogin(email) != null) {
            throw new Http.Fail(409, "DuplicateAccountException", "An account with this e-mail exists");
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("username", email);
        profile.addProperty("email", email);
        profile.addProperty("firstName", Store.str(body, "firstName"));
        profile.addProperty("lastName", Store.str(body, "lastName"));
        profile.addProperty("language", Store.str(body, "lang"));
        Store.User u = new Store.User(s.newId(), profile, password);
        s.users.put(u.id, u);
        // Invitations sent to this address before the account existed take effect now
        for (Iterator<JsonObject> it = s.table("invitations").values().iterator(); it.hasNext(); ) {
            JsonObject inv = it.next();
            if (email.equalsIgnoreCase(Store.str(inv, "email"))) {
                Store.Team team = s.teams.get((int) Store.num(inv, "teamId", 0));
                if (team != null) {
                    team.members.putIfAbsent(u.id, Store.str(inv, "role"));
                }
                it.remove();
            }
        }
        return Http.done();
    }

    private static Http.Reply login(Store s, Http req) {
        JsonObject body = req.json();
        // LoginRequest {username, password, deviceId, language}; the username may be the e-mail
        Store.User u = s.userByLogin(Store.str(body, "username"));
        if (u == null || u.password == null || !u.password.equals(Store.str(body, "password"))) {
            throw new Http.Fail(401, "InvalidUsernameOrPasswordException", "Wrong username or password");
        }
        return loginReply(s, req, u);
    }

    /** The login reply (UsernameAndPasswordLogin$Response) with the new token in X-Auth-Token. */
    private static Http.Reply loginReply(Store s, Http req, Store.User u) {
        Store.Session session = s.newSession(u);
        JsonObject o = s.teamReply(session, req.origin());
        // The two questions of the login reply are asked only when the user's record says so
        o.addProperty("needChangePassword", false);
        o.addProperty("showUnsubscribeEmailPopup", false);
        for (String key : new String[]{"username", "email", "imageFilename", "language", "countryIsoCode", "address",
                "needChangePassword", "needChangePasswordReason", "showUnsubscribeEmailPopup", "unsubscribeEmailPopupText"}) {
            if (u.profile.has(key)) {
                o.add(key, u.profile.get(key));
            }
        }
        o.addProperty("id", u.id);
        Http.Reply reply = Http.ok(o);
        reply.headers.put("X-Auth-Token", session.token);
        return reply;
    }

    private static Http.Reply guestSignUp(Store s, Http req) {
        JsonObject code = validCode(s, req.var("code"));
        Store.Team team = s.team((int) Store.num(code, "teamId", 0));
        JsonObject info = req.json();
        String email = Store.str(info, "email");
        if (email == null || !email.contains("@")) {
            throw new Http.Fail(400, "InvalidDataException", "An e-mail address is required");
        }
        Store.User u = s.userByLogin(email);
        if (u == null) {
            JsonObject profile = new JsonObject();
            profile.addProperty("username", email);
            profile.addProperty("email", email);
            profile.addProperty("firstName", Store.str(info, "firstName"));
            profile.addProperty("lastName", Store.str(info, "lastName"));
            profile.addProperty("language", Store.str(info, "lang"));
            // A guest has no password: it comes back through its code
            u = new Store.User(s.newId(), profile, null);
            s.users.put(u.id, u);
        } else if (u.password != null) {
            throw new Http.Fail(409, "DuplicateAccountException", "This e-mail has an account: log in instead");
        }
        if (!team.members.containsKey(u.id)) {
            join(s, code, team, u);
        }
        return loginReply(s, req, u);
    }

    private static void join(Store s, JsonObject code, Store.Team team, Store.User u) {
        team.members.put(u.id, "ROLE_GUEST");
        JsonObject joined = new JsonObject();
        joined.addProperty("id", u.id);
        joined.addProperty("fullName", u.fullName());
        joined.addProperty("joined", Store.now());
        code.getAsJsonArray("joined").add(joined);
    }

    private static JsonObject validCode(Store s, String value) {
        long now = Store.now();
        for (JsonObject code : s.table("guestCodes").values()) {
            if (value.equals(Store.str(code, "code"))) {
                if (now < Store.num(code, "startDate", 0) || now > Store.num(code, "endDate", 0)) {
                    throw new Http.Fail(400, "InvalidDataException", "The guest code is not valid now");
                }
                return code;
            }
        }
        throw new Http.Fail(404, "InvalidDataException", "No such guest code");
    }

    private static String newCode(Store s) {
        while (true) {
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            boolean used = false;
            for (JsonObject c : s.table("guestCodes").values()) {
                used |= code.equals(Store.str(c, "code"));
            }
            if (!used) {
                return code;
            }
        }
    }

    /** Fails unless the session's user has one of the roles in the current team. */
    static void requireRole(Store s, Http req, String... roles) {
        Store.Team team = s.teams.get(req.session.teamId);
        String role = team == null ? null : team.members.get(req.session.userId);
        for (String r : roles) {
            if (r.equals(role)) {
                return;
            }
        }
        throw new Http.Fail(403, "NotHavePermissionException", "Your role in this team does not allow this");
    }

    private static Http.Reply invite(Store s, Http req) {
        requireRole(s, req, "ROLE_TEAMADMIN", "ROLE_EDITOR");
        // MemberInvite {email, role}
        JsonObject inv = req.json();
        Store.Team team = s.team(req.session.teamId);
        String email = Store.str(inv, "email");
        String role = Store.str(inv, "role") == null ? "ROLE_USER" : Store.str(inv, "role");
        if (email == null || !email.contains("@")) {
            throw new Http.Fail(400, "InvalidDataException", "An e-mail address is required");
        }
        Store.User u = s.userByLogin(email);
        if (u != null && team.members.containsKey(u.id)) {
            throw new Http.Fail(409, "AlreadyMemberException", email + " is already a member");
        }
        if (u != null) {
            team.members.put(u.id, role);
        } else {
            JsonObject pending = new JsonObject();
            pending.addProperty("email", email);
            pending.addProperty("role", role);
            pending.addProperty("teamId", team.id);
            s.insert("invitations", pending);
        }
        return Http.done();
    }

    private static Http.Reply deleteUser(Store s, Http req) {
        long id = req.id("feedProfileId");
        if (id != req.session.userId) {
            throw new Http.Fail(403, "NotHavePermissionException", "Only your own account can be deleted");
        }
        s.users.remove(id);
        s.sessions.values().removeIf(x -> x.userId == id);
        for (Store.Team t : s.teams.values()) {
            t.members.remove(id);
        }
        s.follows.keySet().removeIf(k -> k.startsWith(id + ">") || k.endsWith(">" + id));
        s.table("feed").values().removeIf(f -> Store.num(f, "creatorId", 0) == id);
        return Http.done();
    }

    /** SecretsResponse: tokens this server issues, good for an hour; all of them, or the one named. */
    private static JsonObject secret(Store s, Http req, String name) {
        JsonObject o = new JsonObject();
        String token = UUID.randomUUID().toString();
        o.addProperty("token", token);
        for (String key : new String[]{"hereAccessToken", "mapboxAccessToken"}) {
            if (name == null || name.equals(key)) {
                o.addProperty(key, token);
            }
        }
        o.addProperty("expiresIn", 3600);
        o.addProperty("expirationTime", Store.now() + 3600);
        return o;
    }
}
