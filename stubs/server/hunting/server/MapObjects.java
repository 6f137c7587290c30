/*
 * Stand-in for the app's REST server (test support, not app code): the team map (mmap/...): stands,
 * symbols and their photos, game cameras, the map list and settings; positions, the activity
 * poll and the team chat (positions, activity, mchatmessages).
 */
package hunting.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MapObjects {

    /** The map layers only the web editor makes; they come from the seed, per team. */
    private static final String[] SEEDED_LAYERS = {"areas", "arrows", "borders", "circles", "gameAreas",
            "labels", "lines", "rectangles", "gameCameras", "layers"};

    private MapObjects() {
    }

    static void register(Http.Router r, HuntingServer server) {
        mapObject(r, server, "huntstand", "stand", "stands");
        mapObject(r, server, "huntsymbol", "symbol", "symbols");
        r.on("GET", "mmap/list", req -> {
            Store s = server.store();
            JsonObject seeded = teamMap(s, req.session.teamId);
            JsonObject list = new JsonObject();
            for (String layer : SEEDED_LAYERS) {
                JsonArray objects = Store.array(seeded, layer).deepCopy();
                objects.forEach(o -> o.getAsJsonObject().addProperty("teamId", req.session.teamId));
                list.add(layer, objects);
            }
            list.add("stands", array(s.where("stands", "teamId", req.session.teamId)));
            list.add("symbols", array(s.where("symbols", "teamId", req.session.teamId)));
            list.add("mapSettings", seeded.has("mapSettings") ? seeded.get("mapSettings") : new JsonObject());
            list.add("enums", s.reference.has("enums") ? s.reference.get("enums") : new JsonObject());
            return Http.ok(list);
        });
        r.on("GET", "mmap/settings", req -> {
            JsonObject config = server.store().reference.has("mapConfig")
                    ? server.store().reference.getAsJsonObject("mapConfig").deepCopy() : new JsonObject();
            for (String key : new String[]{"mapboxStyleUrl", "norrlandMapboxStyleUrl"}) {
                // a style this server keeps (seed: mapStyles) is named by its address here
                if (config.has(key) && !config.get(key).getAsString().contains("://")) {
                    config.addProperty(key, req.origin() + "/" + config.get(key).getAsString());
                }
            }
            config.addProperty("id", 1);
            return Http.ok(config);
        });
        r.on("GET", "mmap/game-camera-info/{gameCameraId}", req -> {
            // GameCameraInfo: counts and the newest photo as LatestImage {url, takenAt}
            Store s = server.store();
            JsonObject camera = camera(s, req);
            List<JsonObject> photos = s.where("cameraImages", "cameraId", Store.num(camera, "id", 0));
            long today = Store.dayStart(Store.now());
            JsonObject info = new JsonObject();
            info.addProperty("id", Store.num(camera, "id", 0));
            info.addProperty("name", Store.str(camera, "name"));
            info.addProperty("totalImages", photos.size());
            info.addProperty("imagesToday", photos.stream().filter(p -> Store.num(p, "takenAt", 0) >= today).count());
            JsonObject latest = null;
            if (!photos.isEmpty()) {
                JsonObject p = cameraPhoto(photos.get(photos.size() - 1), req);
                latest = new JsonObject();
                latest.add("url", p.get("imageUrl"));
                latest.add("takenAt", p.get("takenAt"));
            }
            info.add("latestImage", latest);
            return Http.ok(info);
        });
        r.on("GET", "mmap/game-camera-images/{gameCameraId}", req -> {
            // Newest first, older than currentImageId when it is positive, pageSize photos
            // grouped by day: GameCameraImage {date (day start), photos: [CameraPhoto]}
            Store s = server.store();
            List<JsonObject> photos = s.where("cameraImages", "cameraId", Store.num(camera(s, req), "id", 0));
            long before = req.queryLong("currentImageId", -1);
            long size = req.queryLong("pageSize", Long.MAX_VALUE);
            Map<Long, JsonArray> days = new LinkedHashMap<>();
            int count = 0;
            for (int i = photos.size() - 1; i >= 0 && count < size; i--) {
                JsonObject p = photos.get(i);
                if (before <= 0 || Store.num(p, "id", 0) < before) {
                    days.computeIfAbsent(Store.dayStart(Store.num(p, "takenAt", 0)), d -> new JsonArray()).add(cameraPhoto(p, req));
                    count++;
                }
            }
            JsonArray page = new JsonArray();
            for (Map.Entry<Long, JsonArray> d : days.entrySet()) {
                JsonObject day = new JsonObject();
                day.addProperty("date", d.getKey());
                day.add("photos", d.getValue());
                page.add(day);
            }
            return Http.ok(page);
        });

        // Positions and the activity poll
        r.on("POST", "positions", req -> {
            position(server.store(), req, req.json());
            return Http.done();
        });
        r.on("POST", "positions/add-multiple", req -> {
            JsonElement body = req.jsonElement();
            if (body == null || !body.isJsonArray()) {
                throw new Http.Fail(400, "InvalidDataException", "A list of positions is required");
            }
            for (JsonElement e : body.getAsJsonArray()) {
                position(server.store(), req, e.getAsJsonObject());
            }
            return Http.done();
        });
        r.on("GET", "activity", req -> {
            Store s = server.store();
            Store.Team team = s.teams.get(req.session.teamId);
            JsonObject reply = new JsonObject();
            JsonArray positions = new JsonArray();
            if (team != null) {
                for (Long member : team.members.keySet()) {
                    JsonObject latest = null;
                    for (JsonObject p : s.where("positions", "userId", member)) {
                        if (Store.num(p, "teamId", 0) == team.id) {
                            latest = p;
                        }
                    }
                    if (latest != null) {
                        positions.add(latest);
                    }
                }
            }
            reply.add("userPositions", positions);
            reply.add("chatMessages", array(s.where("chatMessages", "teamId", req.session.teamId)));
            reply.add("dogPositions", Trackers.dogPositions(s, req.session.teamId));
            return Http.ok(reply);
        });
        r.on("POST", "mchatmessages", req -> {
            Store s = server.store();
            Store.User u = s.user(req.session.userId);
            JsonObject m = req.json();
            m.addProperty("teamId", req.session.teamId);
            m.addProperty("userId", u.id);
            m.addProperty("username", u.str("username"));
            m.addProperty("firstName", u.str("firstName"));
            m.addProperty("lastName", u.str("lastName"));
            s.insert("chatMessages", m);
            Store.Team team = s.team(req.session.teamId);
            for (Long member : team.members.keySet()) {
                if (member != u.id) {
                    s.count(member, "CHAT", team.id);
                }
            }
            return Http.done();
        });
        r.on("DELETE", "mchatmessages/delete/{id}", req -> {
            Store s = server.store();
            // A map note (a message with isNotification) may be removed by any member but a guest
            JsonObject m = s.get("chatMessages", req.id("id"));
            MapObjects.teamOnly(req, m);
            if (Store.num(m, "userId", 0) != req.session.userId) {
                Accounts.requireRole(s, req, "ROLE_TEAMADMIN", "ROLE_EDITOR", "ROLE_USER");
            }
            s.remove("chatMessages", req.id("id"));
            return Http.done();
        });
    }

    /** create, update and delete of a team map object sent as multipart: JSON part plus image. */
    private static void mapObject(Http.Router r, HuntingServer server, String path, String part, String table) {
        r.on("POST", "mmap/" + path + "/create", req -> {
            Store s = server.store();
            Accounts.requireRole(s, req, "ROLE_TEAMADMIN", "ROLE_EDITOR", "ROLE_USER");
            JsonObject o = req.partJson(part);
            dropImage(o);
            o.addProperty("teamId", req.session.teamId);
            o.addProperty("creatorId", req.session.userId);
            photo(s, req, o);
            return Http.ok(s.insert(table, o));
        });
        r.on("PUT", "mmap/" + path + "/update/{id}", req -> {
            Store s = server.store();
            JsonObject o = s.get(table, req.id("id"));
            teamOnly(req, o);
            JsonObject fields = req.partJson(part);
            fields.remove("teamId");
            boolean drop = dropImage(fields);
            s.merge(table, req.id("id"), fields);
            if (drop) {
                o.remove("imageFilename");
            }
            photo(s, req, o);
            return Http.ok(o);
        });
        r.on("DELETE", "mmap/" + path + "/delete/{id}", req -> {
            Store s = server.store();
            teamOnly(req, s.get(table, req.id("id")));
            s.remove(table, req.id("id"));
            return Http.done();
        });
    }

    /**
     * Takes the request flags off a stand or symbol: EHStand.Request.deleteImage and
     * EHSymbol.Request.imageChanged both drop the stored photo (a new upload then replaces it).
     */
    private static boolean dropImage(JsonObject o) {
        boolean drop = false;
        for (String flag : new String[]{"deleteImage", "imageChanged"}) {
            JsonElement e = o.remove(flag);
            drop |= e != null && !e.isJsonNull() && e.getAsBoolean();
        }
        return drop;
    }

    /** CameraPhoto: a game-camera photo with its file-server URLs; takenAt in seconds. */
    private static JsonObject cameraPhoto(JsonObject p, Http req) {
        String base = req.origin() + "/files/" + Store.num(p, "teamId", 0) + "/";
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.addProperty("imageUrl", base + Store.str(p, "imageFilename"));
        o.addProperty("thumbnailUrl", base + "thumb_" + Store.str(p, "imageFilename"));
        o.add("description", p.get("description"));
        o.add("takenAt", p.get("takenAt"));
        return o;
    }

    /** An uploaded photo goes to the team's folder of the file server (AppUtils.buildOwnFileUrl). */
    static void photo(Store s, Http req, JsonObject o) {
        List<Http.Part> files = req.files();
        if (!files.isEmpty()) {
            o.addProperty("imageFilename", HuntingServer.keep(s, "files", String.valueOf(req.session.teamId), files.get(0)));
        }
    }

    static void teamOnly(Http req, JsonObject o) {
        if (Store.num(o, "teamId", 0) != req.session.teamId) {
            throw new Http.Fail(403, "NotHavePermissionException", "This belongs to another team");
        }
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static JsonObject teamMap(Store s, int teamId) {
        JsonObject maps = s.reference.has("teamMaps") ? s.reference.getAsJsonObject("teamMaps") : new JsonObject();
        return maps.has(String.valueOf(teamId)) ? maps.getAsJsonObject(String.valueOf(teamId)) : new JsonObject();
    }

    private static JsonObject camera(Store s, Http req) {
        for (JsonElement e : Store.array(teamMap(s, req.session.teamId), "gameCameras")) {
            if (Store.num(e.getAsJsonObject(), "id", 0) == req.id("gameCameraId")) {
                return e.getAsJsonObject();
            }
        }
        throw new Http.Fail(404, "NotFoundException", "No game camera " + req.id("gameCameraId") + " in this team");
    }

    private static void position(Store s, Http req, JsonObject p) {
        // PositionReport carries only the time: the app is alive, but it is no position
        if (!p.has("latitude")) {
            return;
        }
        Store.User u = s.user(req.session.userId);
        JsonObject o = p.deepCopy();
        o.addProperty("userId", u.id);
        o.addProperty("username", u.str("username"));
        o.addProperty("teamId", req.session.teamId);
        if (!o.has("updated")) {
            o.addProperty("updated", Store.now());
        }
        s.insert("positions", o);
    }
}
