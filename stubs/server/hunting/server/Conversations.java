/*
 * Stand-in for the app's REST server (test support, not app code): conversations between users
 * (mconversation/...): contacts, new conversations with attachments, replies, edits, deletes.
 */
package hunting.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Conversations {

    private Conversations() {
    }

    static void register(Http.Router r, HuntingServer server) {
        r.on("GET", "mconversation", req -> {
            // Most recently updated first; with currentId, the ones after that conversation
            Store s = server.store();
            List<JsonObject> mine = mine(s, req.session.userId);
            mine.sort((a, b) -> Long.compare(Store.num(b, "updated", 0), Store.num(a, "updated", 0)));
            long after = req.queryLong("currentId", -1);
            long size = req.queryLong("pageSize", Long.MAX_VALUE);
            boolean started = after <= 0;
            JsonArray page = new JsonArray();
            for (JsonObject c : mine) {
                if (started && page.size() < size) {
                    page.add(view(s, c, req.session.userId));
                }
                started |= Store.num(c, "id", 0) == after;
            }
            return Http.ok(page);
        });
        r.on("GET", "mconversation/unread-ids", req -> {
            JsonArray ids = new JsonArray();
            for (JsonObject c : mine(server.store(), req.session.userId)) {
                if (!set(c, "readBy").contains(req.session.userId)) {
                    ids.add(c.get("id"));
                }
            }
            return Http.ok(ids);
        });
        r.on("POST", "mconversation/contacts", req -> {
            Store s = server.store();
            JsonObject body = req.json();
            String search = body.has("searchString") && !body.get("searchString").isJsonNull()
                    ? body.get("searchString").getAsString().toLowerCase() : "";
            Set<Long> teams = new HashSet<>();
            for (JsonElement t : Store.array(body, "teams")) {
                teams.add(t.getAsLong());
            }
            JsonArray list = new JsonArray();
            Set<Long> seen = new HashSet<>();
            for (Store.Team team : s.teamsOf(req.session.userId)) {
                if (!teams.isEmpty() && !teams.contains((long) team.id)) {
                    continue;
                }
                for (Long member : team.members.keySet()) {
                    Store.User u = s.user(member);
                    if (member != req.session.userId && seen.add(member) && u.fullName().toLowerCase().contains(search)) {
                        JsonObject contact = new JsonObject();
                        contact.addProperty("id", u.id);
                        contact.addProperty("fullName", u.fullName());
                        contact.addProperty("imageFilename", u.str("imageFilename"));
                        contact.addProperty("ini", initials(u));
                        contact.addProperty("isGuest", "ROLE_GUEST".equals(team.members.get(member)));
                        list.add(contact);
                    }
                }
            }
            return Http.ok(list);
        });
        r.on("POST", "mconversation/create", req -> {
            Store s = server.store();
            JsonObject body = req.partJson("body");
            JsonArray participants = new JsonArray();
            participants.add(req.session.userId);
            for (JsonElement c : Store.array(body, "contacts")) {
                s.user(c.getAsLong());
                if (!participants.contains(c)) {
                    participants.add(c);
                }
            }
            if (participants.size() < 2) {
                throw new Http.Fail(400, "InvalidDataException", "A conversation needs a recipient");
            }
            JsonObject c = new JsonObject();
            c.addProperty("firstSenderId", req.session.userId);
            c.addProperty("subject", Store.str(body, "subject"));
            c.addProperty("type", "USER");
            c.addProperty("created", Store.now());
            c.add("participantIds", participants);
            JsonObject saved = s.insert("conversations", c);
            addPost(s, req, saved, body);
            return Http.ok(view(s, saved, req.session.userId));
        });
        r.on("GET", "mconversation/{conversationId}", req -> {
            Store s = server.store();
            JsonObject c = member(s, req, req.id("conversationId"));
            read(c, "readBy", req.session.userId);
            JsonArray items = new JsonArray();
            for (JsonObject item : s.where("conversationItems", "conversationId", req.id("conversationId"))) {
                read(item, "readBy", req.session.userId);
                items.add(item(s, item));
            }
            return Http.ok(items);
        });
        r.on("POST", "mconversation/reply", req -> {
            Store s = server.store();
            JsonObject body = req.json();
            JsonObject c = member(s, req, Store.num(body, "conversationId", 0));
            return Http.ok(item(s, addPost(s, req, c, body)));
        });
        r.on("PUT", "mconversation/update-post", req -> {
            Store s = server.store();
            JsonObject body = req.json();
            JsonObject item = own(s, req, Store.num(body, "id", 0));
            item.add("text", body.get("text"));
            if (body.has("subject")) {
                item.add("subject", body.get("subject"));
            }
            item.addProperty("updated", Store.now());
            return Http.ok(item(s, item));
        });
        r.on("DELETE", "mconversation/delete-post/{postId}", req -> {
            Store s = server.store();
            own(s, req, req.id("postId"));
            s.remove("conversationItems", req.id("postId"));
            return Http.done();
        });
        r.on("DELETE", "mconversation/delete-file/{postId}", req -> {
            Store s = server.store();
            JsonObject item = own(s, req, req.id("postId"));
            String name = req.query.get("filename");
            if (name == null || !Store.array(item, "files").remove(new JsonPrimitive(name))) {
                throw new Http.Fail(404, "NotFoundException", "No such file in this post");
            }
            s.files.keySet().removeIf(k -> k.startsWith("files/conversation/" + Store.num(item, "conversationId", 0) + "/")
                    && (k.endsWith("/" + name) || k.endsWith("/thumb_" + name)));
            return Http.done();
        });
        r.on("DELETE", "mconversation/disable/{conversationId}", req -> {
            // Leaving: the conversation is no longer listed for this user
            Store s = server.store();
            JsonObject c = member(s, req, req.id("conversationId"));
            c.getAsJsonArray("participantIds").remove(new JsonPrimitive(req.session.userId));
            return Http.done();
        });
    }

    private static List<JsonObject> mine(Store s, long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.table("conversations").values()) {
            if (set(c, "participantIds").contains(userId)) {
                list.add(c);
            }
        }
        return list;
    }

    private static JsonObject member(Store s, Http req, long id) {
        JsonObject c = s.get("conversations", id);
        if (!set(c, "participantIds").contains(req.session.userId)) {
            throw new Http.Fail(403, "NotHavePermissionException", "Not in this conversation");
        }
        return c;
    }

    private static JsonObject own(Store s, Http req, long id) {
        JsonObject item = s.get("conversationItems", id);
        if (Store.num(item, "senderId", 0) != req.session.userId) {
            throw new Http.Fail(403, "NotHavePermissionException", "Not your post");
        }
        return item;
    }

    /** A post with its attachments (kept under files/conversation/<id>/); unread for the others. */
    private static JsonObject addPost(Store s, Http req, JsonObject c, JsonObject body) {
        JsonObject item = new JsonObject();
        item.add("conversationId", c.get("id"));
        item.addProperty("senderId", req.session.userId);
        item.addProperty("subject", Store.str(body, "subject") == null ? Store.str(c, "subject") : Store.str(body, "subject"));
        item.addProperty("text", Store.str(body, "text"));
        item.addProperty("senderFullName", s.user(req.session.userId).fullName());
        item.addProperty("created", Store.now());
        item.addProperty("updated", Store.now());
        JsonArray files = new JsonArray();
        for (Http.Part f : req.files()) {
            files.add(HuntingServer.keep(s, "files/conversation", String.valueOf(Store.num(c, "id", 0)), f));
        }
        item.add("files", files);
        JsonArray readBy = new JsonArray();
        readBy.add(req.session.userId);
        item.add("readBy", readBy);
        c.add("readBy", readBy.deepCopy());
        c.addProperty("updated", Store.now());
        for (long other : set(c, "participantIds")) {
            if (other != req.session.userId) {
                s.count(other, "SYLEDOR", 0);
            }
        }
        return s.insert("conversationItems", item);
    }

    /** EHSyledorConversation for one participant: read flag and participants {id, conversationId, fullName, imageFilename}. */
    private static JsonObject view(Store s, JsonObject c, long viewer) {
        JsonObject o = c.deepCopy();
        o.remove("readBy");
        o.addProperty("isRead", set(c, "readBy").contains(viewer));
        JsonArray participants = new JsonArray();
        for (long id : set(c, "participantIds")) {
            Store.User u = s.users.get(id);
            if (u != null) {
                JsonObject p = new JsonObject();
                p.addProperty("id", u.id);
                p.add("conversationId", c.get("id"));
                p.addProperty("fullName", u.fullName());
                p.addProperty("imageFilename", u.str("imageFilename"));
                participants.add(p);
            }
        }
        o.add("participants", participants);
        return o;
    }

    /** EHSyledorConversationItem with its readers {userId, fullName}. */
    private static JsonObject item(Store s, JsonObject item) {
        JsonObject o = item.deepCopy();
        o.remove("readBy");
        JsonArray readers = new JsonArray();
        for (long id : set(item, "readBy")) {
            Store.User u = s.users.get(id);
            if (u != null) {
                JsonObject r = new JsonObject();
                r.addProperty("userId", u.id);
                r.addProperty("fullName", u.fullName());
                readers.add(r);
            }
        }
        o.add("readers", readers);
        return o;
    }

    private static Set<Long> set(JsonObject o, String key) {
        Set<Long> set = new java.util.LinkedHashSet<>();
        for (JsonElement e : Store.array(o, key)) {
            set.add(e.getAsLong());
        }
        return set;
    }

    private static void read(JsonObject o, String key, long userId) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        if (!set(o, key).contains(userId)) {
            o.getAsJsonArray(key).add(userId);
        }
    }

    private static String initials(Store.User u) {
        StringBuilder b = new StringBuilder();
        for (String part : u.fullName().split(" ")) {
            if (!part.isEmpty()) {
                b.append(Character.toUpperCase(part.charAt(0)));
            }
        }
        return b.toString();
    }
}
