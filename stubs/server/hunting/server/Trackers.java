/*
 * Stand-in for the app's REST server (test support, not app code): dog trackers (mtrackers), Garmin
 * handhelds (mgarmin) and the tracker settings of the map (msettings/etrack...).
 */
package hunting.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Trackers {

    private Trackers() {
    }

    static void register(Http.Router r, HuntingServer server) {
        r.on("GET", "mtrackers", req -> Http.ok(trackers(server.store(), server.store().where("trackers", "ownerId", req.session.userId))));
        r.on("GET", "mtrackers/template-for-creation", req -> {
            Store s = server.store();
            JsonObject template = new JsonObject();
            template.addProperty("name", "");
            template.add("teams", teams(s, req.session.userId, new JsonArray()));
            return Http.ok(tracker(s, template));
        });
        r.on("GET", "mtrackers/list-by-handheld/{handheldId}", req -> {
            Store s = server.store();
            own(s, req, "garminUnits", req.id("handheldId"));
            return Http.ok(trackers(s, s.where("trackers", "garminUnitId", req.id("handheldId"))));
        });
        r.on("GET", "mtrackers/device-number-by-device-id/{deviceId}", req -> {
            // Known devices: the seed's device list and the trackers saved here
            Store s = server.store();
            String deviceId = req.var("deviceId");
            JsonObject reply = new JsonObject();
            for (JsonElement e : Store.array(s.reference, "devices")) {
                if (deviceId.equals(Store.str(e.getAsJsonObject(), "deviceId"))) {
                    reply.add("deviceNumber", e.getAsJsonObject().get("deviceNumber"));
                }
            }
            for (JsonObject t : s.table("trackers").values()) {
                if (deviceId.equals(Store.str(t, "deviceId"))) {
                    throw new Http.Fail(409, "InvalidDataException", "Device " + deviceId + " is already registered");
                }
            }
            if (!reply.has("deviceNumber")) {
                throw new Http.Fail(404, "InvalidDataException", "Unknown device " + deviceId);
            }
            return Http.ok(reply);
        });
        r.on("POST", "mtrackers", req -> {
            Store s = server.store();
            JsonObject t = req.json();
            if (Store.str(t, "deviceId") == null && Store.num(t, "garminUnitId", 0) == 0) {
                throw new Http.Fail(400, "InvalidDataException", "A tracker needs a device id or a Garmin unit");
            }
            t.addProperty("ownerId", req.session.userId);
            t.add("teams", teams(s, req.session.userId, Store.array(t, "teams")));
            t.addProperty("lastUpdate", Store.now());
            return Http.ok(tracker(s, s.insert("trackers", t)));
        });
        r.on("PUT", "mtrackers", req -> {
            Store s = server.store();
            JsonObject fields = req.json();
            JsonObject t = own(s, req, "trackers", Store.num(fields, "id", 0));
            fields.remove("ownerId");
            s.merge("trackers", Store.num(t, "id", 0), fields);
            t.add("teams", teams(s, req.session.userId, Store.array(t, "teams")));
            t.addProperty("lastUpdate", Store.now());
            return Http.ok(tracker(s, t));
        });
        r.on("DELETE", "mtrackers/delete/{id}", req -> {
            Store s = server.store();
            own(s, req, "trackers", req.id("id"));
            s.remove("trackers", req.id("id"));
            return Http.done();
        });
        // TrackerColorRequest {deviceId, trackColor}, BarkIndicatorRequest {deviceId, barkIndicator}
        r.on("POST", "mtrackers/set-track-color", req -> {
            JsonObject body = req.json();
            ownDevice(server.store(), req, Store.str(body, "deviceId")).add("trackColor", body.get("trackColor"));
            return Http.done();
        });
        r.on("POST", "mtrackers/set-bark-indicator", req -> {
            JsonObject body = req.json();
            ownDevice(server.store(), req, Store.str(body, "deviceId")).add("barkIndicator", body.get("barkIndicator"));
            return Http.done();
        });
        r.on("POST", "mtrackers/visibility/{trackerId}", req -> {
            Store s = server.store();
            JsonObject t = own(s, req, "trackers", req.id("trackerId"));
            // TrackerVisibilityRequest {teamId, dogId, visible: "true"|"false"}
            JsonObject body = req.json();
            for (JsonElement e : t.getAsJsonArray("teams")) {
                JsonObject team = e.getAsJsonObject();
                if (Store.num(team, "teamId", 0) == Store.num(body, "teamId", -1)) {
                    team.add("dogId", body.get("dogId"));
                    team.addProperty("selected", "true".equals(Store.str(body, "visible")));
                    return Http.done();
                }
            }
            throw new Http.Fail(404, "NotFoundTeamException", "Not one of your teams");
        });

        // Garmin handhelds
        r.on("GET", "mgarmin/garmin-units", req -> {
            Store s = server.store();
            JsonArray list = new JsonArray();
            s.where("garminUnits", "ownerId", req.session.userId).forEach(u -> list.add(unit(s, u)));
            return Http.ok(list);
        });
        // GarminDeviceModel {type (GarminDeviceType name), translation}
        r.on("GET", "mgarmin/device-models", req -> Http.ok(Store.array(server.store().reference, "garminDeviceModels")));
        r.on("POST", "mgarmin/garmin-units", req -> {
            // GarminDeviceRequest {deviceNumber, deviceModel, name, keepConnectionOpen}
            JsonObject unit = req.json();
            unit.addProperty("ownerId", req.session.userId);
            return Http.ok(unit(server.store(), server.store().insert("garminUnits", unit)));
        });
        r.on("PUT", "mgarmin/garmin-units", req -> {
            Store s = server.store();
            JsonObject fields = req.json();
            own(s, req, "garminUnits", Store.num(fields, "id", 0));
            fields.remove("ownerId");
            s.merge("garminUnits", Store.num(fields, "id", 0), fields);
            return Http.done();
        });
        r.on("DELETE", "mgarmin/garmin-units/{id}", req -> {
            Store s = server.store();
            own(s, req, "garminUnits", req.id("id"));
            s.remove("garminUnits", req.id("id"));
            // The dog trackers paired with the handheld go with it
            s.table("trackers").values().removeIf(t -> Store.num(t, "garminUnitId", 0) == req.id("id"));
            return Http.done();
        });

        // The trackers shown on the current team's map, with their settings
        r.on("GET", "msettings/etracks", req -> {
            Store s = server.store();
            JsonArray list = new JsonArray();
            for (JsonObject t : s.table("trackers").values()) {
                if (Store.num(t, "ownerId", 0) == req.session.userId || visibleTo(t, req.session.teamId)) {
                    list.add(status(t, req.session));
                }
            }
            return Http.ok(list);
        });
        r.on("GET", "msettings/etrack/{deviceId}", req -> {
            JsonObject t = byDevice(server.store(), req.var("deviceId"));
            if (Store.num(t, "ownerId", 0) != req.session.userId && !visibleTo(t, req.session.teamId)) {
                throw new Http.Fail(403, "NotHavePermissionException", "This tracker is not shared with your team");
            }
            return Http.ok(status(t, req.session));
        });
        r.on("POST", "msettings/etrack/visible/{deviceId}/{teamId}", req -> {
            JsonObject t = ownDevice(server.store(), req, req.var("deviceId"));
            for (JsonElement e : Store.array(t, "teams")) {
                JsonObject team = e.getAsJsonObject();
                if (Store.num(team, "teamId", 0) == req.id("teamId")) {
                    team.addProperty("selected", !(team.has("selected") && team.get("selected").getAsBoolean()));
                    return Http.done();
                }
            }
            throw new Http.Fail(404, "NotFoundTeamException", "Not one of your teams");
        });
        r.on("POST", "msettings/etrack/shutdown/{deviceId}", req -> {
            ownDevice(server.store(), req, req.var("deviceId")).addProperty("isTurnedOn", false);
            return Http.done();
        });
        r.on("POST", "msettings/etrack/restart/{deviceId}", req -> {
            JsonObject t = ownDevice(server.store(), req, req.var("deviceId"));
            t.addProperty("isTurnedOn", true);
            t.addProperty("lastUpdate", Store.now());
            return Http.done();
        });
        r.on("POST", "msettings/etrack/transmission-interval/{deviceId}/{interval}", req -> {
            ownDevice(server.store(), req, req.var("deviceId")).addProperty("transmissionInterval", req.id("interval"));
            return Http.done();
        });
    }

    private static JsonObject own(Store s, Http req, String table, long id) {
        JsonObject o = s.get(table, id);
        if (Store.num(o, "ownerId", 0) != req.session.userId) {
            throw new Http.Fail(403, "NotHavePermissionException", "Not your device");
        }
        return o;
    }

    private static JsonObject byDevice(Store s, String deviceId) {
        for (JsonObject t : s.table("trackers").values()) {
            if (deviceId.equals(Store.str(t, "deviceId"))) {
                return t;
            }
        }
        throw new Http.Fail(404, "NotFoundException", "No tracker with device " + deviceId);
    }

    private static JsonObject ownDevice(Store s, Http req, String deviceId) {
        if (deviceId == null) {
            throw new Http.Fail(400, "InvalidDataException", "A device id is required");
        }
        return own(s, req, "trackers", Store.num(byDevice(s, deviceId), "id", 0));
    }

    /** One visibility entry per team of the owner, keeping what was sent for each. */
    static JsonArray teams(Store s, long ownerId, JsonArray sent) {
        JsonArray list = new JsonArray();
        for (Store.Team team : s.teamsOf(ownerId)) {
            JsonObject entry = null;
            for (JsonElement e : sent) {
                if (Store.num(e.getAsJsonObject(), "teamId", 0) == team.id) {
                    entry = e.getAsJsonObject();
                }
            }
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("teamId", team.id);
                entry.addProperty("selected", false);
            }
            entry.addProperty("teamName", team.name);
            list.add(entry);
        }
        return list;
    }

    private static boolean visibleTo(JsonObject t, int teamId) {
        for (JsonElement e : Store.array(t, "teams")) {
            JsonObject team = e.getAsJsonObject();
            if (Store.num(team, "teamId", 0) == teamId && team.has("selected") && team.get("selected").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** EHTracker: a tracker's settings and state as the map reads them. */
    private static JsonObject status(JsonObject t, Store.Session session) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "deviceId", "deviceNumber", "deviceModel", "type", "trackColor", "barkIndicator", "transmissionInterval"}) {
            if (t.has(key)) {
                o.add(key, t.get(key));
            }
        }
        o.addProperty("isTurnedOn", !t.has("isTurnedOn") || t.get("isTurnedOn").getAsBoolean());
        o.addProperty("isCallable", flag(t, "isCallable"));
        o.addProperty("isSMSable", flag(t, "isSMSable"));
        o.addProperty("isVisibleForCurrentTeam", visibleTo(t, session.teamId));
        // Following a tracker is the map's own state (BooleanTextItem); the server knows of none
        o.addProperty("isFollowed", false);
        // TeamVisibility {teamId (text), name, visible} per team of the owner
        JsonArray teams = new JsonArray();
        for (JsonElement e : Store.array(t, "teams")) {
            JsonObject v = new JsonObject();
            v.addProperty("teamId", String.valueOf(Store.num(e.getAsJsonObject(), "teamId", 0)));
            v.add("name", e.getAsJsonObject().get("teamName"));
            v.addProperty("visible", flag(e.getAsJsonObject(), "selected"));
            teams.add(v);
        }
        o.add("isVisibleForTeams", teams);
        return o;
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static JsonArray trackers(Store s, List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(t -> a.add(tracker(s, t)));
        return a;
    }

    /**
     * ETracker as the app reads it: per team its name, the dog wearing it (dogName) and the team's
     * dogs it may be put on (availableDogs {id, name}); a Garmin tracker names its unit.
     */
    static JsonObject tracker(Store s, JsonObject t) {
        JsonObject o = t.deepCopy();
        for (JsonElement e : Store.array(o, "teams")) {
            JsonObject team = e.getAsJsonObject();
            JsonArray dogs = new JsonArray();
            team.remove("dogName");
            for (JsonObject dog : s.where("dogs", "teamId", Store.num(team, "teamId", 0))) {
                JsonObject d = new JsonObject();
                d.add("id", dog.get("id"));
                d.add("name", dog.get("name"));
                dogs.add(d);
                if (Store.num(dog, "id", 0) == Store.num(team, "dogId", -1)) {
                    team.add("dogName", dog.get("name"));
                }
            }
            team.add("availableDogs", dogs);
        }
        JsonObject unit = s.table("garminUnits").get(Store.num(t, "garminUnitId", 0));
        if (unit != null) {
            o.add("garminUnitName", unit.get("name"));
            o.add("garminUnitDeviceNumber", unit.get("deviceNumber"));
        }
        return o;
    }

    /** GarminDevice: the unit as sent, its model's label, its collars (trackers) and an LTE unit's tracker name. */
    private static JsonObject unit(Store s, JsonObject u) {
        JsonObject o = u.deepCopy();
        for (JsonElement m : Store.array(s.reference, "garminDeviceModels")) {
            if (String.valueOf(Store.str(u, "deviceModel")).equals(Store.str(m.getAsJsonObject(), "type"))) {
                o.add("deviceModelLabel", m.getAsJsonObject().get("translation"));
            }
        }
        List<JsonObject> collars = s.where("trackers", "garminUnitId", Store.num(u, "id", 0));
        o.addProperty("numCollars", collars.size());
        o.add("trackers", trackers(s, collars));
        if (!collars.isEmpty()) {
            o.add("trackerName", collars.get(0).get("name"));
        }
        return o;
    }

    /** The tracker wearing the dog in the dog's team, if any: its id, device and colour go on the dog (EHDog). */
    static JsonObject dog(Store s, JsonObject dog, Store.Session session) {
        JsonObject o = dog.deepCopy();
        for (JsonObject t : s.table("trackers").values()) {
            for (JsonElement e : Store.array(t, "teams")) {
                JsonObject team = e.getAsJsonObject();
                if (Store.num(team, "teamId", 0) == Store.num(dog, "teamId", -1) && Store.num(team, "dogId", 0) == Store.num(dog, "id", -1)) {
                    o.add("deviceId", t.get("deviceId"));
                    o.add("trackerId", t.get("id"));
                    o.add("trackColor", t.get("trackColor"));
                    o.add("tracker", status(t, session));
                }
            }
        }
        return o;
    }

    static JsonArray dogs(Store s, List<JsonObject> list, Store.Session session) {
        JsonArray a = new JsonArray();
        list.forEach(d -> a.add(dog(s, d, session)));
        return a;
    }

    /**
     * EHDogPosition: the latest reported position of each tracker shown on the team's map that a
     * team dog wears (trackers report to the server themselves: HuntingServer.addTrackerPosition).
     */
    static JsonArray dogPositions(Store s, int teamId) {
        JsonArray list = new JsonArray();
        for (JsonObject t : s.table("trackers").values()) {
            for (JsonElement e : Store.array(t, "teams")) {
                JsonObject team = e.getAsJsonObject();
                JsonObject dog = s.table("dogs").get(Store.num(team, "dogId", 0));
                if (Store.num(team, "teamId", 0) != teamId || !flag(team, "selected") || dog == null) {
                    continue;
                }
                JsonObject latest = null;
                for (JsonObject p : s.table("trackerPositions").values()) {
                    if (p.get("deviceId").getAsString().equals(Store.str(t, "deviceId"))) {
                        latest = p;
                    }
                }
                if (latest != null) {
                    JsonObject o = latest.deepCopy();
                    o.add("dogId", dog.get("id"));
                    o.add("dogName", dog.get("name"));
                    o.add("trackerId", t.get("id"));
                    o.add("trackColor", t.get("trackColor"));
                    list.add(o);
                }
            }
        }
        return list;
    }
}
