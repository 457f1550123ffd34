package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Community, group rooms and live classes of the server stand-in (StandInServer): posts, diaries, comments, likes,
 * follows and user search; together rooms and team appointments with their members; live classes by date and their
 * bookings. Content comes from the "community" section of data.json; what the app changes is kept here.
 */
public final class CommunityRoutes {

    private static final long MINUTE = 60_000L;

    private final StandInServer server;
    private final JsonObject data;
    /** People of the community besides the signed-in users, by account id. */
    private final Map<String, JsonObject> people = new LinkedHashMap<>();
    /** Who follows whom: follower account id to the account ids they follow. */
    private final Map<String, Set<String>> follows = new LinkedHashMap<>();
    private final Map<Long, JsonObject> dynamics = new LinkedHashMap<>();
    private final Map<String, JsonObject> diaries = new LinkedHashMap<>();
    /** Comments in the order they were written, by comment id. */
    private final Map<String, JsonObject> comments = new LinkedHashMap<>();
    /** Likes of posts, diaries and comments: "DYNAMIC:7001" to the account ids that like it. */
    private final Map<String, Set<String>> likes = new LinkedHashMap<>();
    private final Map<Long, JsonObject> rooms = new LinkedHashMap<>();
    private final Map<Long, JsonObject> teams = new LinkedHashMap<>();
    private final Map<Long, JsonObject> liveClasses = new LinkedHashMap<>();
    /** The account ids that booked each live class, by its id. */
    private final Map<Long, Set<String>> bookings = new LinkedHashMap<>();
    private long nextCommentId = 90000;
    CommunityRoutes(StandInServer server) {
        this.server = server;
        this.data = server.data.getAsJsonObject("community");
        load();
        communityRoutes();
        roomRoutes();
        liveRoutes();

        // sweep
        // Posts about one plan (bizType PLAN, bizId the plan id) for its detail page (DynamicListInfo), newest first.
        Map<Long, long[]> planPosts = new LinkedHashMap<>();
        planPosts.put(1L, new long[]{7001L, 7002L});
        planPosts.put(2L, new long[]{7002L});
        server.route("/topic/dynamic/biz-page", request -> {
            List<JsonObject> posts = new ArrayList<>();
            if ("PLAN".equals(request.str("bizType"))) {
                for (long id : planPosts.getOrDefault((long) request.number("bizId", 0), new long[0])) {
                    posts.add(dynamicView(dynamic(id), viewerId(request)));
                }
            }
            JsonObject list = new JsonObject();
            list.add("records", page(posts, request));
            return list;
        });
    }

