/*
 * Stand-in for the app's REST server (test support, not app code): a team's dogs (mdogs), calendar
 * events and invitations (mcalendar-events) and hunting reports with their items (mhunts).
 */
package hunting.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class TeamData {

    private TeamData() {
    }

    static void register(Http.Router r, HuntingServer server) {
        // Dogs: a dog belongs to the team it was added in and has an owner among its members
        r.on("GET", "mdogs", req -> Http.ok(Trackers.dogs(server.store(), server.store().where("dogs", "teamId", req.session.teamId), req.session)));
        r.on("GET", "mdogs/{teamId}", req -> {
            Store s = server.store();
            // Team 0 is the apps' "no team" (no team selected): it holds no dogs
            if (req.id("teamId") != 0 && !s.team((int) req.id("teamId")).members.containsKey(req.session.userId)) {
                throw new Http.Fail(403, "NotHavePermissionException", "Not a member of this team");
            }
            return Http.ok(Trackers.dogs(s, s.where("dogs", "teamId", req.id("teamId")), req.session));
        });
        r.on("GET", "mdogs/own", req -> Http.ok(Trackers.dogs(server.store(), server.store().where("dogs", "ownerId", req.session.userId), req.session)));
        r.on("PUT", "mdogs", req -> {
            Store s = server.store();
            JsonObject dog = req.partJson("dog");
            if (Store.str(dog, "name") == null || Store.str(dog, "name").isEmpty()) {
                throw new Http.Fail(400, "InvalidDataException", "A dog needs a name");
            }
            dog.addProperty("teamId", req.session.teamId);
            if (Store.num(dog, "ownerId", 0) == 0) {
                dog.addProperty("ownerId", req.session.userId);
            }
            owner(s, dog);
            MapObjects.photo(s, req, dog);
            return Http.ok(Trackers.dog(s, s.insert("dogs", dog), req.session));
        });
        r.on("POST", "mdogs", req -> {
            Store s = server.store();
            JsonObject fields = req.partJson("dog");
            JsonObject dog = dog(s, req, Store.num(fields, "id", 0));
            fields.remove("teamId");
            s.merge("dogs", Store.num(dog, "id", 0), fields);
            owner(s, dog);
            MapObjects.photo(s, req, dog);
            return Http.ok(Trackers.dog(s, dog, req.session));
        });
        r.on("DELETE", "mdogs/{dogId}", req -> {
            Store s = server.store();
            dog(s, req, req.id("dogId"));
            s.remove("dogs", req.id("dogId"));
            return Http.done();
        });
        r.on("POST", "mdogs/set-owner", req -> {
            Store s = server.store();
            JsonObject body = req.json();
            // DateRangeModel {dogId, ownerId}
            JsonObject dog = dog(s, req, first(body, "dogId"));
            long ownerId = first(body, "ownerId");
            if (!s.team(req.session.teamId).members.containsKey(ownerId)) {
                throw new Http.Fail(400, "InvalidDataException", "The owner must be a team member");
            }
            dog.addProperty("ownerId", ownerId);
            owner(s, dog);
            return Http.done();
        });

        // Calendar
        r.on("GET", "mcalendar-events/list", req -> {
            Store s = server.store();
            long start = req.queryLong("start", Long.MIN_VALUE);
            long end = req.queryLong("end", Long.MAX_VALUE);
            JsonArray list = new JsonArray();
            for (JsonObject e : s.where("calendarEvents", "teamId", req.session.teamId)) {
                // An event is listed when it overlaps [start, end]
                if (Store.num(e, "end", Store.num(e, "start", start)) >= start && Store.num(e, "start", end) <= end) {
                    list.add(event(s, e, req));
                }
            }
            return Http.ok(list);
        });
        r.on("GET", "mcalendar-events/{eventId}", req -> Http.ok(event(server.store(), teamEvent(server.store(), req, req.id("eventId")), req)));
        r.on("POST", "mcalendar-events/create", req -> {
            Store s = server.store();
            JsonObject e = req.json();
            if (Store.str(e, "title") == null || Store.str(e, "title").isEmpty()) {
                throw new Http.Fail(400, "InvalidDataException", "An event needs a title");
            }
            Store.Team team = s.team(req.session.teamId);
            e.addProperty("teamId", team.id);
            e.addProperty("creatorId", req.session.userId);
            e.addProperty("creatorUsername", s.user(req.session.userId).str("username"));
            JsonObject saved = s.insert("calendarEvents", e);
            invitations(s, saved, team);
            for (JsonElement i : saved.getAsJsonArray("invitations")) {
                long user = Store.num(i.getAsJsonObject(), "userId", 0);
                if (user != req.session.userId) {
                    s.count(user, "CALENDAR", team.id);
                }
            }
            post(s, req, "calendarEventId", saved, "calendarEventTitle");
            JsonObject reply = new JsonObject();
            reply.add("id", saved.get("id"));
            return Http.ok(reply);
        });
        r.on("PUT", "mcalendar-events/update", req -> {
            Store s = server.store();
            JsonObject fields = req.json();
            JsonObject e = teamEvent(s, req, Store.num(fields, "id", 0));
            fields.remove("teamId");
            fields.remove("creatorId");
            // The app sends only the invitations it sends again (those with a way of sending):
            // each member keeps its invitation (its id, answer and comment), matched by member
            JsonArray kept = Store.array(e, "invitations");
            for (JsonElement i : Store.array(fields, "invitations")) {
                JsonObject sent = i.getAsJsonObject();
                JsonObject old = null;
                for (JsonElement k : kept) {
                    if (Store.num(k.getAsJsonObject(), "userId", 0) == Store.num(sent, "userId", -1)) {
                        old = k.getAsJsonObject();
                    }
                }
                if (old != null) {
                    old.add("typeSending", sent.get("typeSending"));
                } else {
                    kept.add(sent);
                }
            }
            fields.add("invitations", kept);
            s.merge("calendarEvents", Store.num(e, "id", 0), fields);
            invitations(s, e, s.team(req.session.teamId));
            return Http.done();
        });
        r.on("DELETE", "mcalendar-events/delete/{eventId}", req -> {
            Store s = server.store();
            JsonObject e = teamEvent(s, req, req.id("eventId"));
            if (Store.num(e, "creatorId", 0) != req.session.userId) {
                Accounts.requireRole(s, req, "ROLE_TEAMADMIN", "ROLE_EDITOR");
            }
            s.remove("calendarEvents", req.id("eventId"));
            s.table("feed").values().removeIf(p -> Store.num(p, "calendarEventId", 0) == req.id("eventId"));
            return Http.done();
        });
        r.on("PUT", "mcalendar-events/invitation", req -> {
            Store s = server.store();
            JsonObject body = req.json();
            JsonObject e = teamEvent(s, req, Store.num(body, "eventId", 0));
            // CalendarInvitationRequest {eventId, id (the invitation's), answer, comment}
            long invitationId = first(body, "id");
            for (JsonElement i : e.getAsJsonArray("invitations")) {
                JsonObject inv = i.getAsJsonObject();
                if (Store.num(inv, "id", 0) == invitationId) {
                    if (Store.num(inv, "userId", 0) != req.session.userId && Store.num(e, "creatorId", 0) != req.session.userId) {
                        throw new Http.Fail(403, "NotHavePermissionException", "Not your invitation");
                    }
                    inv.add("answer", body.get("answer"));
                    inv.add("comment", body.get("comment"));
                    return Http.ok(inv);
                }
            }
            throw new Http.Fail(404, "NotFoundException", "No invitation " + invitationId);
        });
        r.on("POST", "mcalendar-events/sms-message", req -> {
            // The text of the invitation SMS, written from EventRequestBody {eventId (0: not saved), event}
            Store s = server.store();
            JsonObject body = req.json();
            JsonObject e = body.has("event") && body.get("event").isJsonObject() ? body.getAsJsonObject("event") : new JsonObject();
            if (Store.num(body, "eventId", 0) != 0) {
                e = teamEvent(s, req, Store.num(body, "eventId", 0));
            }
            String text = Store.str(e, "title") + " (" + s.team(req.session.teamId).name + ")"
                    + (Store.str(e, "misc") == null ? "" : ": " + Store.str(e, "misc"));
            JsonObject reply = new JsonObject();
            reply.addProperty("message", text);
            return Http.ok(reply);
        });

        // Hunting reports
        r.on("GET", "mhunts/animals", req -> Http.ok(Store.array(server.store().reference, "animals")));
        r.on("GET", "mhunts/types", req -> Http.ok(Store.array(server.store().reference, "huntTypes")));
        r.on("GET", "mhunts/today", req -> {
            Store s = server.store();
            long from = Store.dayStart(Store.now());
            JsonArray list = new JsonArray();
            for (JsonObject h : s.where("hunts", "teamId", req.session.teamId)) {
                long start = Store.num(h, "startDate", Store.num(h, "created", 0));
                if (start >= from && start < from + Store.DAY) {
                    list.add(report(s, h));
                }
            }
            return Http.ok(list);
        });
        r.on("GET", "mhunts", req -> {
            // Newest first from offset start, at most pageSize, grouped by year of startDate
            Store s = server.store();
            List<JsonObject> hunts = new ArrayList<>(s.where("hunts", "teamId", req.session.teamId));
            Collections.reverse(hunts);
            int from = (int) Math.min(hunts.size(), req.queryLong("start", 0));
            int to = (int) Math.min(hunts.size(), from + req.queryLong("pageSize", hunts.size()));
            Map<Integer, JsonArray> years = new TreeMap<>(Collections.reverseOrder());
            for (JsonObject h : hunts.subList(from, to)) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(Store.num(h, "startDate", Store.num(h, "created", 0)) * 1000);
                years.computeIfAbsent(c.get(Calendar.YEAR), y -> new JsonArray()).add(report(s, h));
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, JsonArray> y : years.entrySet()) {
                JsonObject year = new JsonObject();
                year.addProperty("year", y.getKey());
                year.addProperty("seasonTitle", String.valueOf(y.getKey()));
                year.add("huntList", y.getValue());
                list.add(year);
            }
            return Http.ok(list);
        });
        r.on("GET", "mhunts/{reportId}", req -> Http.ok(report(server.store(), hunt(server.store(), req, req.id("reportId")))));
        r.on("POST", "mhunts/create", req -> {
            // HuntReportRequest {report: EHHuntingReport, items: [EHHuntingReportItem]}
            Store s = server.store();
            JsonObject body = req.json();
            JsonObject h = reportFields(body);
            h.addProperty("teamId", req.session.teamId);
            h.addProperty("creatorId", req.session.userId);
            h.addProperty("created", Store.now());
            JsonObject saved = s.insert("hunts", h);
            addItems(s, saved, body);
            post(s, req, "huntReportId", saved, "huntReportName");
            JsonObject reply = new JsonObject();
            reply.add("id", saved.get("id"));
            return Http.ok(reply);
        });
        r.on("PUT", "mhunts/update", req -> {
            Store s = server.store();
            JsonObject body = req.json();
            JsonObject fields = reportFields(body);
            JsonObject h = hunt(s, req, Store.num(fields, "id", 0));
            fields.remove("teamId");
            s.merge("hunts", Store.num(h, "id", 0), fields);
            addItems(s, h, body);
            return Http.done();
        });
        r.on("DELETE", "mhunts/delete/{reportId}", req -> {
            Store s = server.store();
            hunt(s, req, req.id("reportId"));
            s.remove("hunts", req.id("reportId"));
            s.table("huntItems").values().removeIf(i -> Store.num(i, "reportId", 0) == req.id("reportId"));
            s.table("feed").values().removeIf(p -> Store.num(p, "huntReportId", 0) == req.id("reportId"));
            return Http.done();
        });
        r.on("POST", "mhunts/{reportId}/activity/create", req -> {
            Store s = server.store();
            hunt(s, req, req.id("reportId"));
            // HuntActivity {item: EHHuntingReportItem} in the "body" part, the photo in "file"
            JsonObject item = item(req.partJson("body"));
            item.addProperty("reportId", req.id("reportId"));
            MapObjects.photo(s, req, item);
            return Http.ok(wrapper(s.insert("huntItems", item)));
        });
        r.on("PUT", "mhunts/{reportId}/activity/update", req -> {
            Store s = server.store();
            hunt(s, req, req.id("reportId"));
            JsonObject fields = item(req.partJson("body"));
            JsonObject item = item(s, req.id("reportId"), Store.num(fields, "id", 0));
            fields.remove("reportId");
            s.merge("huntItems", Store.num(item, "id", 0), fields);
            MapObjects.photo(s, req, item);
            return Http.ok(wrapper(item));
        });
        r.on("DELETE", "mhunts/{reportId}/activity/delete/{reportItemId}", req -> {
            Store s = server.store();
            hunt(s, req, req.id("reportId"));
            item(s, req.id("reportId"), req.id("reportItemId"));
            s.remove("huntItems", req.id("reportItemId"));
            return Http.done();
        });
        r.on("GET", "mhunts/{reportId}/activity/{reportItemId}", req -> {
            hunt(server.store(), req, req.id("reportId"));
            return Http.ok(item(server.store(), req.id("reportId"), req.id("reportItemId")));
        });
    }

    private static long first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (Store.num(o, k, 0) != 0) {
                return Store.num(o, k, 0);
            }
        }
        throw new Http.Fail(400, "InvalidDataException", "Missing " + keys[0]);
    }

    /** The item of a HuntActivity body. */
    private static JsonObject item(JsonObject body) {
        if (!body.has("item") || !body.get("item").isJsonObject()) {
            throw new Http.Fail(400, "InvalidDataException", "An activity needs an item");
        }
        return body.getAsJsonObject("item").deepCopy();
    }

    /**
     * The report of a HuntReportRequest as stored: its items go to their own table, and the
     * intended animals, which EHHuntingReport sends as the JSON text huntIntendedString, are kept
     * as the huntIntended array the app reads back.
     */
    private static JsonObject reportFields(JsonObject body) {
        if (!body.has("report") || !body.get("report").isJsonObject()) {
            throw new Http.Fail(400, "InvalidDataException", "A report is required");
        }
        JsonObject h = body.getAsJsonObject("report").deepCopy();
        h.remove("huntItems");
        String intended = Store.str(h, "huntIntendedString");
        if (intended != null) {
            h.add("huntIntended", com.google.gson.JsonParser.parseString(intended));
        } else if (!h.has("huntIntended")) {
            h.add("huntIntended", new JsonArray());
        }
        return h;
    }

    /** Keeps the request's new items (and the report's own ones) under the report, as sent. */
    private static void addItems(Store s, JsonObject h, JsonObject body) {
        JsonArray items = Store.array(body, "items").deepCopy();
        JsonObject report = body.getAsJsonObject("report");
        items.addAll(Store.array(report, "huntItems"));
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            item.add("reportId", h.get("id"));
            JsonObject stored = s.table("huntItems").get(Store.num(item, "id", 0));
            if (stored != null && Store.num(stored, "reportId", 0) == Store.num(h, "id", 0)) {
                s.merge("huntItems", Store.num(item, "id", 0), item);
            } else {
                s.insert("huntItems", item);
            }
        }
    }

    private static JsonObject dog(Store s, Http req, long id) {
        JsonObject dog = s.get("dogs", id);
        if (Store.num(dog, "ownerId", 0) != req.session.userId) {
            MapObjects.teamOnly(req, dog);
        }
        return dog;
    }

    private static void owner(Store s, JsonObject dog) {
        Store.User u = s.users.get(Store.num(dog, "ownerId", 0));
        dog.addProperty("ownerName", u == null ? null : u.fullName());
    }

    private static JsonObject teamEvent(Store s, Http req, long id) {
        JsonObject e = s.get("calendarEvents", id);
        MapObjects.teamOnly(req, e);
        return e;
    }

    /** Gives every invitation an id and a name; with none sent, every member is invited. */
    private static void invitations(Store s, JsonObject e, Store.Team team) {
        JsonArray list = e.has("invitations") && e.get("invitations").isJsonArray() ? e.getAsJsonArray("invitations") : new JsonArray();
        if (list.size() == 0) {
            for (Long member : team.members.keySet()) {
                JsonObject inv = new JsonObject();
                inv.addProperty("userId", member);
                list.add(inv);
            }
        }
        for (JsonElement i : list) {
            JsonObject inv = i.getAsJsonObject();
            if (Store.num(inv, "id", 0) == 0) {
                inv.addProperty("id", s.newId());
            }
            inv.add("eventId", e.get("id"));
            Store.User u = s.users.get(Store.num(inv, "userId", 0));
            if (u != null) {
                inv.addProperty("fullName", u.fullName());
                inv.addProperty("imageFilename", u.str("imageFilename"));
            }
        }
        e.add("invitations", list);
    }

    /** The event with its answer counts and whether the viewer may answer. */
    static JsonObject event(Store s, JsonObject e, Http req) {
        JsonObject o = e.deepCopy();
        int yes = 0, no = 0, maybe = 0, none = 0;
        boolean invited = false;
        for (JsonElement i : Store.array(e, "invitations")) {
            String answer = Store.str(i.getAsJsonObject(), "answer");
            invited |= Store.num(i.getAsJsonObject(), "userId", 0) == req.session.userId;
            if ("YES".equals(answer)) {
                yes++;
            } else if ("NO".equals(answer)) {
                no++;
            } else if ("MAYBE".equals(answer)) {
                maybe++;
            } else {
                none++;
            }
        }
        o.addProperty("countYes", yes);
        o.addProperty("countNo", no);
        o.addProperty("countMayBe", maybe);
        o.addProperty("countNoAnswer", none);
        o.addProperty("canAnswer", invited);
        return o;
    }

    /** A team feed post that links a new event or report (FeedEntry.calendarEventId, huntReportId). */
    private static void post(Store s, Http req, String link, JsonObject target, String titleField) {
        JsonObject post = new JsonObject();
        post.addProperty("creatorId", req.session.userId);
        post.addProperty("teamId", req.session.teamId);
        post.addProperty("teamName", s.team(req.session.teamId).name);
        post.addProperty("availableForFollowers", false);
        post.add(link, target.get("id"));
        post.addProperty(titleField, Store.str(target, "title"));
        post.addProperty("created", Store.now());
        post.addProperty("updated", Store.now());
        Feed.announce(s, s.insert("feed", post), req.session.userId);
    }

    private static JsonObject hunt(Store s, Http req, long id) {
        JsonObject h = s.get("hunts", id);
        MapObjects.teamOnly(req, h);
        return h;
    }

    private static JsonObject item(Store s, long reportId, long id) {
        JsonObject item = s.get("huntItems", id);
        if (Store.num(item, "reportId", 0) != reportId) {
            throw new Http.Fail(404, "NotFoundException", "Item " + id + " is not in report " + reportId);
        }
        return item;
    }

    /** EHHuntingReport with its huntItems; the hunters and dogs sent with it carry its id. */
    private static JsonObject report(Store s, JsonObject h) {
        JsonObject o = h.deepCopy();
        o.add("huntItems", MapObjects.array(s.where("huntItems", "reportId", Store.num(h, "id", 0))));
        for (String list : new String[]{"hunters", "dogs"}) {
            for (JsonElement e : Store.array(o, list)) {
                e.getAsJsonObject().add("reportId", h.get("id"));
            }
        }
        return o;
    }

    private static JsonObject wrapper(JsonObject item) {
        JsonObject o = new JsonObject();
        o.add("id", item.get("id"));
        o.add("item", item);
        return o;
    }
}
