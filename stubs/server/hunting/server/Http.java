/*
 * Stand-in for the app's REST server (test support, not app code): the request, routing and JSON
 * response helper the handlers of hunting.server share.
 */
package hunting.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request: its method, path segments, query, body, and the answer helpers. */
final class Http {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A handler's answer: HTTP status, body bytes (null = empty) and content type. */
    static final class Reply {
        final int status;
        final byte[] body;
        final String type;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    /** Thrown by handlers to answer with an error body in the app's ErrorResponse shape. */
    static final class Fail extends RuntimeException {
        final int status;
        final String name;

        Fail(int status, String name, String message) {
            super(message);
            this.status = status;
            this.name = name;
        }
    }

    interface Action {
        Reply run(Http req) throws IOException;
    }

    /** A route: verb plus a path pattern such as "mfeed/profile/{userId}". */
    static final class Route {
        final String verb;
        final String[] parts;
        final boolean open;
        final Action action;

        Route(String verb, String pattern, boolean open, Action action) {
            this.verb = verb;
            this.parts = pattern.split("/");
            this.open = open;
            this.action = action;
        }

        /** Literal segments matched, or -1 when the path does not fit. */
        int match(String verb, String[] segs, Map<String, String> vars) {
            if (!this.verb.equals(verb) || segs.length != parts.length) {
                return -1;
            }
            int literal = 0;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                } else if (parts[i].equals(segs[i])) {
                    literal++;
                } else {
                    return -1;
                }
            }
            return literal;
        }
    }

    /** The routes of every handler; a more literal pattern wins over one with a placeholder. */
    static final class Router {
        final List<Route> routes = new ArrayList<>();

        /** A route that needs the X-Auth-Token of a logged-in session. */
        void on(String verb, String pattern, Action action) {
            routes.add(new Route(verb, pattern, false, action));
        }

        /** A route that answers without a session (login and sign-up). */
        void open(String verb, String pattern, Action action) {
            routes.add(new Route(verb, pattern, true, action));
        }

        Route find(String verb, String[] segs, Map<String, String> vars) {
            Route best = null;
            int bestScore = -1;
            for (Route r : routes) {
                Map<String, String> v = new HashMap<>();
                int score = r.match(verb, segs, v);
                if (score > bestScore) {
                    best = r;
                    bestScore = score;
                    vars.clear();
                    vars.putAll(v);
                }
            }
            return best;
        }
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String filename;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    final HttpExchange exchange;
    final String verb;
    final String[] segs;
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> vars = new HashMap<>();
    final byte[] body;
    Store.Session session;

    Http(HttpExchange exchange, String apiPath) throws IOException {
        this.exchange = exchange;
        this.verb = exchange.getRequestMethod().toUpperCase();
        this.segs = apiPath.split("/");
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        this.body = exchange.getRequestBody().readAllBytes();
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The scheme, host and port the client used, for file URLs in answers. */
    String origin() {
        String host = header("Host");
        if (host == null) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host;
    }

    String var(String name) {
        return decode(vars.get(name));
    }

    long id(String name) {
        try {
            return Long.parseLong(vars.get(name));
        } catch (NumberFormatException e) {
            throw new Fail(400, "InvalidDataException", "Not a number: " + vars.get(name));
        }
    }

    long queryLong(String name, long fallback) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? fallback : Long.parseLong(v);
    }

    /** The body as a JSON object; an empty body gives an empty object. */
    JsonObject json() {
        JsonElement e = jsonElement();
        if (e == null || !e.isJsonObject()) {
            return new JsonObject();
        }
        return e.getAsJsonObject();
    }

    JsonElement jsonElement() {
        if (body.length == 0) {
            return null;
        }
        try {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new Fail(400, "InvalidDataException", "Body is not JSON");
        }
    }

    /** The parts of a multipart/form-data body, in order. */
    List<Part> parts() {
        List<Part> parts = new ArrayList<>();
        String type = header("Content-Type");
        if (type == null || !type.startsWith("multipart/")) {
            return parts;
        }
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return parts;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // "--" after the delimiter closes the body
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            Part part = new Part();
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    part.name = param(line, "name");
                    part.filename = param(line, "filename");
                }
            }
            int dataEnd = next - 2; // the CRLF before the next delimiter
            part.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    Part part(String name) {
        for (Part p : parts()) {
            if (name.equals(p.name)) {
                return p;
            }
        }
        return null;
    }

    /** The JSON of a named text part, or an empty object when it is missing. */
    JsonObject partJson(String name) {
        Part p = part(name);
        if (p == null) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(p.text()).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "InvalidDataException", "Part " + name + " is not a JSON object");
        }
    }

    /** Every part that carries a file name (the uploads). */
    List<Part> files() {
        List<Part> files = new ArrayList<>();
        for (Part p : parts()) {
            if (p.filename != null) {
                files.add(p);
            }
        }
        return files;
    }

    private static String param(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // Answers

    static Reply ok(Object value) {
        return new Reply(200, GSON.toJson(value).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** 200 with an empty body, for Call<Void>. */
    static Reply done() {
        return new Reply(200, null, null);
    }

    static Reply error(int status, String name, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("name", name);
        error.addProperty("message", message);
        error.addProperty("code", status);
        JsonObject wrapper = new JsonObject();
        wrapper.add("error", error);
        return new Reply(status, GSON.toJson(wrapper).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    static void send(HttpExchange exchange, Reply reply) throws IOException {
        if (reply.type != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.type);
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        byte[] bytes = reply.body == null ? new byte[0] : reply.body;
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 || head ? -1 : bytes.length);
        if (bytes.length > 0 && !head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