    private void load() {
        for (JsonElement person : data.getAsJsonArray("people")) {
            people.put(person.getAsJsonObject().get("accountId").getAsString(), person.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("follows").entrySet()) {
            for (JsonElement followee : entry.getValue().getAsJsonArray()) {
                following(entry.getKey()).add(followee.getAsString());
            }
        }
        for (JsonElement dynamic : data.getAsJsonArray("dynamics")) {
            JsonObject post = dynamic.getAsJsonObject();
            dynamics.put(post.get("id").getAsLong(), post);
            seedLikes("DYNAMIC:" + post.get("id").getAsString(), post);
        }
        for (JsonElement diary : data.getAsJsonArray("diaries")) {
            JsonObject entry = diary.getAsJsonObject();
            diaries.put(entry.get("id").getAsString(), entry);
            seedLikes("DIARY:" + entry.get("id").getAsString(), entry);
        }
        for (JsonElement comment : data.getAsJsonArray("comments")) {
            JsonObject entry = comment.getAsJsonObject().deepCopy();
            comments.put(entry.get("commentId").getAsString(), entry);
            seedLikes("COMMENT:" + entry.get("commentId").getAsString(), entry);
        }
        for (JsonElement room : data.getAsJsonArray("rooms")) {
            JsonObject entry = room.getAsJsonObject().deepCopy();
            rooms.put(entry.get("roomId").getAsLong(), entry);
        }
        for (JsonElement team : data.getAsJsonArray("teams")) {
            JsonObject entry = team.getAsJsonObject().deepCopy();
            teams.put(entry.get("trainingTeamId").getAsLong(), entry);
        }
        for (JsonElement live : data.getAsJsonArray("liveClasses")) {
            JsonObject entry = live.getAsJsonObject();
            liveClasses.put(entry.get("id").getAsLong(), entry);
            Set<String> booked = new LinkedHashSet<>();
            for (JsonElement account : entry.getAsJsonArray("bookedBy")) {
                booked.add(account.getAsString());
            }
            bookings.put(entry.get("id").getAsLong(), booked);
        }
    }

    private void seedLikes(String key, JsonObject entry) {
        Set<String> likers = likers(key);
        if (entry.has("likedBy")) {
            for (JsonElement account : entry.getAsJsonArray("likedBy")) {
                likers.add(account.getAsString());
            }
        }
    }

    // ---- people and follows ----

    /** A signed-in user or one of the community's people; null when the id is unknown. */
    private JsonObject person(String accountId) {
        JsonObject user = server.users.get(accountId);
        if (user != null) {
            JsonObject person = new JsonObject();
            person.addProperty("accountId", accountId);
            person.addProperty("username", user.get("username").getAsString());
            person.addProperty("avatarUrl", user.has("avatarUrl") ? user.get("avatarUrl").getAsString() : "");
            person.add("roles", new JsonArray());
            person.addProperty("description", user.has("description") ? user.get("description").getAsString() : "");
            return person;
        }
        return people.get(accountId);
    }

    private JsonObject requirePerson(String accountId) {
        JsonObject person = accountId == null ? null : person(accountId);
        if (person == null) {
            throw new StandInServer.Failure("USER_NOT_EXIST", "This user does not exist");
        }
        return person;
    }

    private Set<String> following(String accountId) {
        return follows.computeIfAbsent(accountId, id -> new LinkedHashSet<>());
    }

    /**
     * The people the viewer follows who are practising in the live class of this content id now (its inClass), as the
     * live room lists them (PracticeFriend.User).
     */
    JsonArray practisingFollows(String viewer, long contentId) {
        JsonArray users = new JsonArray();
        for (JsonObject live : liveClasses.values()) {
            if (live.get("contentId").getAsLong() != contentId || !live.has("inClass")) {
                continue;
            }
            for (JsonElement account : live.getAsJsonArray("inClass")) {
                if (following(viewer).contains(account.getAsString())) {
                    JsonObject person = person(account.getAsString());
                    JsonObject user = new JsonObject();
                    user.addProperty("id", account.getAsLong());
                    user.add("avatar", person.get("avatarUrl"));
                    user.add("name", person.get("username"));
                    user.add("roles", person.get("roles"));
                    users.add(user);
                }
            }
        }
        return users;
    }

    private List<String> fansOf(String accountId) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : follows.entrySet()) {
            if (entry.getValue().contains(accountId)) {
                fans.add(entry.getKey());
            }
        }
        return fans;
    }

    /** How the viewer stands to the other account, as the app's followStatus names it. */
    private String followStatus(String viewer, String other) {
        boolean follows = viewer != null && following(viewer).contains(other);
        boolean followed = viewer != null && following(other).contains(viewer);
        if (follows && followed) {
            return "MUTUAL_FOLLOW";
        }
        if (follows) {
            return "FOLLOWED";
        }
        return followed ? "FANS" : "NON_FOLLOW";
    }

    private static String viewerId(StandInServer.Request request) {
        return request.user == null ? null : request.user.get("accountId").getAsString();
    }

    // ---- likes ----

    private Set<String> likers(String key) {
        return likes.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    /** LIKE adds the user's like, any other event takes it back. */
    private void like(String key, String event, String accountId) {
        if ("LIKE".equals(event)) {
            likers(key).add(accountId);
        } else {
            likers(key).remove(accountId);
        }
    }

    // ---- comments ----

    private List<JsonObject> commentsOn(String entityType, String entityId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : comments.values()) {
            if (entityType.equals(comment.get("entityType").getAsString()) && entityId.equals(comment.get("entityId").getAsString())) {
                found.add(comment);
            }
        }
        return found;
    }

    private JsonObject commentView(JsonObject comment, String viewer) {
        String id = comment.get("commentId").getAsString();
        JsonObject author = requirePerson(comment.get("accountId").getAsString());
        JsonObject view = new JsonObject();
        view.addProperty("commentId", id);
        view.addProperty("comment", comment.get("comment").getAsString());
        view.addProperty("accountId", author.get("accountId").getAsString());
        view.addProperty("username", author.get("username").getAsString());
        view.addProperty("avatarUrl", author.get("avatarUrl").getAsString());
        view.add("roles", author.get("roles"));
        view.addProperty("displayTime", comment.has("displayTime") ? comment.get("displayTime").getAsString() : "Just now");
        view.addProperty("likedCount", likers("COMMENT:" + id).size());
        view.addProperty("isLike", viewer != null && likers("COMMENT:" + id).contains(viewer));
        view.addProperty("repliedCount", commentsOn("COMMENT", id).size());
        JsonObject entityInfo = new JsonObject();
        entityInfo.addProperty("entityId", comment.get("entityId").getAsLong());
        entityInfo.addProperty("entityType", comment.get("entityType").getAsString());
        view.add("entityInfo", entityInfo);
        return view;
    }

    private void communityRoutes() {
        server.route("/dynamic/get", request -> dynamicView(dynamic(request.number("id", 0)), viewerId(request)));
        server.route("/dynamic/like/submit", request -> {
            String viewer = request.requireUser().get("accountId").getAsString();
            like("DYNAMIC:" + dynamic(request.number("likeEntityId", 0)).get("id").getAsString(), request.str("event"), viewer);
            return null;
        });
        server.route("/group/diary/detail", request -> diaryView(request.str("id"), viewerId(request)));
        server.route("/group-diary/like/submit", request -> {
            String viewer = request.requireUser().get("accountId").getAsString();
            String id = request.str("groupDiaryId");
            if (!diaries.containsKey(id)) {
                throw new StandInServer.Failure("DIARY_NOT_EXIST", "This diary no longer exists");
            }
            like("DIARY:" + id, request.str("event"), viewer);
            return null;
        });
        // CommentViewModel: a live series' comments (entityType LIVE_SERIES) are asked for on /comment/page.
        StandInServer.Handler commentPage = request -> {
            String viewer = viewerId(request);
            List<JsonObject> all = commentsOn(String.valueOf(request.str("entityType")), String.valueOf(request.str("entityId")));
            int size = (int) request.number("pageSize", 10);
            int page = (int) Math.max(1, request.number("pageNumber", 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                records.add(commentView(all.get(i), viewer));
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", all.size());
            result.addProperty("size", size);
            result.addProperty("current", page);
            result.addProperty("totalCommentCount", all.size());
            result.add("records", records);
            return result;
        };
        server.route("/comment/list", commentPage);
        server.route("/comment/page", commentPage);
        server.route("/comment/get", request -> commentView(comment(request.str("id")), viewerId(request)));
        server.route("/comment/add", request -> {
            String viewer = request.requireUser().get("accountId").getAsString();
            String text = request.str("comment");
            if (text == null || text.trim().isEmpty()) {
                throw new StandInServer.Failure("COMMENT_EMPTY", "Write something first");
            }
            String entityType = String.valueOf(request.str("entityType"));
            String entityId = String.valueOf(request.str("entityId"));
            if ("DYNAMIC".equals(entityType)) {
                dynamic(Long.parseLong(entityId));
            } else if ("COMMENT".equals(entityType)) {
                comment(entityId);
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", String.valueOf(++nextCommentId));
            comment.addProperty("entityType", entityType);
            comment.addProperty("entityId", entityId);
            comment.addProperty("accountId", viewer);
            comment.addProperty("comment", text.trim());
            comments.put(comment.get("commentId").getAsString(), comment);
            return commentView(comment, viewer);
        });
        server.route("/comment/like/submit", request -> {
            String viewer = request.requireUser().get("accountId").getAsString();
            like("COMMENT:" + comment(request.str("commentId")).get("commentId").getAsString(), request.str("event"), viewer);
            return null;
        });
        server.route("/comment/delete", request -> {
            String viewer = request.requireUser().get("accountId").getAsString();
            JsonObject comment = comment(request.str("id"));
            if (!viewer.equals(comment.get("accountId").getAsString())) {
                throw new StandInServer.Failure("COMMENT_NOT_OWNER", "You can only delete your own comments");
            }
            comments.remove(comment.get("commentId").getAsString());
            return null;
        });
        server.route("/follow/submit", request -> {
            String viewer = request.requireUser().get("accountId").getAsString();
            String other = requirePerson(request.str("followId")).get("accountId").getAsString();
            if (viewer.equals(other)) {
                throw new StandInServer.Failure("FOLLOW_SELF", "You cannot follow yourself");
            }
            if ("FOLLOW".equals(request.str("event"))) {
                following(viewer).add(other);
            } else {
                following(viewer).remove(other);
            }
            return followStatus(viewer, other);
        });
        server.route("/follow/page", request -> {
            String target = requirePerson(request.str("targetUserId")).get("accountId").getAsString();
            return followPage(new ArrayList<>(following(target)), target, true, viewerId(request), request);
        });
        server.route("/fans/page", request -> {
            String target = requirePerson(request.str("targetUserId")).get("accountId").getAsString();
            return followPage(fansOf(target), target, false, viewerId(request), request);
        });
        server.route("/sns/user/search", request -> {
            String viewer = viewerId(request);
            String key = String.valueOf(request.str("key")).trim().toLowerCase(Locale.ROOT);
            List<JsonObject> everyone = new ArrayList<>(people.values());
            for (String accountId : server.users.keySet()) {
                everyone.add(person(accountId));
            }
            JsonArray found = new JsonArray();
            for (JsonObject person : everyone) {
                if (!key.isEmpty() && person.get("username").getAsString().toLowerCase(Locale.ROOT).contains(key)) {
                    JsonObject info = new JsonObject();
                    info.addProperty("accountId", person.get("accountId").getAsString());
                    info.addProperty("username", person.get("username").getAsString());
                    info.addProperty("avatarUrl", person.get("avatarUrl").getAsString());
                    info.add("userRoles", person.get("roles"));
                    info.addProperty("description", person.get("description").getAsString());
                    info.addProperty("followStatus", followStatus(viewer, person.get("accountId").getAsString()));
                    found.add(info);
                }
            }
            return found;
        });
    }

    private JsonObject dynamic(long id) {
        JsonObject post = dynamics.get(id);
        if (post == null) {
            throw new StandInServer.Failure("DYNAMIC_100001", "This post no longer exists");
        }
        return post;
    }

    private JsonObject comment(String id) {
        JsonObject comment = id == null ? null : comments.get(id);
        if (comment == null) {
            throw new StandInServer.Failure("COMMENT_10006", "This comment no longer exists");
        }
        return comment;
    }

    private JsonObject dynamicView(JsonObject post, String viewer) {
        String id = post.get("id").getAsString();
        JsonObject author = requirePerson(post.get("accountId").getAsString());
        JsonObject view = new JsonObject();
        view.addProperty("id", post.get("id").getAsLong());
        view.addProperty("accountId", author.get("accountId").getAsLong());
        view.addProperty("type", "DYNAMIC");
        view.addProperty("username", author.get("username").getAsString());
        view.addProperty("avatarUrl", author.get("avatarUrl").getAsString());
        view.add("roles", author.get("roles"));
        view.addProperty("displayTime", post.get("displayTime").getAsString());
        view.addProperty("location", "");
        view.addProperty("likes", likers("DYNAMIC:" + id).size());
        view.addProperty("isLike", viewer != null && likers("DYNAMIC:" + id).contains(viewer));
        view.addProperty("comments", commentsOn("DYNAMIC", id).size());
        view.addProperty("followStatus", followStatus(viewer, author.get("accountId").getAsString()));
        view.addProperty("shareContent", post.get("text").getAsString());
        JsonArray items = new JsonArray();
        JsonObject text = new JsonObject();
        text.addProperty("type", "TEXT");
        text.addProperty("text", post.get("text").getAsString());
        items.add(text);
        view.add("items", items);
        view.add("medias", new JsonArray());
        return view;
    }

    private JsonObject diaryView(String id, String viewer) {
        JsonObject diary = id == null ? null : diaries.get(id);
        if (diary == null) {
            throw new StandInServer.Failure("DIARY_NOT_EXIST", "This diary no longer exists");
        }
        JsonObject author = requirePerson(diary.get("authorId").getAsString());
        JsonObject view = diary.deepCopy();
        view.remove("likedBy");
        view.addProperty("authorName", author.get("username").getAsString());
        view.addProperty("authorAvatarUrl", author.get("avatarUrl").getAsString());
        JsonArray likedUsers = new JsonArray();
        for (String accountId : likers("DIARY:" + id)) {
            JsonObject liker = person(accountId);
            JsonObject liked = new JsonObject();
            liked.addProperty("accountId", accountId);
            liked.addProperty("avatarUrl", liker == null ? "" : liker.get("avatarUrl").getAsString());
            liked.add("roles", liker == null ? new JsonArray() : liker.get("roles"));
            likedUsers.add(liked);
        }
        view.add("likedUsers", likedUsers);
        view.addProperty("likeCount", likers("DIARY:" + id).size());
        view.addProperty("currentLiked", viewer != null && likers("DIARY:" + id).contains(viewer));
        view.addProperty("commentCount", commentsOn("DIARY", id).size());
        return view;
    }

    private JsonObject followPage(List<String> accounts, String target, boolean followList, String viewer,
                                  StandInServer.Request request) {
        int size = (int) request.number("pageSize", 20);
        int page = (int) Math.max(1, request.number("pageNumber", 1));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(accounts.size(), page * size); i++) {
            JsonObject person = requirePerson(accounts.get(i));
            JsonObject info = new JsonObject();
            long other = person.get("accountId").getAsLong();
            info.addProperty("fansId", followList ? Long.parseLong(target) : other);
            info.addProperty("followId", followList ? other : Long.parseLong(target));
            info.addProperty(followList ? "followUserName" : "fansUserName", person.get("username").getAsString());
            info.addProperty("userName", person.get("username").getAsString());
            info.addProperty("avatarUrl", person.get("avatarUrl").getAsString());
            info.add("roles", person.get("roles"));
            info.addProperty("description", person.get("description").getAsString());
            info.addProperty("followStatus", followStatus(viewer, person.get("accountId").getAsString()));
            records.add(info);
        }
        JsonObject result = new JsonObject();
        result.addProperty("current", page);
        result.addProperty("size", size);
        result.addProperty("total", accounts.size());
        result.add("records", records);
        return result;
    }

    // ---- together rooms and team appointments ----

    private void roomRoutes() {
        server.route("/taurus/room/detail", request -> roomView(room(request.number("id", 0)), viewerId(request)));
        server.route("/taurus/room/detail-refresh", request -> roomView(room(request.number("id", 0)), viewerId(request)));
        server.route("/taurus/classroom/multi/user/join-room", request -> {
            JsonObject user = request.requireUser();
            // A room the mirror created for a course (TrainingRoutes' create-room), else a practicing room.
            JsonObject room = TrainingRoutes.CREATED_ROOMS.containsKey(request.number("roomId", 0))
                    ? TrainingRoutes.CREATED_ROOMS.get(request.number("roomId", 0)) : room(request.number("roomId", 0));
            if (!canJoin(room)) {
                throw new StandInServer.Failure("ROOM_CANNOT_JOIN", room.get("cannotJoinReason").getAsString());
            }
            if ("PRIVATE".equals(room.get("roomType").getAsString())
                    && !room.get("password").getAsString().equals(request.str("password"))) {
                throw new StandInServer.Failure("ROOM_PASSWORD_WRONG", "The room password is wrong");
            }
            String accountId = user.get("accountId").getAsString();
            JsonObject player = player(room, accountId);
            if (player == null) {
                player = new JsonObject();
                player.addProperty("accountId", Long.parseLong(accountId));
                player.addProperty("playerType", "PLAYER");
                player.addProperty("enterOrder", room.getAsJsonArray("players").size() + 1);
                room.getAsJsonArray("players").add(player);
            }
            player.addProperty("status", "ENTERED");
            // The user's training record in this room; the training's end report (TrainingRoutes) fills it.
            JsonObject records = user.has("trainingRecords") ? user.getAsJsonObject("trainingRecords") : new JsonObject();
            user.add("trainingRecords", records);
            String recordId = room.get("roomId").getAsString() + "-" + accountId + "-" + (records.size() + 1);
            records.add(recordId, new JsonObject());
            JsonObject topic = new JsonObject();
            topic.addProperty("bizMark", "practicing_room");
            JsonArray identifiers = new JsonArray();
            identifiers.add(room.get("roomId").getAsString());
            topic.add("bizIdentifiers", identifiers);
            String token = "room-" + room.get("roomId").getAsString() + "-" + accountId;
            server.realtime.issue(token, topic.get("bizMark"), identifiers);
            topic.addProperty("playerToken", token);
            JsonObject joined = new JsonObject();
            joined.addProperty("roomId", room.get("roomId").getAsLong());
            joined.addProperty("trainingRecordId", recordId);
            joined.add("roomPlayerChannelTopicDTO", topic);
            return joined;
        });
        server.route("/taurus/classroom/multi/user/exit", request -> {
            JsonObject user = request.requireUser();
            JsonObject player = player(room(request.number("roomId", 0)), user.get("accountId").getAsString());
            if (player != null) {
                player.addProperty("status", "EXITED");
            }
            return new JsonObject();
        });
        server.route("/taurus/classroom/multi/share-room", request -> {
            JsonObject room = room(request.number("roomId", 0));
            if (!request.requireUser().get("accountId").getAsString().equals(room.get("roomOwnerId").getAsString())) {
                throw new StandInServer.Failure("ROOM_NOT_OWNER", "Only the room owner can share its password");
            }
            JsonObject password = new JsonObject();
            password.addProperty("roomId", room.get("roomId").getAsLong());
            password.addProperty("password", room.get("password").getAsString());
            return password;
        });
        server.route("/taurus/training/team/detail", request -> teamView(team(request.number("trainingTeamId", 0)), viewerId(request)));
        server.route("/taurus/training/team/attend", request -> {
            JsonObject user = request.requireUser();
            JsonObject team = team(request.number("trainingTeamId", 0));
            JsonArray attendees = team.getAsJsonArray("attendees");
            String accountId = user.get("accountId").getAsString();
            if (!"INIT".equals(team.get("roomStatus").getAsString())) {
                throw new StandInServer.Failure("TEAM_NOT_OPEN", "This team is no longer taking members");
            }
            if (!attendees.contains(new com.google.gson.JsonPrimitive(accountId))) {
                if (attendees.size() >= team.get("teamCapacity").getAsInt()) {
                    throw new StandInServer.Failure("TEAM_FULL", "This team is full");
                }
                attendees.add(accountId);
            }
            return true;
        });
        server.route("/taurus/training/team/exit", request -> {
            JsonObject user = request.requireUser();
            team(request.number("trainingTeamId", 0)).getAsJsonArray("attendees")
                    .remove(new com.google.gson.JsonPrimitive(user.get("accountId").getAsString()));
            return true;
        });
        server.route("/taurus/training/team/attend/rules", request -> data.getAsJsonArray("teamRules"));
    }

    JsonObject room(long id) {
        JsonObject room = rooms.get(id);
        if (room == null) {
            throw new StandInServer.Failure("ROOM_NOT_EXIST", "This room no longer exists");
        }
        return room;
    }

    private JsonObject team(long id) {
        JsonObject team = teams.get(id);
        if (team == null) {
            throw new StandInServer.Failure("TEAM_NOT_EXIST", "This team no longer exists");
        }
        return team;
    }

    private static boolean canJoin(JsonObject room) {
        return "CREATED".equals(room.get("roomStatus").getAsString());
    }

    private static JsonObject player(JsonObject room, String accountId) {
        for (JsonElement player : room.getAsJsonArray("players")) {
            if (accountId.equals(player.getAsJsonObject().get("accountId").getAsString())) {
                return player.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject roomView(JsonObject room, String viewer) {
        JsonObject creator = requirePerson(room.get("roomOwnerId").getAsString());
        JsonObject view = new JsonObject();
        for (String field : new String[]{"roomId", "roomName", "roomType", "subject", "intensity", "roomStatus",
                "roomOwnerId", "duration", "roomNumber"}) {
            view.add(field, room.get(field));
        }
        view.addProperty("creatorId", creator.get("accountId").getAsLong());
        view.addProperty("creatorName", creator.get("username").getAsString());
        view.addProperty("creatorAvatar", creator.get("avatarUrl").getAsString());
        view.add("creatorRoles", creator.get("roles"));
        view.addProperty("background", "");
        view.addProperty("blackBackground", "");
        view.addProperty("endType", "");
        view.addProperty("endReason", "");
        view.addProperty("enabledVoteRoomOwner", false);
        JsonObject whetherCanJoin = new JsonObject();
        whetherCanJoin.addProperty("canJoin", canJoin(room));
        whetherCanJoin.addProperty("reason", canJoin(room) ? null : room.get("cannotJoinReason").getAsString());
        view.add("whetherCanJoin", whetherCanJoin);
        JsonArray items = new JsonArray();
        int index = 0;
        for (JsonElement course : room.getAsJsonArray("courses")) {
            JsonObject card = course.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", room.get("roomId").getAsLong() * 10 + index);
            item.addProperty("roomId", room.get("roomId").getAsLong());
            item.addProperty("index", index++);
            item.addProperty("type", "CONTENT");
            item.addProperty("duration", card.get("period").getAsLong());
            item.add("contentCardDTO", card);
            items.add(item);
        }
        view.add("itemList", items);
        view.addProperty("contentCount", items.size());
        JsonArray players = new JsonArray();
        for (JsonElement element : room.getAsJsonArray("players")) {
            JsonObject player = element.getAsJsonObject();
            JsonObject person = requirePerson(player.get("accountId").getAsString());
            JsonObject entry = new JsonObject();
            entry.addProperty("accountId", player.get("accountId").getAsLong());
            entry.addProperty("username", person.get("username").getAsString());
            entry.addProperty("avatar", person.get("avatarUrl").getAsString());
            entry.add("userRoles", person.get("roles"));
            entry.add("status", player.get("status"));
            entry.add("playerType", player.get("playerType"));
            entry.addProperty("anonymous", false);
            entry.add("enterOrder", player.get("enterOrder"));
            players.add(entry);
        }
        view.add("playerInfoList", players);
        view.add("supportClient", new JsonArray());
        return view;
    }

    private JsonObject teamView(JsonObject team, String viewer) {
        JsonObject room = new JsonObject();
        for (String field : new String[]{"roomId", "roomName", "roomType", "subject", "intensity", "roomStatus", "duration",
                "description"}) {
            room.add(field, team.get(field));
        }
        room.addProperty("classroomType", "MULTIPLAYER");
        room.addProperty("creatorId", team.get("creatorId").getAsLong());
        JsonObject whetherCanJoin = new JsonObject();
        whetherCanJoin.addProperty("canJoin", false);
        room.add("whetherCanJoin", whetherCanJoin);
        JsonArray items = new JsonArray();
        int index = 0;
        for (JsonElement course : team.getAsJsonArray("courses")) {
            JsonObject item = new JsonObject();
            item.add("contentCard", course);
            item.addProperty("itemId", team.get("roomId").getAsLong() * 10 + index++);
            item.addProperty("roomId", team.get("roomId").getAsLong());
            item.addProperty("type", "CONTENT");
            items.add(item);
        }
        room.add("itemList", items);
        room.addProperty("contentCount", items.size());
        JsonArray attendees = team.getAsJsonArray("attendees");
        JsonArray users = new JsonArray();
        for (JsonElement attendee : attendees) {
            JsonObject person = requirePerson(attendee.getAsString());
            JsonObject user = new JsonObject();
            user.addProperty("accountId", person.get("accountId").getAsLong());
            user.addProperty("accountName", person.get("username").getAsString());
            user.addProperty("avatar", person.get("avatarUrl").getAsString());
            user.addProperty("teamRole", attendee.getAsString().equals(team.get("creatorId").getAsString()) ? "CREATOR" : "MEMBER");
            user.add("userRoles", person.get("roles"));
            users.add(user);
        }
        JsonObject view = new JsonObject();
        view.addProperty("trainingTeamId", team.get("trainingTeamId").getAsLong());
        view.addProperty("creatorId", team.get("creatorId").getAsLong());
        view.addProperty("attendedNum", attendees.size());
        view.addProperty("teamCapacity", team.get("teamCapacity").getAsInt());
        view.addProperty("expectStartTime", System.currentTimeMillis() + team.get("startsInMinutes").getAsLong() * MINUTE);
        view.addProperty("systemTime", System.currentTimeMillis());
        view.addProperty("isAttended", viewer != null && attendees.contains(new com.google.gson.JsonPrimitive(viewer)));
        view.addProperty("isNeedMemberCheck", team.get("isNeedMemberCheck").getAsBoolean());
        view.addProperty("teamRoomType", team.get("roomType").getAsString());
        view.addProperty("teamType", "MULTIPLAYER");
        view.addProperty("teamStatus", team.get("roomStatus").getAsString());
        view.addProperty("backgroundImg", "");
        view.addProperty("cardImg", "");
        view.addProperty("shareCardImg", "");
        view.add("roomDetail", room);
        view.add("userDetailList", users);
        return view;
    }

    // ---- live classes ----

    private void liveRoutes() {
        server.route("/taurus/course/live/list", request -> {
            long from = request.number("fromStartTime", 0);
            long to = request.number("toStartTime", Long.MAX_VALUE);
            String viewer = viewerId(request);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject live : liveClasses.values()) {
                long start = startTime(live);
                if (start >= from && start <= to) {
                    found.add(liveView(live, viewer));
                }
            }
            found.sort((a, b) -> Long.compare(a.getAsJsonObject("liveInfo").get("liveStartTime").getAsLong(),
                    b.getAsJsonObject("liveInfo").get("liveStartTime").getAsLong()));
            return page(found, request);
        });
        server.route("/taurus/course/live/list-reserved", request -> {
            String viewer = request.requireUser().get("accountId").getAsString();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject live : liveClasses.values()) {
                if (bookings.get(live.get("id").getAsLong()).contains(viewer) && !"ENDED".equals(liveStatus(live))) {
                    found.add(liveView(live, viewer));
                }
            }
            return page(found, request);
        });
        server.route("/taurus/course/reserve", request -> {
            String viewer = request.requireUser().get("accountId").getAsString();
            JsonObject live = live(request.number("id", 0));
            Set<String> booked = bookings.get(live.get("id").getAsLong());
            if ("ENDED".equals(liveStatus(live))) {
                throw new StandInServer.Failure("LIVE_COURSE_ENDED", "This live class has ended");
            }
            if (!booked.contains(viewer) && booked.size() >= live.get("capacity").getAsInt()) {
                throw new StandInServer.Failure("LIVE_COURSE_FULL", "This live class is fully booked");
            }
            booked.add(viewer);
            return null;
        });
        // Whether booking leads on to the workout-reminder guide (GuidBean): a user's first booking, with their phone and
        // mirror reminder switches (the REMIND settings as the settings routes keep them: their own, else the defaults).
        server.route("/calendar/workout-remind/guide", request -> {
            JsonObject user = request.requireUser();
            String viewer = user.get("accountId").getAsString();
            JsonObject defaults = server.data.getAsJsonObject("home").getAsJsonObject("settingGroups").getAsJsonObject("REMIND");
            JsonObject own = user.has("settings") ? user.getAsJsonObject("settings") : new JsonObject();
            JsonObject guide = new JsonObject();
            guide.addProperty("firstTimeAddCalendar", bookings.values().stream().noneMatch(booked -> booked.contains(viewer)));
            for (String remind : new String[]{"mobileRemind", "slimRemind"}) {
                guide.add(remind, own.has(remind) ? own.get(remind) : defaults.get(remind));
            }
            guide.addProperty("workoutRemindSetGuide", true);
            guide.addProperty("workoutRemindSetGuideOpen", false);
            return guide;
        });
        server.route("/taurus/course/reserve/cancel", request -> {
            String viewer = request.requireUser().get("accountId").getAsString();
            bookings.get(live(request.number("id", 0)).get("id").getAsLong()).remove(viewer);
            return null;
        });
    }

    /** The liveInfo of a live class as this account sees it, its booking included (the course detail's liveInfo). */
    JsonObject liveInfo(long liveId, String viewer) {
        return liveView(live(liveId), viewer).getAsJsonObject("liveInfo");
    }

    private JsonObject live(long id) {
        JsonObject live = liveClasses.get(id);
        if (live == null) {
            throw new StandInServer.Failure("LIVE_COURSE_NOT_EXIST", "This live class does not exist");
        }
        return live;
    }

    /** Live classes start a given number of minutes after the start of today (data: startsAtMinute, dayOffset). */
    private static long startTime(JsonObject live) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, live.get("dayOffset").getAsInt());
        return day.getTimeInMillis() + live.get("startsAtMinute").getAsLong() * MINUTE;
    }

    /** Waiting before its start, then living for its period, unless the data says its broadcast has ended. */
    public static String liveStatus(JsonObject live) {
        long now = System.currentTimeMillis();
        long start = startTime(live);
        if (now < start) {
            return "WAITING";
        }
        boolean ended = live.has("ended") && live.get("ended").getAsBoolean();
        return !ended && now < start + live.get("period").getAsLong() ? "LIVING" : "ENDED";
    }

    private JsonObject liveView(JsonObject live, String viewer) {
        long id = live.get("id").getAsLong();
        JsonObject view = new JsonObject();
        view.addProperty("id", id);
        view.addProperty("contentId", live.get("contentId").getAsLong());
        view.addProperty("name", live.get("name").getAsString());
        view.addProperty("contentType", "LIVE");
        view.addProperty("period", live.get("period").getAsLong());
        view.addProperty("intensity", live.get("intensity").getAsInt());
        view.addProperty("serverTime", System.currentTimeMillis());
        JsonArray coaches = new JsonArray();
        JsonObject coach = new JsonObject();
        coach.addProperty("shortName", live.get("coach").getAsString());
        coaches.add(coach);
        view.add("coaches", coaches);
        JsonArray joined = new JsonArray();
        for (String account : bookings.get(id)) {
            JsonObject person = person(account);
            JsonObject user = new JsonObject();
            user.addProperty("avatar", person == null ? "" : person.get("avatarUrl").getAsString());
            joined.add(user);
        }
        view.add("joinedUsers", joined);
        JsonObject liveInfo = new JsonObject();
        liveInfo.addProperty("liveId", id);
        liveInfo.addProperty("liveStartTime", startTime(live));
        liveInfo.addProperty("liveStatus", liveStatus(live));
        liveInfo.addProperty("reserved", viewer != null && bookings.get(id).contains(viewer));
        liveInfo.addProperty("hasPlayback", false);
        view.add("liveInfo", liveInfo);
        return view;
    }

    private static JsonArray page(List<JsonObject> all, StandInServer.Request request) {
        int size = 20;
        int page = (int) Math.max(1, request.number("pageNumber", 1));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            records.add(all.get(i));
        }
        return records;
    }
}
