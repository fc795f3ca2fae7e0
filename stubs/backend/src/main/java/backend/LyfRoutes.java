// Backend stand-in: lyf sign-in and the chat-with-staff tickets and message history (Authorization: Bearer routes).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LyfRoutes {
    private static final List<String> STATUSES = List.of("NEW", "INPROGRESS", "CLOSED");
    /** A ticket's createDate goes out as Singapore wall time, the zone TimeUtils.convertDateFormat reads it in. */
    private static final ZoneId SINGAPORE = ZoneId.of("Asia/Singapore");
    private static final DateTimeFormatter ISO_Z = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private final Store store;
    private final StayRoutes stays;

    LyfRoutes(Store store, StayRoutes stays) {
        this.store = store;
        this.stays = stays;
    }

    void register(Map<String, BackendServer.Route> r) {
        r.put("lyf/lyf-login", this::login);
        r.put("lyf/get-list-category", this::categories);
        r.put("lyf/is-max-tickets", this::maxTickets);
        r.put("lyf/guest-submit-new-ticket", this::newTicket);
        r.put("lyf/get-tickets-by-guestId", this::tickets);
        r.put("lyfchat/messages/{ticketId}", this::messages);
        r.put("lyfchat/check-message-unread", this::hasUnread);
        r.put("lyfchat/messages/checkall", this::unreadCount);
        r.put("lyfchat/messages/useroffline/{ticketId}", this::offline);
        r.put("lyf/message-send-notification", this::sendNotification);
        r.put("lyf/authen/check-userName-exist", this::userNameExists);
        r.put("lyf/update-profile", this::updateUserName);
        r.put("lyf/mobile/mb/rationale/all", this::reasons);
        r.put("lyfchat/posts/list", this::posts);
        r.put("lyfchat/posts/detail", req -> postJson(post(req.str("postId")), member(req)));
        r.put("lyf/post/create", this::createPost);
        r.put("lyfchat/posts", this::completePost);
        r.put("lyfchat/posts/{postId}/mute", this::mutePost);
        r.put("lyfchat/posts/action", this::joinPost);
        r.put("lyfchat/posts/{postId}/report", this::reportPost);
        r.put("lyfchat/posts/{postId}/delete", this::deletePost);
        r.put("lyfchat/posts/{postId}/userjoin", this::joiners);
        r.put("lyfchat/comments", this::comments);
        r.put("lyfchat/comments/{postId}", this::deleteComment);
        r.put("lyfchat/comments/{postId}/report", this::reportComment);
        r.put("lyfchat/comments/confirm", this::confirmComment);
        r.put("lyf/comment", this::commentAction);
        r.put("lyf/mobile/mb/mute-notification", this::muteNotifications);
        r.put("lyfchat/assets/{postOrCommentId}/upload", this::upload);
    }

    // ---- social wall ----

    private String userName(JsonObject m) {
        return Store.str(m, "lyfUserName").isEmpty() ? Store.str(m.getAsJsonObject("profile"), "firstName") : Store.str(m, "lyfUserName");
    }

    private JsonElement userNameExists(BackendServer.Req req) {
        JsonObject m = member(req);
        String name = req.str("userName").trim();
        boolean taken = false;
        for (JsonObject other : store.members) taken |= other != m && userName(other).equalsIgnoreCase(name);
        return Store.obj("errorCode", 0, "message", "", "content", Store.obj("isUserNameExist", taken, "items", new JsonArray()));
    }

    private JsonElement updateUserName(BackendServer.Req req) {
        JsonObject m = member(req);
        String name = req.str("userName").trim();
        if (!name.matches("[A-Za-z0-9_.]{3,20}")) throw new BackendServer.ApiError(400, 7101, "User name must be 3 to 20 letters, digits, _ or .");
        for (JsonObject other : store.members) {
            if (other != m && userName(other).equalsIgnoreCase(name)) throw new BackendServer.ApiError(409, 7102, "User name is taken");
        }
        m.addProperty("lyfUserName", name);
        return Store.obj("errorCode", 0, "message", "success", "content", Store.obj("isUserNameExist", false, "items", new JsonArray()));
    }

    private JsonElement reasons(BackendServer.Req req) {
        member(req);
        JsonArray out = new JsonArray();
        int id = 0;
        for (JsonElement e : store.config.getAsJsonArray("reportReasons")) {
            id++;
            out.add(Store.obj("rationaleDescription", e.getAsString(), "langCode", req.query.getOrDefault("langCode", "en"), "id", id,
                    "rationaleKey", "REASON_" + id, "rationaleMultilanguageId", id));
        }
        return Store.obj("errorCode", 0, "message", "", "content", out);
    }

    private JsonObject post(String id) {
        for (JsonObject p : store.posts) if (Store.str(p, "postId").equals(id) && !Store.bool(p, "isDelete")) return p;
        throw new BackendServer.ApiError(404, 7103, "Post not found");
    }

    /** A stored post or comment in the app's PostItem shape, as seen by one member. */
    private JsonObject postJson(JsonObject p, JsonObject viewer) {
        String me = Store.str(viewer, "memberId");
        List<String> joined = Store.strings(p, "joiners"), muted = Store.strings(p, "mutedBy");
        JsonArray reports = new JsonArray(), mutes = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("reports")) if (Store.str(e.getAsJsonObject(), "memberId").equals(me)) reports.add(e);
        for (String x : muted) mutes.add(Store.obj("isMute", true, "id", Store.str(p, "postId") + "-" + x, "memberId", x));
        int comments = 0;
        for (JsonObject c : store.posts) if (Store.str(c, "parentId").equals(Store.str(p, "postId")) && !Store.bool(c, "isDelete")) comments++;
        return Store.obj("isMute", muted.contains(me), "memberIdEncryptedMB", "", "isRead", true, "ownerId", Store.str(p, "ownerId"),
                "content", Store.str(p, "content"), "isJoined", joined.contains(me), "duration", Store.str(p, "duration"),
                "createdAt", Store.str(p, "createdDate"), "archived", false, "isGuard", false, "lastActivityDate", Store.str(p, "modifiedDate"),
                "v", 0, "propertyId", Store.str(p, "propertyId"), "comments", comments, "isDelete", Store.bool(p, "isDelete"),
                "userRelationship", new JsonArray(), "userReports", reports, "userMute", mutes, "userJoinPost", Store.json(joined),
                "assets", p.get("assets"), "postId", Store.str(p, "postId"), "userName", Store.str(p, "userName"),
                "createdDate", Store.str(p, "createdDate"), "modifiedDate", Store.str(p, "modifiedDate"), "totalOfJoin", joined.size(),
                "isBlueDot", false, "isReviewed", true, "Id", Store.str(p, "postId"), "__v", 0, "_id", Store.str(p, "postId"),
                "messageId", "", "hasAssets", p.getAsJsonArray("assets").size() > 0, "allowUserJoin", Store.bool(p, "allowUserJoin"),
                "justHaveBeenReported", reports.size() > 0, "isGuestPost", true, "guestPost", true);
    }

    private JsonObject wrap(JsonObject p, JsonObject viewer) {
        return Store.obj("content", Store.obj("content", postJson(p, viewer)));
    }

    /** A resident may use the wall of a lyf property where they have a current or upcoming stay. */
    private void checkResident(JsonObject m, String propertyId) {
        for (JsonObject r : store.reservations) {
            JsonObject p = store.property(Store.str(r, "propertyCode"));
            if (stays.belongsTo(r, m) && Pricing.ACTIVE.contains(Store.str(r, "status")) && Store.bool(p, "isLyf")
                    && (Store.str(p, "propertyCode").equals(propertyId) || Store.str(p, "synxisCode").equals(propertyId))) return;
        }
        throw new BackendServer.ApiError(403, 7104, "The social wall is for residents of this property");
    }

    private JsonElement posts(BackendServer.Req req) {
        JsonObject m = member(req);
        String property = req.str("propertyId"), tab = req.str("tab").toLowerCase();
        checkResident(m, property);
        List<JsonObject> list = new ArrayList<>();
        for (int i = store.posts.size() - 1; i >= 0; i--) {
            JsonObject p = store.posts.get(i);
            if (!Store.str(p, "parentId").isEmpty() || Store.bool(p, "isDelete") || !Store.bool(p, "published")
                    || !Store.str(p, "propertyId").equals(property)) continue;
            if (tab.contains("my") && !Store.str(p, "ownerId").equals(Store.str(m, "memberId"))) continue;
            if (tab.contains("join") && !Store.strings(p, "joiners").contains(Store.str(m, "memberId"))) continue;
            list.add(p);
        }
        int skip = Math.max(0, Store.intOf(req.body, "skip", 0)), limit = Math.max(1, Store.intOf(req.body, "limit", 20));
        JsonArray items = new JsonArray();
        for (int i = skip; i < Math.min(list.size(), skip + limit); i++) items.add(postJson(list.get(i), m));
        return Store.obj("content", Store.obj("totalBluedot", 0, "count", list.size(), "totalPostIsPin", 0, "items", items,
                "currentDateUTC", now()));
    }

    private JsonObject newPost(JsonObject m, String property, String content, String parent, boolean allowJoin, String duration) {
        return newPost(m, property, content, parent, allowJoin, duration, "");
    }

    /** [clientId]: the id the app gave a new post (it uploads the post's images under it); a fresh id when empty or taken. */
    private JsonObject newPost(JsonObject m, String property, String content, String parent, boolean allowJoin, String duration, String clientId) {
        if (content.trim().isEmpty()) throw new BackendServer.ApiError(400, 7105, "Write something first");
        if (content.length() > store.config.get("maxPostLength").getAsInt()) throw new BackendServer.ApiError(400, 7106, "Post is too long");
        boolean taken = clientId.isEmpty();
        for (JsonObject other : store.posts) taken |= Store.str(other, "postId").equals(clientId);
        String id = taken ? store.newId(parent.isEmpty() ? "POST" : "CMT") : clientId;
        JsonObject p = Store.obj("postId", id, "parentId", parent, "ownerId", Store.str(m, "memberId"), "userName", userName(m),
                "propertyId", property, "content", content.trim(), "duration", duration, "allowUserJoin", allowJoin, "published", false,
                "createdDate", now(), "modifiedDate", now(), "joiners", new JsonArray(), "mutedBy", new JsonArray(), "reports", new JsonArray(),
                "assets", new JsonArray(), "isDelete", false);
        store.posts.add(p);
        return p;
    }

    private JsonElement createPost(BackendServer.Req req) {
        JsonObject m = member(req);
        checkResident(m, req.str("propertyId"));
        JsonObject p = newPost(m, req.str("propertyId"), req.str("content"), "", Store.bool(req.body, "allowUserJoin"), req.str("duration"),
                req.str("postId"));
        p.addProperty("published", !Store.bool(req.body, "hasAssets"));
        return Store.obj("content", postJson(p, m));
    }

    private JsonElement completePost(BackendServer.Req req) {
        JsonObject m = member(req);
        JsonObject p;
        if (!req.str("postId").isEmpty()) {
            p = post(req.str("postId"));
            if (!Store.str(p, "ownerId").equals(Store.str(m, "memberId"))) throw new BackendServer.ApiError(403, 7107, "Not your post");
            if (!req.str("content").isEmpty()) p.addProperty("content", req.str("content"));
        } else {
            checkResident(m, req.str("propertyId"));
            p = newPost(m, req.str("propertyId"), req.str("content"), "", Store.bool(req.body, "allowUserJoin"), req.str("duration"));
        }
        p.addProperty("published", true);
        p.addProperty("modifiedDate", now());
        return postJson(p, m);
    }

    private void toggle(JsonObject p, String list, String memberId, boolean on) {
        JsonArray a = p.getAsJsonArray(list);
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(memberId)) a.remove(i);
        if (on) a.add(memberId);
    }

    private JsonElement mutePost(BackendServer.Req req) {
        JsonObject m = member(req);
        JsonObject p = post(req.params.get("postId"));
        boolean mute = !req.body.has("isMute") ? !Store.strings(p, "mutedBy").contains(Store.str(m, "memberId")) : Store.bool(req.body, "isMute");
        toggle(p, "mutedBy", Store.str(m, "memberId"), mute);
        return wrap(p, m);
    }

    private JsonElement joinPost(BackendServer.Req req) {
        JsonObject m = member(req);
        JsonObject p = post(req.str("postId"));
        boolean join = !"unjoin".equalsIgnoreCase(req.str("action"));
        if (join && !Store.bool(p, "allowUserJoin")) throw new BackendServer.ApiError(400, 7108, "This post does not take joiners");
        toggle(p, "joiners", Store.str(m, "memberId"), join);
        return wrap(p, m);
    }

    private JsonElement report(BackendServer.Req req, JsonObject p, JsonObject m) {
        if (Store.str(p, "ownerId").equals(Store.str(m, "memberId"))) throw new BackendServer.ApiError(400, 7109, "You cannot report your own post");
        JsonArray reports = p.getAsJsonArray("reports");
        for (JsonElement e : reports) if (Store.str(e.getAsJsonObject(), "memberId").equals(Store.str(m, "memberId"))) return wrap(p, m);
        reports.add(Store.obj("reasonContent", req.str("reasonContent"), "reasonId", req.str("reasonId"), "reportedDate", now(),
                "Id", store.newId("RPT"), "memberId", Store.str(m, "memberId")));
        if (reports.size() >= store.config.get("reportsToHide").getAsInt()) p.addProperty("published", false);
        return wrap(p, m);
    }

    private JsonElement reportPost(BackendServer.Req req) {
        JsonObject m = member(req);
        return report(req, post(req.params.get("postId")), m);
    }

    private JsonElement deletePost(BackendServer.Req req) {
        JsonObject m = member(req);
        JsonObject p = post(req.params.get("postId"));
        if (!Store.str(p, "ownerId").equals(Store.str(m, "memberId"))) throw new BackendServer.ApiError(403, 7107, "Not your post");
        p.addProperty("isDelete", true);
        return wrap(p, m);
    }

    private JsonElement joiners(BackendServer.Req req) {
        JsonObject m = member(req);
        JsonObject p = post(req.params.get("postId"));
        JsonArray out = new JsonArray();
        for (String id : Store.strings(p, "joiners")) {
            JsonObject j = store.member(id);
            out.add(Store.obj("isGuard", false, "createdDate", Store.str(p, "createdDate"), "lastCheckinDate", "", "v", 0,
                    "modifiedDate", Store.str(p, "modifiedDate"), "memberIdEncryptedMB", "", "id", id, "userName", userName(j), "memberId", id));
        }
        return Store.obj("content", Store.obj("content", out));
    }

    private JsonElement comments(BackendServer.Req req) {
        JsonObject m = member(req);
        if ("POST".equals(req.method) && req.body.has("content")) {
            JsonObject parent = post(req.str("postId"));
            checkResident(m, Store.str(parent, "propertyId"));
            JsonObject c = newPost(m, Store.str(parent, "propertyId"), req.str("content"), Store.str(parent, "postId"), false, "");
            c.addProperty("published", !Store.bool(req.body, "hasAsset") && !Store.bool(req.body, "hasAssets"));
            parent.addProperty("modifiedDate", now());
            return wrap(c, m);
        }
        JsonObject parent = post(req.query.getOrDefault("postId", ""));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.posts) {
            if (Store.str(c, "parentId").equals(Store.str(parent, "postId")) && !Store.bool(c, "isDelete")) list.add(c);
        }
        int limit = Math.max(1, Store.intOf(Store.obj("v", req.query.getOrDefault("limit", "20")), "v", 20));
        int loaded = Math.max(0, Store.intOf(Store.obj("v", req.query.getOrDefault("totalLoadedComment", "0")), "v", 0));
        int end = Math.max(0, list.size() - loaded), start = Math.max(0, end - limit);
        JsonArray items = new JsonArray();
        for (int i = start; i < end; i++) items.add(postJson(list.get(i), m));
        return Store.obj("content", Store.obj("content", Store.obj("count", list.size(), "items", items, "hasPreviousComment", start > 0,
                "currentDateUTC", now())));
    }

    private JsonElement deleteComment(BackendServer.Req req) {
        JsonObject m = member(req);
        JsonObject c = post(req.params.get("postId"));
        if (!Store.str(c, "ownerId").equals(Store.str(m, "memberId"))) throw new BackendServer.ApiError(403, 7107, "Not your comment");
        c.addProperty("isDelete", true);
        return wrap(c, m);
    }

    private JsonElement reportComment(BackendServer.Req req) {
        JsonObject m = member(req);
        return report(req, post(req.params.get("postId")), m);
    }

    private JsonElement confirmComment(BackendServer.Req req) {
        JsonObject m = member(req);
        JsonObject c = post(req.str("commentId").isEmpty() ? req.str("contentId") : req.str("commentId"));
        if (!Store.str(c, "ownerId").equals(Store.str(m, "memberId"))) throw new BackendServer.ApiError(403, 7107, "Not your comment");
        c.addProperty("published", true);
        return Store.obj("errorCode", 0, "message", "success", "content", postJson(c, m));
    }

    private JsonElement commentAction(BackendServer.Req req) {
        JsonObject m = member(req);
        JsonObject c = post(req.str("commentId").isEmpty() ? req.str("contentId") : req.str("commentId"));
        String action = req.str("action").toLowerCase();
        if (action.contains("delete")) {
            if (!Store.str(c, "ownerId").equals(Store.str(m, "memberId"))) throw new BackendServer.ApiError(403, 7107, "Not your comment");
            c.addProperty("isDelete", true);
        } else if (action.contains("report")) {
            report(req, c, m);
        }
        return Store.obj("errorCode", 0, "message", "success", "content", postJson(c, m));
    }

    private JsonElement muteNotifications(BackendServer.Req req) {
        JsonObject m = member(req);
        JsonObject p = post(req.str("postId"));
        boolean mute = !"unmute".equalsIgnoreCase(req.str("action")) && !"false".equalsIgnoreCase(req.str("isMute"));
        toggle(p, "mutedBy", Store.str(m, "memberId"), mute);
        return Store.obj("errorCode", 0, "message", "success", "content", postJson(p, m));
    }

    private JsonElement upload(BackendServer.Req req) {
        JsonObject m = member(req);
        JsonObject p = post(req.params.get("postOrCommentId"));
        if (!Store.str(p, "ownerId").equals(Store.str(m, "memberId"))) throw new BackendServer.ApiError(403, 7107, "Not your post");
        if (req.rawLength == 0) throw new BackendServer.ApiError(400, 7110, "No image received");
        if (req.rawLength > store.config.get("maxPhotoBytes").getAsInt() * 3L) throw new BackendServer.ApiError(400, 5104, "Image is too large");
        java.util.regex.Matcher part = java.util.regex.Pattern.compile("(?i)Content-Type:\\s*([^\\r\\n;]+)").matcher(req.rawHead);
        String mime = part.find() ? part.group(1).trim() : req.contentType;
        if (!mime.startsWith("image/")) throw new BackendServer.ApiError(400, 5103, "Only images can be attached");
        String id = store.newId("AST");
        JsonObject asset = Store.obj("hyperlink", "", "assetId", id, "mimeType", mime, "publicId", id,
                "url", "/api/assets/" + id + "/stream", "thumbnails", List.of("/api/assets/" + id + "/stream?thumbnail=small"),
                "index", req.query.getOrDefault("index", "0"), "bytes", req.rawLength);
        p.getAsJsonArray("assets").add(asset);
        return asset;
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).format(ISO_Z);
    }

    private JsonObject member(BackendServer.Req req) {
        String auth = req.authorization == null ? "" : req.authorization.replaceFirst("(?i)^Bearer\\s+", "").trim();
        JsonObject s = store.lyfSessions.get(auth);
        if (s == null || OffsetDateTime.parse(Store.str(s, "expiry"), ISO_Z.withZone(ZoneOffset.UTC)).isBefore(OffsetDateTime.now())) {
            throw new BackendServer.ApiError(401, 1502, "lyf token is not valid");
        }
        return store.member(Store.str(s, "memberId"));
    }

    private JsonElement login(BackendServer.Req req) {
        JsonObject m = store.memberByEmail(req.str("userName"));
        if (m == null || !Store.str(m, "password").equals(req.str("password")) || !"active".equals(Store.str(m, "status"))) {
            throw new BackendServer.ApiError(401, 1500, "Invalid email or password");
        }
        String token = store.newToken();
        String expiry = OffsetDateTime.now(ZoneOffset.UTC).plusHours(12).format(ISO_Z);
        store.lyfSessions.put(token, Store.obj("memberId", Store.str(m, "memberId"), "expiry", expiry));
        JsonObject p = store.profile(m);
        int tierIndex = 0;
        for (int i = 0; i < store.tiers.size(); i++) if (Store.str(store.tiers.get(i).getAsJsonObject(), "tierCode").equals(Store.str(m, "tierCode"))) tierIndex = i;
        JsonObject dto = Store.obj("memberId", Store.str(m, "memberId"), "firstName", Store.str(p, "firstName"), "lastName", Store.str(p, "lastName"),
                "userName", Store.str(m, "lyfUserName"),
                "dob", Store.str(p, "dob"), "countryName", Store.str(p, "countryOfResidence"), "mobileNumber", Store.str(p, "mobileNumber"),
                "joinDate", Store.str(p, "joinDate"), "email", Store.str(m, "email"), "companyName", Store.str(p, "companyName"),
                "companyEmailAddress", Store.str(p, "companyEmailAddress"), "salutation", Store.str(p, "salutation"),
                "salutationLabelText", Store.str(p, "salutation"), "tier", Store.obj("id", tierIndex + 1, "tierCode", tierIndex,
                        "tierName", Store.str(m, "tierCode"), "language", req.str("language")),
                "points", Store.num(m, "points"), "isBlock", false, "hasAvatar", !Store.str(m, "profilePhoto").isEmpty(),
                "registrationType", "FULL", "socialNetworkAccountDtos", new JsonArray(), "euResident", Store.str(p, "euResident"),
                "public", true, "fullName", Store.str(p, "displayName"), "block", false);
        return Store.obj("message", "success", "errorCode", 0, "content", Store.obj("token", token, "tokenExpiry", expiry, "profileDto", dto));
    }

    private JsonElement categories(BackendServer.Req req) {
        member(req);
        JsonArray out = new JsonArray();
        int order = 0;
        for (JsonElement e : store.config.getAsJsonArray("chatCategories")) {
            out.add(Store.obj("categoryOrder", ++order, "id", order, "categoryName", e.getAsString()));
        }
        return Store.obj("errorCode", "", "message", 200, "content", out);
    }

    private List<JsonObject> ticketsOf(JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.tickets) if (Store.str(t, "memberId").equals(Store.str(m, "memberId"))) out.add(t);
        return out;
    }

    private long openTickets(JsonObject m, String propertyId) {
        return ticketsOf(m).stream().filter(t -> !"CLOSED".equals(Store.str(t, "status")) && Store.str(t, "propertyId").equals(propertyId)).count();
    }

    private JsonElement maxTickets(BackendServer.Req req) {
        JsonObject m = member(req);
        boolean max = openTickets(m, req.query.getOrDefault("propertyId", "")) >= store.config.get("maxOpenTickets").getAsInt();
        return Store.obj("errorCode", 0, "message", "", "content", max);
    }

    private JsonElement newTicket(BackendServer.Req req) {
        JsonObject m = member(req);
        String property = req.str("propertyId");
        JsonObject r = null;
        for (JsonObject x : store.reservations) {
            if (stays.belongsTo(x, m) && Pricing.ACTIVE.contains(Store.str(x, "status"))
                    && (Store.str(x, "propertyCode").equals(property) || Store.str(store.property(Store.str(x, "propertyCode")), "synxisCode").equals(property))) r = x;
        }
        if (r == null) throw new BackendServer.ApiError(400, 7001, "Chat is available for an upcoming or current stay at this property");
        if (req.str("description").trim().isEmpty()) throw new BackendServer.ApiError(400, 7002, "Please describe your enquiry");
        if (openTickets(m, property) >= store.config.get("maxOpenTickets").getAsInt()) throw new BackendServer.ApiError(400, 7003, "Too many open enquiries");
        JsonArray cats = store.config.getAsJsonArray("chatCategories");
        int cat = Store.intOf(req.body, "categoryId", 0);
        if (cat < 1 || cat > cats.size()) throw new BackendServer.ApiError(400, 7004, "Unknown enquiry category");
        String id = store.newId("T");
        JsonObject t = Store.obj("ticketId", id, "memberId", Store.str(m, "memberId"), "propertyId", property, "resId", Store.str(r, "pmsResId"),
                "status", "NEW", "categoryName", cats.get(cat - 1).getAsString(), "title", req.str("title"), "description", req.str("description"),
                "roomNumber", req.str("roomNumber"), "createDate", OffsetDateTime.now(SINGAPORE).format(Store.DATE_TIME), "messages", new JsonArray());
        t.getAsJsonArray("messages").add(message(t, m, req.str("description"), store.newToken().substring(0, 10)));
        store.tickets.add(t);
        return Store.obj("errorCode", 0, "message", "success", "content", Store.obj("categoryOrder", cat, "id", Integer.parseInt(id.substring(1)),
                "categoryName", Store.str(t, "categoryName")));
    }

    private JsonObject message(JsonObject t, JsonObject from, String body, String verifyId) {
        JsonObject p = store.profile(from);
        return Store.obj("isGuest", true, "fullName", Store.str(p, "displayName"), "userName", Store.str(p, "firstName"), "body", body,
                "userId", Store.str(from, "memberId"), "createdDate", now(), "verifyId", verifyId,
                "messageType", "Text", "v", 0, "modifiedDate", now(), "id", store.newId("MSG"), "propertyId", Store.str(t, "propertyId"),
                "ticketId", Store.str(t, "ticketId"), "status", false);
    }

    private int unread(JsonObject t, JsonObject m) {
        int n = 0;
        for (JsonElement e : t.getAsJsonArray("messages")) {
            JsonObject x = e.getAsJsonObject();
            if (!Store.str(x, "userId").equals(Store.str(m, "memberId")) && !Store.bool(x, "status")) n++;
        }
        return n;
    }

    private JsonElement tickets(BackendServer.Req req) {
        JsonObject m = member(req);
        String status = req.query.getOrDefault("ticketStatus", ""), res = req.query.getOrDefault("reservationId", "");
        List<JsonObject> list = ticketsOf(m);
        JsonArray out = new JsonArray();
        for (JsonObject t : list) {
            // A status lists the tickets at that stage and later ones (the app asks for NEW and shows every stage).
            if (!status.isEmpty() && STATUSES.indexOf(Store.str(t, "status")) < STATUSES.indexOf(status.toUpperCase())) continue;
            if (!res.isEmpty() && !res.equals(Store.str(t, "resId"))) continue;
            JsonObject p = store.profile(m);
            out.add(Store.obj("ticketId", Store.str(t, "ticketId"), "propertyId", Store.str(t, "propertyId"), "resId", Store.str(t, "resId"),
                    "status", Store.str(t, "status"), "categoryName", Store.str(t, "categoryName"), "description", Store.str(t, "description"),
                    "createDate", Store.str(t, "createDate"), "resolvedDate", t.get("resolvedDate"),
                    "conversationInited", t.getAsJsonArray("messages").size() > 1,
                    "ticketMembers", members(t, m, p),
                    "unReadMessageCount", unread(t, m), "count", list.size()));
        }
        return Store.obj("errorCode", 0, "message", "", "content", out);
    }

    /** The guest, then the staff who picked the ticket up. */
    private JsonArray members(JsonObject t, JsonObject m, JsonObject p) {
        JsonArray out = new JsonArray();
        out.add(Store.obj("memberId", Store.str(m, "memberId"), "userName", Store.str(p, "firstName"), "displayName", Store.str(p, "displayName"), "role", "guest"));
        for (JsonElement e : t.has("staff") ? t.getAsJsonArray("staff") : new JsonArray()) {
            JsonObject s = e.getAsJsonObject();
            out.add(Store.obj("memberId", Store.str(s, "memberId"), "userName", Store.str(s, "userName"), "displayName", Store.str(s, "displayName"), "role", "staff"));
        }
        return out;
    }

    // ---- live chat (ChatSocket) and the property staff's side ----

    /** The member id of a live lyf token, or null. */
    String sessionMember(String token) {
        JsonObject s = store.lyfSessions.get(token == null ? "" : token);
        if (s == null || OffsetDateTime.parse(Store.str(s, "expiry"), ISO_Z.withZone(ZoneOffset.UTC)).isBefore(OffsetDateTime.now())) return null;
        return Store.str(s, "memberId");
    }

    /** The member's ticket with this id, or null. */
    JsonObject ticketOf(String memberId, String ticketId) {
        for (JsonObject t : store.tickets) if (Store.str(t, "memberId").equals(memberId) && Store.str(t, "ticketId").equals(ticketId)) return t;
        return null;
    }

    /** Stores a guest's chat message on an open ticket; null when the ticket is closed or the text empty. */
    JsonObject guestMessage(String memberId, String ticketId, String body, String verifyId, String type) {
        JsonObject t = ticketOf(memberId, ticketId);
        if (t == null || "CLOSED".equals(Store.str(t, "status")) || body.trim().isEmpty()) return null;
        JsonObject msg = message(t, store.member(memberId), body, verifyId.isEmpty() ? store.newToken().substring(0, 10) : verifyId);
        if (!type.isEmpty()) msg.addProperty("messageType", type);
        t.getAsJsonArray("messages").add(msg);
        return msg;
    }

    /** The guest has read the ticket's messages from others up to the one with this id. */
    void markRead(String memberId, String ticketId, String messageId) {
        JsonObject t = ticketOf(memberId, ticketId);
        if (t == null) return;
        for (JsonElement e : t.getAsJsonArray("messages")) {
            JsonObject x = e.getAsJsonObject();
            if (!Store.str(x, "userId").equals(memberId)) x.addProperty("status", true);
            if (Store.str(x, "id").equals(messageId)) return;
        }
    }

    /**
     * A member of the property's staff answers a ticket: the first answer picks it up (INPROGRESS, the staff member
     * joins and a join event is recorded). Returns the stored messages to push to the ticket's live sessions.
     */
    List<JsonObject> staffReply(String ticketId, String staffName, String body) {
        JsonObject t = null;
        for (JsonObject x : store.tickets) if (Store.str(x, "ticketId").equals(ticketId)) t = x;
        if (t == null || "CLOSED".equals(Store.str(t, "status"))) return List.of();
        if (!t.has("staff")) t.add("staff", new JsonArray());
        String staffId = "STAFF-" + Store.str(t, "propertyId") + "-" + staffName.replaceAll("\\W", "").toUpperCase();
        List<JsonObject> out = new ArrayList<>();
        boolean joined = false;
        for (JsonElement e : t.getAsJsonArray("staff")) joined |= Store.str(e.getAsJsonObject(), "memberId").equals(staffId);
        if (!joined) {
            t.getAsJsonArray("staff").add(Store.obj("memberId", staffId, "userName", staffName, "displayName", staffName, "online", true));
            t.addProperty("status", "INPROGRESS");
            out.add(staffMessage(t, staffId, staffName, "join_ticket", "Event"));
        }
        if (!body.isEmpty()) out.add(staffMessage(t, staffId, staffName, body, "Text"));
        return out;
    }

    private JsonObject staffMessage(JsonObject t, String staffId, String staffName, String body, String type) {
        JsonObject msg = Store.obj("isGuest", false, "fullName", staffName, "userName", staffName, "body", body, "userId", staffId,
                "createdDate", now(), "verifyId", store.newToken().substring(0, 10), "messageType", type, "v", 0, "modifiedDate", now(),
                "id", store.newId("MSG"), "propertyId", Store.str(t, "propertyId"), "ticketId", Store.str(t, "ticketId"), "status", false);
        t.getAsJsonArray("messages").add(msg);
        return msg;
    }

    private JsonObject ticket(JsonObject m, String id) {
        for (JsonObject t : ticketsOf(m)) if (Store.str(t, "ticketId").equals(id)) return t;
        throw new BackendServer.ApiError(404, 7005, "Enquiry not found");
    }

    private JsonElement messages(BackendServer.Req req) {
        JsonObject m = member(req);
        JsonObject t = ticket(m, req.params.get("ticketId"));
        JsonArray all = t.getAsJsonArray("messages");
        int limit = Math.max(1, Integer.parseInt(req.query.getOrDefault("limit", "20").isEmpty() ? "20" : req.query.get("limit")));
        int skip = Math.max(0, Integer.parseInt(req.query.getOrDefault("skip", "0").isEmpty() ? "0" : req.query.get("skip")));
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, all.size() - skip - limit); i < all.size() - skip; i++) {
            JsonObject x = all.get(i).getAsJsonObject();
            if (!Store.str(x, "userId").equals(Store.str(m, "memberId"))) x.addProperty("status", true);
            out.add(x);
        }
        return Store.obj("count", all.size(), "items", out);
    }

    private JsonElement hasUnread(BackendServer.Req req) {
        JsonObject m = member(req);
        boolean any = false;
        for (JsonObject t : ticketsOf(m)) if (req.str("propertyId").isEmpty() || Store.str(t, "propertyId").equals(req.str("propertyId"))) any |= unread(t, m) > 0;
        return Store.obj("errorCode", 0, "message", "", "content", any);
    }

    private JsonElement unreadCount(BackendServer.Req req) {
        JsonObject m = member(req);
        int n = 0;
        for (JsonObject t : ticketsOf(m)) n += unread(t, m);
        return Store.obj("errorCode", 0, "message", "", "content", n);
    }

    private JsonElement offline(BackendServer.Req req) {
        JsonObject m = member(req);
        JsonObject t = ticket(m, req.params.get("ticketId"));
        JsonArray out = new JsonArray();
        for (JsonElement e : t.has("staff") ? t.getAsJsonArray("staff") : new JsonArray()) {
            if (!Store.bool(e.getAsJsonObject(), "online")) out.add(Store.str(e.getAsJsonObject(), "memberId"));
        }
        return out;
    }

    private JsonElement sendNotification(BackendServer.Req req) {
        JsonObject m = member(req);
        JsonObject t = ticket(m, req.str("ticketId"));
        // The message itself went over the live chat (ChatSocket); this only notifies the staff who are offline.
        if (!t.has("notifications")) t.add("notifications", new JsonArray());
        t.getAsJsonArray("notifications").add(Store.obj("content", req.str("onAppNotiContent"), "userIds", Store.json(Store.strings(req.body, "userIds")), "sentDate", now()));
        return Store.obj("errorCode", 0, "message", "success", "content", Store.obj("ticketId", Store.str(t, "ticketId"), "notified", Store.json(Store.strings(req.body, "userIds"))));
    }
}
