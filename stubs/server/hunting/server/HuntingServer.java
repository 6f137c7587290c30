/*
 * Stand-in for the app's REST server and its file server (test support, not app code). It answers
 * the paths of com.application.hunting.network.retrofit2.HuntingApi (and the HuntingService calls
 * that reach the same paths) under an API prefix, keeps in memory what it is sent, and serves the
 * uploaded images under /files/ (fileServerUrl) and /feed/ (feed_file_server_base_url).
 * It also stands in for the translation service (TranslationApi): GET /translations/<bundle> answers
 * the bundle's data file, stubs/server/translations/<bundle>.json, read at start.
 */
package hunting.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Settings (system properties): hunting.server.port (default 8080; 0 picks a free port),
 * hunting.server.prefix (API path prefix, default /api/), hunting.server.seed (the seed file,
 * default stubs/server/seed.json), hunting.server.translations (the translation bundles' folder,
 * default stubs/server/translations). The server binds 127.0.0.1 only.
 */
public final class HuntingServer {

    private final String prefix;
    private final Path seedFile;
    private HttpServer http;
    private Store store;
    /** The translation bundles by name (the file name less .json), read at start. */
    private final java.util.Map<String, byte[]> translations = new java.util.HashMap<>();
    private final Http.Router router = new Http.Router();
    /** Prints each request and its status; main turns it on. */
    private boolean verbose;

    public HuntingServer() {
        this(System.getProperty("hunting.server.prefix", "/api/"),
                Paths.get(System.getProperty("hunting.server.seed", "stubs/server/seed.json")));
    }

    public HuntingServer(String prefix, Path seedFile) {
        this.prefix = prefix.endsWith("/") ? prefix : prefix + "/";
        this.seedFile = seedFile;
        Accounts.register(router, this);
        Feed.register(router, this);
        MapObjects.register(router, this);
        TeamData.register(router, this);
        Trackers.register(router, this);
        Conversations.register(router, this);
    }

    /** The in-memory data; handlers lock on it, one request at a time. */
    Store store() {
        return store;
    }

