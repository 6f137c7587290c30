/*
 * Stand-in for the app's REST server (test support, not app code): the feed (mfeed/...): posts
 * with images, comments, likes, reports, follows and profiles.
 */
package hunting.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Feed {

    private Feed() {
    }

    static void register(Http.Router r, HuntingServer server) {
        r.on("POST", "mfeed/create", req -> create(server.store(), req));
        r.on("PUT", "mfeed/update", req -> {
            Store s = server.store();
            JsonObject body = req.json();
            JsonObject post = own(s, req, Store.num(body, "id", 0));
            if (body.has("description")) {
                post.add("description", body.get("description"));
            }
            if (body.has("availableForFollowers") && !body.get("availableForFollowers").isJsonNull()) {
                post.add("availableForFollowers", body.get("availableForFollowers"));
            }
            // FeedRequest leaves teamId out for "all followers" (no team); -1 is the current team, as in create
            long teamId = Store.num(body, "teamId", 0);
            if (body.has("availableForFollowers") || teamId != 0) {
                setTeam(s, post, teamId == -1 ? req.session.teamId : teamId);
            }
            post.addProperty("updated", Store.now());
            return Http.ok(entry(s, post, req));
        });
        r.on("DELETE", "mfeed/delete/{feedId}", req -> {
            Store s = server.store();
            own(s, req, req.id("feedId"));
            s.remove("feed", req.id("feedId"));
            s.table("comments").values().removeIf(c -> Store.num(c, "feedId", 0) == req.id("feedId"));
            return Http.done();
        });
        r.on("GET", "mfeed/list", req -> Http.ok(page(server.store(), req, p -> visible(server.store(), p, req.session))));
        r.on("GET", "mfeed/listbyteam", req -> Http.ok(page(server.store(), req,
                p -> Store.num(p, "teamId", 0) == req.session.teamId && req.session.teamId != 0)));
        r.on("GET", "mfeed/personallist/{feedProfileId}", req -> Http.ok(page(server.store(), req,
                p -> Store.num(p, "creatorId", 0) == req.id("feedProfileId") && visible(server.store(), p, req.session))));
        r.on("GET", "mfeed/personalimages/{feedProfileId}", req -> {
            Store s = server.store();
            JsonArray images = new JsonArray();
            for (JsonElement e : page(s, req, p -> Store.num(p, "creatorId", 0) == req.id("feedProfileId")
                    && p.has("imageFilename") && visible(s, p, req.session))) {
                JsonObject p = e.getAsJsonObject();
                JsonObject image = new JsonObject();
                image.add("id", p.get("id"));
                image.add("imageFilename", p.get("imageFilename"));
                image.add("imageFilepath", p.get("imageFilePath"));
                image.add("thumbImageFilepath", p.get("thumbImageFilepath"));
                images.add(image);
            }
            return Http.ok(images);
        });
        r.on("GET", "mfeed/{feedId}", req -> Http.ok(entry(server.store(), readable(server.store(), req, req.id("feedId")), req)));
        r.on("GET", "mhunts/{reportId}/feed", req -> linked(server.store(), req, "huntReportId", req.id("reportId")));
        r.on("GET", "mcalendar-events/{eventId}/feed", req -> linked(server.store(), req, "calendarEventId", req.id("eventId")));
        r.on("POST", "mfeed/like/{feedId}", req -> {
            // A like from the same user again takes it back
            Store s = server.store();
            JsonObject post = readable(s, req, req.id("feedId"));
            JsonArray likers = post.has("likerIds") ? post.getAsJsonArray("likerIds") : new JsonArray();
            JsonElement me = JsonParser.parseString(String.valueOf(req.session.userId));
            if (!likers.remove(me)) {
                likers.add(me);
            }
            post.add("likerIds", likers);
            return Http.done();
        });

        // Comments
        r.on("POST", "mfeed/comment/create", req -> {
            Store s = server.store();
            JsonObject body = req.json();
            readable(s, req, Store.num(body, "feedId", 0));
            JsonObject c = new JsonObject();
            c.addProperty("feedId", Store.num(body, "feedId", 0));
            c.addProperty("text", Store.str(body, "text"));
            c.addProperty("creatorId", req.session.userId);
            c.addProperty("created", Store.now());
            return Http.ok(comment(s, s.insert("comments", c), req.session.userId));
        });
        r.on("PUT", "mfeed/comment/update", req -> {
            Store s = server.store();
            JsonObject body = req.json();
            JsonObject c = s.get("comments", Store.num(body, "id", 0));
            if (Store.num(c, "creatorId", 0) != req.session.userId) {
                throw new Http.Fail(403, "NotHavePermissionException", "Not your comment");
            }
            c.addProperty("text", Store.str(body, "text"));
            return Http.ok(comment(s, c, req.session.userId));
        });
        r.on("DELETE", "mfeed/comment/delete/{commentId}", req -> {
            Store s = server.store();
            JsonObject c = s.get("comments", req.id("commentId"));
            JsonObject post = s.table("feed").get(Store.num(c, "feedId", 0));
            if (Store.num(c, "creatorId", 0) != req.session.userId
                    && (post == null || Store.num(post, "creatorId", 0) != req.session.userId)) {
                throw new Http.Fail(403, "NotHavePermissionException", "Not your comment");
            }
            s.remove("comments", req.id("commentId"));
            return Http.done();
        });

        // Reports of posts and users are kept for the moderators
        r.on("POST", "mfeed/report/feed", req -> report(server.store(), req, "feed"));
        r.on("POST", "mfeed/report/user", req -> report(server.store(), req, "user"));

        // Profiles and follows
        r.on("GET", "mfeed/profile", req -> Http.ok(server.store().feedUserJson(server.store().user(req.session.userId), req.session.userId)));
        r.on("GET", "mfeed/profile/{userId}", req -> Http.ok(server.store().feedUserJson(server.store().user(req.id("userId")), req.session.userId)));
        r.on("POST", "mfeed/following/follow/{userId}", req -> {
            Store s = server.store();
            Store.User target = s.user(req.id("userId"));
            if (target.id == req.session.userId) {
                throw new Http.Fail(400, "InvalidDataException", "You cannot follow yourself");
            }
            if (!"BLOCKED".equals(s.followState(req.session.userId, target.id))) {
                boolean auto = target.profile.has("autoApproveFollowers") && target.profile.get("autoApproveFollowers").getAsBoolean();
                s.follows.put(req.session.userId + ">" + target.id, auto ? "FOLLOW" : "NEW");
            }
            return Http.ok(s.feedUserJson(target, req.session.userId));
        });
        r.on("POST", "mfeed/following/unfollow/{userId}", req -> {
            Store s = server.store();
            Store.User target = s.user(req.id("userId"));
            if (s.followState(req.session.userId, target.id) != null) {
                s.follows.put(req.session.userId + ">" + target.id, "UNFOLLOW");
            }
            return Http.ok(s.feedUserJson(target, req.session.userId));
        });
        r.on("POST", "mfeed/followers/allow/{userId}", req -> decide(server.store(), req, "FOLLOW"));
        r.on("POST", "mfeed/followers/block/{userId}", req -> decide(server.store(), req, "BLOCKED"));
        r.on("DELETE", "mfeed/following/clear-unfollowed", req -> {
            server.store().follows.entrySet().removeIf(f -> f.getKey().startsWith(req.session.userId + ">") && f.getValue().equals("UNFOLLOW"));
            return Http.done();
        });
        r.on("DELETE", "mfeed/followers/clear-blocked", req -> {
            server.store().follows.entrySet().removeIf(f -> f.getKey().endsWith(">" + req.session.userId) && f.getValue().equals("BLOCKED"));
            return Http.done();
        });
        r.on("GET", "mfeed/followers", req -> relations(server.store(), req, false, null));
        r.on("GET", "mfeed/followers/new", req -> relations(server.store(), req, false, "NEW"));
        r.on("GET", "mfeed/following", req -> relations(server.store(), req, true, null));
        r.on("POST", "mfeed/follows/suggested", req -> {
            Store s = server.store();
            Set<Long> skip = new HashSet<>();
            JsonElement body = req.jsonElement();
            if (body != null && body.isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray()) {
                    skip.add(e.getAsLong());
                }
            }
            JsonArray list = new JsonArray();
            for (Store.User u : s.users.values()) {
                if (u.id != req.session.userId && !skip.contains(u.id) && s.followState(req.session.userId, u.id) == null && list.size() < 20) {
                    list.add(s.feedUserJson(u, req.session.userId));
                }
            }
            return Http.ok(list);
        });
        r.on("GET", "mfeed/follows/search", req -> {
            Store s = server.store();
            String text = req.query.getOrDefault("text", "").toLowerCase();
            String type = req.query.get("searchType");
            List<JsonObject> found = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                boolean follower = s.followState(u.id, req.session.userId) != null;
                boolean following = s.followState(req.session.userId, u.id) != null;
                if (u.id == req.session.userId || !u.fullName().toLowerCase().contains(text)
                        || ("FOLLOWERS".equalsIgnoreCase(type) && !follower) || ("FOLLOWING".equalsIgnoreCase(type) && !following)) {
                    continue;
                }
                found.add(s.feedUserJson(u, req.session.userId));
            }
            int from = (int) Math.min(found.size(), req.queryLong("startWith", 0));
            int to = (int) Math.min(found.size(), from + req.queryLong("pageSize", found.size()));
            return Http.ok(found.subList(from, to));
        });
    }

    private static Http.Reply create(Store s, Http req) {
        JsonObject body = req.partJson("feed");
        JsonObject post = new JsonObject();
        post.addProperty("creatorId", req.session.userId);
        post.addProperty("description", Store.str(body, "description"));
        // No teamId: the creator's followers; -1: followers and the current team; else that team
        long teamId = Store.num(body, "teamId", 0);
        post.addProperty("availableForFollowers", teamId <= 0);
        setTeam(s, post, teamId == -1 ? req.session.teamId : teamId);
        post.addProperty("created", Store.now());
        post.addProperty("updated", Store.now());
        List<Http.Part> files = req.files();
        if (!files.isEmpty()) {
            image(s, post, files.get(0), req);
        } else if (Store.str(body, "description") == null || Store.str(body, "description").isBlank()) {
            throw new Http.Fail(400, "InvalidDataException", "A post needs a text or an image");
        }
        JsonObject saved = s.insert("feed", post);
        announce(s, saved, req.session.userId);
        return Http.ok(entry(s, saved, req));
    }

    /** Stores a post's image under the feed file server: feed/<creatorId>/[thumb_]<name>. */
    static void image(Store s, JsonObject post, Http.Part file, Http req) {
        String creator = String.valueOf(Store.num(post, "creatorId", 0));
        String name = HuntingServer.keep(s, "feed", creator, file);
        post.addProperty("imageFilename", name);
        post.addProperty("imageFilePath", req.origin() + "/feed/" + creator + "/" + name);
        post.addProperty("thumbImageFilepath", req.origin() + "/feed/" + creator + "/thumb_" + name);
    }

    private static void setTeam(Store s, JsonObject post, long teamId) {
        if (teamId > 0) {
            Store.Team team = s.team((int) teamId);
            if (!team.members.containsKey(Store.num(post, "creatorId", 0))) {
                throw new Http.Fail(403, "NotHavePermissionException", "Not a member of team " + teamId);
            }
            post.addProperty("teamId", team.id);
            post.addProperty("teamName", team.name);
        } else {
            post.addProperty("teamId", 0);
            post.remove("teamName");
        }
    }

    /** Adds an unread FEED item for everyone who can see the new post. */
    static void announce(Store s, JsonObject post, long creatorId) {
        for (Store.User u : s.users.values()) {
            Store.Session view = new Store.Session("", u.id, 0);
            if (u.id != creatorId && visible(s, post, view)) {
                s.count(u.id, "FEED", 0);
            }
        }
    }

    /** A post is seen by its creator, the members of its team, and, if open to them, followers. */
    static boolean visible(Store s, JsonObject post, Store.Session viewer) {
        long creator = Store.num(post, "creatorId", 0);
        long teamId = Store.num(post, "teamId", 0);
        Store.Team team = s.teams.get((int) teamId);
        return creator == viewer.userId
                || (team != null && team.members.containsKey(viewer.userId))
                || (post.has("availableForFollowers") && post.get("availableForFollowers").getAsBoolean()
                && "FOLLOW".equals(s.followState(viewer.userId, creator)));
    }

    private static JsonObject readable(Store s, Http req, long id) {
        JsonObject post = s.get("feed", id);
        if (!visible(s, post, req.session)) {
            throw new Http.Fail(403, "NotHavePermissionException", "This post is not shared with you");
        }
        return post;
    }

    private static JsonObject own(Store s, Http req, long id) {
        JsonObject post = s.get("feed", id);
        if (Store.num(post, "creatorId", 0) != req.session.userId) {
            throw new Http.Fail(403, "NotHavePermissionException", "Not your post");
        }
        return post;
    }

    private static Http.Reply linked(Store s, Http req, String field, long id) {
        for (JsonObject p : s.table("feed").values()) {
            if (Store.num(p, field, 0) == id && visible(s, p, req.session)) {
                return Http.ok(entry(s, p, req));
            }
        }
        throw new Http.Fail(404, "NotFoundException", "No post for " + field + " " + id);
    }

    interface Filter {
        boolean test(JsonObject post);
    }

    /** Newest first, older than currentFeedId when it is positive, at most pageSize entries. */
    private static JsonArray page(Store s, Http req, Filter filter) {
        long before = req.queryLong("currentFeedId", -1);
        long size = req.queryLong("pageSize", Long.MAX_VALUE);
        List<JsonObject> posts = new ArrayList<>(s.table("feed").values());
        Collections.reverse(posts);
        JsonArray page = new JsonArray();
        for (JsonObject p : posts) {
            if ((before <= 0 || Store.num(p, "id", 0) < before) && filter.test(p) && page.size() < size) {
                page.add(entry(s, p, req));
            }
        }
        return page;
    }

    /** FeedEntry as the viewer sees it: creator, likes, comments and what the viewer may do. */
    static JsonObject entry(Store s, JsonObject post, Http req) {
        long viewer = req.session.userId;
        JsonObject o = post.deepCopy();
        o.remove("likerIds");
        Store.User creator = s.users.get(Store.num(post, "creatorId", 0));
        if (creator != null) {
            o.add("creator", s.feedUserJson(creator, viewer));
        }
        JsonArray likes = new JsonArray();
        boolean liked = false;
        for (JsonElement id : post.has("likerIds") ? post.getAsJsonArray("likerIds") : new JsonArray()) {
            Store.User u = s.users.get(id.getAsLong());
            JsonObject like = new JsonObject();
            like.addProperty("feedId", Store.num(post, "id", 0));
            like.addProperty("userId", id.getAsLong());
            like.addProperty("fullName", u == null ? "" : u.fullName());
            likes.add(like);
            liked |= id.getAsLong() == viewer;
        }
        o.add("likes", likes);
        o.addProperty("isLiked", liked);
        JsonArray comments = new JsonArray();
        for (JsonObject c : s.where("comments", "feedId", Store.num(post, "id", 0))) {
            comments.add(comment(s, c, viewer));
        }
        o.add("comments", comments);
        boolean mine = creator != null && creator.id == viewer;
        o.addProperty("canEdit", mine);
        o.addProperty("canDelete", mine);
        if (post.has("calendarEventId") && s.table("calendarEvents").containsKey(Store.num(post, "calendarEventId", 0))) {
            // As GET mcalendar-events/{id} gives it: with the answer counts and canAnswer
            o.add("calendarEvent", TeamData.event(s, s.get("calendarEvents", Store.num(post, "calendarEventId", 0)), req));
        }
        return o;
    }

    static JsonObject comment(Store s, JsonObject c, long viewer) {
        JsonObject o = c.deepCopy();
        Store.User u = s.users.get(Store.num(c, "creatorId", 0));
        if (u != null) {
            o.add("creator", s.feedUserJson(u, viewer));
        }
        return o;
    }

    private static Http.Reply report(Store s, Http req, String kind) {
        JsonObject r = req.json();
        r.addProperty("kind", kind);
        r.addProperty("reporterId", req.session.userId);
        r.addProperty("created", Store.now());
        s.insert("abuseReports", r);
        return Http.done();
    }

    /** The follower's request to follow me is allowed (FOLLOW) or blocked (BLOCKED). */
    private static Http.Reply decide(Store s, Http req, String state) {
        Store.User follower = s.user(req.id("userId"));
        if (state.equals("FOLLOW") && s.followState(follower.id, req.session.userId) == null) {
            throw new Http.Fail(404, "NotFoundException", "No follow request from " + follower.id);
        }
        s.follows.put(follower.id + ">" + req.session.userId, state);
        return Http.done();
    }

    /** Users who follow the profile (followers) or whom it follows (following), by state. */
    private static Http.Reply relations(Store s, Http req, boolean following, String state) {
        // The apps send their own profile id in currentFeedId; anything else means the session's user
        long given = req.queryLong("currentFeedId", -1);
        long me = s.users.containsKey(given) ? given : req.session.userId;
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> f : s.follows.entrySet()) {
            String[] ab = f.getKey().split(">");
            long from = Long.parseLong(ab[0]);
            long to = Long.parseLong(ab[1]);
            long other = following ? to : from;
            if ((following ? from : to) == me && (state == null || state.equals(f.getValue())) && s.users.containsKey(other)) {
                list.add(s.feedUserJson(s.user(other), req.session.userId));
            }
        }
        return Http.ok(list);
    }
}