    /** Starts with the seed data on 127.0.0.1 and the given port (0 = any free one); returns the port. */
    public synchronized int start(int port) throws IOException {
        reset();
        Path bundles = Paths.get(System.getProperty("hunting.server.translations", "stubs/server/translations"));
        if (Files.isDirectory(bundles)) {
            try (java.util.stream.Stream<Path> files = Files.list(bundles)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    translations.put(file.getFileName().toString().replaceFirst("\\.json$", ""), Files.readAllBytes(file));
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    /** Back to the seed data (a test's own call: each test starts on the same data). */
    public synchronized void reset() throws IOException {
        store = Files.exists(seedFile) ? Store.load(seedFile) : new Store(new com.google.gson.JsonObject());
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The API base URL to give the app, e.g. http://127.0.0.1:8080/api/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + prefix;
    }

    /**
     * Test-only: sets a team's paid tier (memberStatus, e.g. "PREMIUM"; "BASIC" is unpaid) and
     * optionally its subscription. No HTTP request can do this: every team starts BASIC.
     */
    public void setTeamTier(int teamId, String memberStatus, String subscription) {
        synchronized (store) {
            Store.Team team = store.team(teamId);
            team.memberStatus = memberStatus;
            team.subscription = subscription;
        }
    }

    public void setTeamTier(int teamId, String memberStatus) {
        setTeamTier(teamId, memberStatus, null);
    }

    /** Test-only: a dog the team keeps with no owner (PUT mdogs always gives one); returns its id. */
    public long addDog(int teamId, String name, String breed) {
        synchronized (store) {
            com.google.gson.JsonObject dog = new com.google.gson.JsonObject();
            dog.addProperty("teamId", teamId);
            dog.addProperty("name", name);
            dog.addProperty("breed", breed);
            return store.insert("dogs", dog).get("id").getAsLong();
        }
    }

    /** Test-only: a team dog that the account with this login owns; returns its id. */
    public long addDog(int teamId, String name, String breed, String ownerLogin) {
        synchronized (store) {
            long id = addDog(teamId, name, breed);
            Store.User owner = store.userByLogin(ownerLogin);
            store.get("dogs", id).addProperty("ownerId", owner.id);
            store.get("dogs", id).addProperty("ownerName", owner.fullName());
            return id;
        }
    }

    /**
     * Test-only: gives the account with this e-mail a role in a team, making the account first
     * (name "First Last", password, mobile) when there is none; returns its id.
     */
    public long addMember(int teamId, String email, String password, String name, String mobile, String role) {
        synchronized (store) {
            Store.User u = store.userByLogin(email);
            if (u == null) {
                com.google.gson.JsonObject profile = new com.google.gson.JsonObject();
                profile.addProperty("username", email);
                profile.addProperty("email", email);
                profile.addProperty("firstName", name.split(" ")[0]);
                profile.addProperty("lastName", name.substring(name.indexOf(' ') + 1));
                profile.addProperty("mobile", mobile);
                u = new Store.User(store.newId(), profile, password);
                store.users.put(u.id, u);
            }
            store.team(teamId).members.put(u.id, role);
            return u.id;
        }
    }

    /**
     * Test-only: the record the server keeps of a user (found by username or e-mail), to read what
     * requests stored in it, or to set what its login reply carries (needChangePassword,
     * showUnsubscribeEmailPopup and their texts). Null when there is no such user.
     */
    public com.google.gson.JsonObject profile(String login) {
        synchronized (store) {
            Store.User u = store.userByLogin(login);
            return u == null ? null : u.profile;
        }
    }

    /** Test-only: copies of what the server keeps in one of its tables ("positions", "trackers", "dogs"...), in creation order. */
    public java.util.List<com.google.gson.JsonObject> records(String table) {
        synchronized (store) {
            java.util.List<com.google.gson.JsonObject> list = new java.util.ArrayList<>();
            store.table(table).values().forEach(o -> list.add(o.deepCopy()));
            return list;
        }
    }

    /** Test-only: a user's unread count under its key ("FEED", "SYLEDOR", "CALENDAR:1", "CHAT:1"). */
    public int unread(String login, String key) {
        synchronized (store) {
            return store.userByLogin(login).counters.getOrDefault(key, 0);
        }
    }

    /** Test-only: a new team (BASIC, like every team) with the given user as a member in the given role. */
    public void addTeam(int teamId, String name, String login, String role) {
        synchronized (store) {
            Store.Team team = new Store.Team(teamId, name);
            team.members.put(store.userByLogin(login).id, role);
            store.teams.put(teamId, team);
        }
    }

    /**
     * Test-only: a photo that a team's game camera sends (cameras upload to the server, not
     * through the app). It is kept on the file server and listed by mmap/game-camera-*; returns its id.
     */
    public long addCameraImage(int teamId, long cameraId, String filename, byte[] data, String description) {
        synchronized (store) {
            Http.Part part = new Http.Part();
            part.filename = filename;
            part.data = data;
            com.google.gson.JsonObject photo = new com.google.gson.JsonObject();
            photo.addProperty("teamId", teamId);
            photo.addProperty("cameraId", cameraId);
            photo.addProperty("imageFilename", keep(store, "files", String.valueOf(teamId), part));
            photo.addProperty("description", description);
            photo.addProperty("takenAt", Store.now());
            return store.insert("cameraImages", photo).get("id").getAsLong();
        }
    }

    /**
     * Test-only: a position that a dog tracker reports (trackers send to the server, not through
     * the app). GET activity gives the latest one of each tracker a team dog wears as dogPositions.
     * Latitude and longitude are degrees, as the app's dog layers and dog dialog read EHDogPosition.
     */
    public void addTrackerPosition(String deviceId, double latitude, double longitude, int battery) {
        synchronized (store) {
            com.google.gson.JsonObject p = new com.google.gson.JsonObject();
            p.addProperty("deviceId", deviceId);
            p.addProperty("latitude", latitude);
            p.addProperty("longitude", longitude);
            p.addProperty("battery", battery);
            p.addProperty("updated", Store.now());
            store.insert("trackerPositions", p);
        }
    }

    /**
     * Test-only: a tracker the account owns that was registered before this session (by an earlier
     * session, or by Garmin's service for an LTE tracker: type, deviceModel, garminUnitId,
     * needSubscription as ETracker names them); it gets an entry per team of the owner. Returns its id.
     */
    public long addTracker(String login, com.google.gson.JsonObject tracker) {
        synchronized (store) {
            long owner = store.userByLogin(login).id;
            tracker.addProperty("ownerId", owner);
            tracker.add("teams", Trackers.teams(store, owner, Store.array(tracker, "teams")));
            tracker.addProperty("lastUpdate", Store.now());
            return store.insert("trackers", tracker).get("id").getAsLong();
        }
    }

    /**
     * Test-only: a Garmin unit (handheld or LTE tracker) of the account, as Garmin's service
     * registered it (deviceModel, deviceNumber, name as GarminDevice names them); returns its id.
     */
    public long addGarminUnit(String login, com.google.gson.JsonObject unit) {
        synchronized (store) {
            unit.addProperty("ownerId", store.userByLogin(login).id);
            return store.insert("garminUnits", unit).get("id").getAsLong();
        }
    }

    /** Test-only: forgets every record of one of the server's tables, so that a test starts without them. */
    public void clear(String table) {
        synchronized (store) {
            store.table(table).clear();
        }
    }

    /** Test-only: while set, every API or translation request is answered 503, as by a server that is down. */
    public volatile boolean unavailable;
    /** Test-only: the paths (after the API prefix) of the API requests that reached the server, in order. */
    public final java.util.List<String> apiRequests = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Http.Reply reply;
        try {
            if (path.startsWith("/translations/") && unavailable) {
                reply = Http.error(503, "ServiceUnavailableException", "The server is down");
            } else if (path.startsWith("/translations/")) {
                byte[] bundle = translations.get(path.substring("/translations/".length()));
                reply = bundle != null ? new Http.Reply(200, bundle, "application/json")
                        : Http.error(404, "NotFoundException", "No such translation bundle: " + path);
            } else if (path.startsWith(prefix) && unavailable) {
                apiRequests.add(path.substring(prefix.length()));
                exchange.getRequestBody().readAllBytes();
                reply = Http.error(503, "ServiceUnavailableException", "The server is down");
            } else if (path.startsWith(prefix)) {
                apiRequests.add(path.substring(prefix.length()));
                reply = api(exchange, path.substring(prefix.length()));
            } else if (path.startsWith("/files/") || path.startsWith("/feed/")) {
                reply = file(path.substring(1));
            } else if (path.startsWith("/styles/") && store.reference.has("mapStyles")
                    && store.reference.getAsJsonObject("mapStyles").has(path.substring("/styles/".length()))) {
                // the map styles that mmap/settings names (the map loads them as the Mapbox SDK does)
                reply = Http.ok(store.reference.getAsJsonObject("mapStyles").get(path.substring("/styles/".length())));
            } else {
                exchange.getRequestBody().readAllBytes();
                reply = Http.error(404, "NotFoundException", "No such path: " + path);
            }
        } catch (Http.Fail f) {
            reply = Http.error(f.status, f.name, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Http.error(500, "InternalServerErrorException", String.valueOf(e));
        }
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        }
        Http.send(exchange, reply);
    }

    private Http.Reply api(HttpExchange exchange, String apiPath) throws IOException {
        Http req = new Http(exchange, apiPath.endsWith("/") ? apiPath.substring(0, apiPath.length() - 1) : apiPath);
        Http.Route route = router.find(req.verb, req.segs, req.vars);
        if (route == null) {
            return Http.error(404, "NotFoundException", "No such endpoint: " + req.verb + " " + apiPath);
        }
        synchronized (store) {
            if (!route.open) {
                req.session = store.sessions.get(req.header("X-Auth-Token"));
                if (req.session == null) {
                    return Http.error(401, "UnathorizedException", "Missing or expired X-Auth-Token");
                }
            }
            return route.action.run(req);
        }
    }

    private Http.Reply file(String key) {
        byte[] data;
        synchronized (store) {
            data = store.files.get(key);
        }
        if (data == null) {
            return Http.error(404, "NotFoundException", "No such file: " + key);
        }
        String type = key.endsWith(".png") ? "image/png" : key.endsWith(".jpg") || key.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        return new Http.Reply(200, data, type);
    }

    /** Keeps an upload at files/<folder>/<name> and its thumbnail copy at thumb_<name>. */
    static String keep(Store store, String root, String folder, Http.Part part) {
        String name = java.util.UUID.randomUUID().toString().substring(0, 8) + "_" + part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        store.files.put(root + "/" + folder + "/" + name, part.data);
        store.files.put(root + "/" + folder + "/thumb_" + name, part.data);
        return name;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("hunting.server.port", "8080"));
        HuntingServer server = new HuntingServer();
        server.verbose = true;
        int bound = server.start(port);
        System.out.println("Hunting stand-in server on http://127.0.0.1:" + bound + server.prefix);
    }
}
