package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

/** The training part (virgo), free sport and video of the server stand-in (StandInServer). */
final class TrainingRoutes {

    /** The rooms that create-room made, by room id. */
    static final Map<Long, JsonObject> CREATED_ROOMS = new java.util.concurrent.ConcurrentHashMap<>();

    TrainingRoutes(StandInServer server) {
        // Videos on the video hosts: each path serves a small MP4 file of the tree.
        JsonObject videos = server.data.getAsJsonObject("training").getAsJsonObject("videos");
        for (Map.Entry<String, com.google.gson.JsonElement> video : videos.entrySet()) {
            File file = new File(video.getValue().getAsString());
            server.route(video.getKey(), request -> {
                try {
                    return new StandInServer.Raw("video/mp4", Files.readAllBytes(file.toPath()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }

        // The courses the training screen runs: detail by content id, and the course's score ranking (none yet).
        JsonArray courses = server.data.getAsJsonObject("training").getAsJsonArray("courses");
        server.route("/taurus/mobile/classing/content/detail", request -> {
            for (JsonElement course : courses) {
                if (course.getAsJsonObject().getAsJsonObject("contentInfo").get("contentId").getAsString()
                        .equals(request.str("contentId"))) {
                    return course;
                }
            }
            throw new StandInServer.Failure("CONTENT_NOT_FOUND", "No such course");
        });
        server.route("/virgo/course/get-score-segment", request -> null);
        // A room the mirror creates for a course it trains outside a practicing room, in the course's classroom; the
        // room's join (CommunityRoutes) and the routes below find it like a practicing room.
        server.route("/taurus/classroom/multi/create-room", request -> {
            JsonObject user = request.requireUser();
            JsonObject contentInfo = course(courses, request.str("contentId")).getAsJsonObject("contentInfo");
            long roomId = 7001 + CREATED_ROOMS.size();
            JsonObject room = new JsonObject();
            room.addProperty("roomId", roomId);
            room.add("roomName", contentInfo.get("name"));
            room.addProperty("roomType", "PUBLIC");
            room.addProperty("roomStatus", "CREATED");
            room.addProperty("classroomType", request.str("classroomCode"));
            room.add("roomOwnerId", user.get("accountId"));
            room.addProperty("password", "");
            room.addProperty("cannotJoinReason", "");
            JsonObject roomCourse = new JsonObject();
            roomCourse.add("contentId", contentInfo.get("contentId"));
            roomCourse.add("name", contentInfo.get("name"));
            JsonArray roomCourses = new JsonArray();
            roomCourses.add(roomCourse);
            room.add("courses", roomCourses);
            JsonObject owner = new JsonObject();
            owner.add("accountId", user.get("accountId"));
            owner.addProperty("status", "ENTERED");
            owner.addProperty("playerType", "OWNER");
            owner.addProperty("enterOrder", 1);
            JsonArray players = new JsonArray();
            players.add(owner);
            room.add("players", players);
            CREATED_ROOMS.put(roomId, room);
            JsonObject info = new JsonObject();
            info.addProperty("roomId", String.valueOf(roomId));
            return info;
        });
        // A practicing room (the community's rooms) as a multiplayer classroom: its players, and its courses as the
        // room's items, each as long as the course; the room's items run once the room has started.
        server.route("/taurus/classroom/multi/resource/get", request -> {
            request.requireUser();
            JsonObject room = communityRoom(server, request.str("roomId"));
            String status = room.get("roomStatus").getAsString();
            String itemStatus = "STARTED".equals(status) ? "STARTED" : "END".equals(status) ? "ENDED" : "CREATED";
            JsonObject detail = new JsonObject();
            detail.addProperty("roomId", request.str("roomId"));
            detail.add("roomName", room.get("roomName"));
            detail.addProperty("roomStatus", itemStatus);
            detail.addProperty("classroomType", room.has("classroomType") ? room.get("classroomType").getAsString() : "MULTIPLAYER");
            detail.add("creatorId", room.get("roomOwnerId"));
            detail.add("playerList", roomPlayers(server, room, false));
            JsonArray items = new JsonArray();
            JsonArray roomCourses = room.getAsJsonArray("courses");
            for (int i = 0; i < roomCourses.size(); i++) {
                String contentId = roomCourses.get(i).getAsJsonObject().get("contentId").getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("id", request.str("roomId") + "-item-" + (i + 1));
                item.addProperty("roomId", request.str("roomId"));
                item.addProperty("type", "COURSE");
                item.addProperty("index", i);
                item.add("contentName", roomCourses.get(i).getAsJsonObject().get("name"));
                item.addProperty("status", itemStatus);
                item.add("duration", course(courses, contentId).getAsJsonObject("contentInfo").get("duration"));
                item.addProperty("contentId", contentId);
                items.add(item);
                // After each course the room shows the course's ranking for a while (a rest item).
                JsonObject rest = new JsonObject();
                rest.addProperty("id", request.str("roomId") + "-rest-" + (i + 1));
                rest.addProperty("roomId", request.str("roomId"));
                rest.addProperty("type", "REST");
                rest.addProperty("index", i);
                rest.addProperty("contentName", "");
                rest.addProperty("status", itemStatus);
                rest.add("duration", server.data.getAsJsonObject("training").get("roomRankDuration"));
                items.add(rest);
            }
            detail.add("itemList", items);
            return detail;
        });
        // The players of a practicing room, all who entered and those still in it.
        server.route("/taurus/classroom/player/list", request -> {
            request.requireUser();
            JsonObject room = communityRoom(server, request.str("roomId"));
            JsonObject players = new JsonObject();
            players.add("allPlayers", roomPlayers(server, room, false));
            players.add("currentPlayers", roomPlayers(server, room, true));
            return players;
        });
        // The ranking of a room's course: the room's players by their score, the user's own score as their training
        // uploaded it, the others' from the training data (their own devices report to the server, not this one).
        server.route("/taurus/classroom/item/result/get", request -> {
            JsonObject user = request.requireUser();
            JsonObject room = communityRoom(server, request.str("roomId"));
            JsonObject others = server.data.getAsJsonObject("training").getAsJsonObject("roomScores");
            java.util.List<JsonObject> ranks = new java.util.ArrayList<>();
            for (JsonElement element : roomPlayers(server, room, false)) {
                JsonObject player = element.getAsJsonObject();
                String accountId = player.get("accountId").getAsString();
                long score = others.has(accountId) ? others.get(accountId).getAsLong() : 0;
                JsonObject trained = server.users.get(accountId);
                if (trained != null && trained.has("trainingRecords")) {
                    for (Map.Entry<String, JsonElement> record : trained.getAsJsonObject("trainingRecords").entrySet()) {
                        JsonObject report = record.getValue().getAsJsonObject().getAsJsonObject("report");
                        if (report != null && request.str("roomId").equals(report.get("roomId").getAsString())) {
                            score = report.has("result") ? report.get("result").getAsLong() : 0;
                        }
                    }
                }
                JsonObject rank = new JsonObject();
                rank.addProperty("accountId", accountId);
                rank.add("username", player.get("userName"));
                rank.addProperty("avatar", "");
                rank.addProperty("score", String.valueOf(score));
                ranks.add(rank);
            }
            ranks.sort((a, b) -> Long.compare(b.get("score").getAsLong(), a.get("score").getAsLong()));
            JsonArray worldRank = new JsonArray();
            JsonObject result = new JsonObject();
            for (int i = 0; i < ranks.size(); i++) {
                ranks.get(i).addProperty("position", i + 1);
                worldRank.add(ranks.get(i));
                if (ranks.get(i).get("accountId").getAsString().equals(user.get("accountId").getAsString())) {
                    result.add("myScore", ranks.get(i).get("score"));
                    result.addProperty("myPosition", i + 1);
                }
            }
            result.add("worldRank", worldRank);
            return result;
        });
        // The end of a training in a room (the training's stop report): the record the room's join started keeps what
        // the training uploaded; the answer names the room's course and gives back the uploaded result.
        server.route("/taurus/classroom/user/exit", request -> {
            JsonObject record = record(request);
            record.add("report", request.body);
            JsonObject course = roomCourse(server, request.str("roomId"));
            JsonObject response = new JsonObject();
            response.addProperty("trainingRecordId", request.str("trainingRecordId"));
            response.add("contentId", course.get("contentId"));
            response.add("contentName", course.get("name"));
            response.addProperty("isCompleted", "FINISH".equals(request.str("endType")));
            response.addProperty("result", request.number("result", 0));
            response.add("unit", request.body.get("unit"));
            return response;
        });
        // The mirror's report of a course it trained to its end outside a room (VirgoApi.reportCourseStop): the record
        // joins the training history, which the summary (CourseRoutes, /taurus/training/results/info) reads.
        server.route("/virgo/training/report/end", request -> {
            request.requireUser();
            course(server.data.getAsJsonObject("courses").getAsJsonArray("courses"), request.str("contentId"));
            JsonArray heartRates = new JsonArray();
            long max = 0;
            JsonObject chart = request.body.has("heartRateChart") ? request.body.getAsJsonObject("heartRateChart") : new JsonObject();
            for (JsonElement point : chart.has("points") ? chart.getAsJsonArray("points") : new JsonArray()) {
                heartRates.add(point.getAsJsonObject().get("y"));
                max = Math.max(max, point.getAsJsonObject().get("y").getAsLong());
            }
            JsonObject record = new JsonObject();
            record.addProperty("trainingRecordId", request.number("trainingRecordId", 0));
            record.addProperty("contentId", request.number("contentId", 0));
            record.addProperty("daysAgo", 0);
            record.addProperty("durationMinutes", request.number("effectiveDuration", 0) / 60_000);
            record.addProperty("calories", request.number("calories", 0));
            record.addProperty("score", request.number("result", 0));
            record.addProperty("avgHeartRate", request.number("avgHeartRate", 0));
            record.addProperty("maxHeartRate", max);
            record.add("heartRates", heartRates);
            server.data.getAsJsonObject("courses").getAsJsonArray("history").add(record);
            JsonObject response = new JsonObject();
            response.addProperty("trainingRecordId", request.str("trainingRecordId"));
            response.addProperty("isCompleted", "FINISH".equals(request.str("endType")));
            response.addProperty("result", request.number("result", 0));
            return response;
        });
        // The screen recording of one of the user's trainings (the mirror's clips, which it keeps in the user's
        // recordings with the record): its course, count, time and size, and each clip's address, for its download.
        server.route("/taurus/screen-recording/download/details", request -> {
            JsonObject user = request.requireUser();
            String id = request.str("trainingRecordId");
            JsonObject recordings = user.getAsJsonObject("screenRecordings");
            if (recordings == null || id == null || !recordings.has(id)) {
                throw new StandInServer.Failure("RECORDING_NOT_EXIST", "This training has no screen recording");
            }
            JsonObject recording = recordings.getAsJsonObject(id);
            JsonArray clips = recording.getAsJsonArray("clips");
            long duration = 0;
            long size = 0;
            JsonArray addresses = new JsonArray();
            for (int i = 0; i < clips.size(); i++) {
                duration += clips.get(i).getAsJsonObject().get("duration").getAsLong();
                size += new File(clips.get(i).getAsJsonObject().get("file").getAsString()).length();
                addresses.add("https://recording-bff.vendor.example/taurus/screen-recording/video?account="
                        + user.get("accountId").getAsString() + "&trainingRecordId=" + id + "&index=" + i);
            }
            JsonObject info = new JsonObject();
            info.addProperty("trainingRecordId", id);
            info.add("contentId", recording.get("contentId"));
            info.add("contentName", course(server.data.getAsJsonObject("courses").getAsJsonArray("courses"),
                    recording.get("contentId").getAsString()).getAsJsonObject("contentInfo").get("name"));
            info.addProperty("videoCount", clips.size());
            info.addProperty("videoTotalDuration", duration);
            info.addProperty("videoTotalSize", size);
            info.addProperty("downloadEnabled", true);
            info.addProperty("isWaitTimeout", false);
            info.add("videoAddresses", addresses);
            return info;
        });
        // A clip of a screen recording, at the address the details gave.
        server.route("/taurus/screen-recording/video", request -> {
            JsonObject user = server.users.get(request.str("account"));
            JsonObject recordings = user == null ? null : user.getAsJsonObject("screenRecordings");
            String id = request.str("trainingRecordId");
            if (recordings == null || id == null || !recordings.has(id)) {
                throw new StandInServer.Failure("RECORDING_NOT_EXIST", "This training has no screen recording");
            }
            JsonArray clips = recordings.getAsJsonObject(id).getAsJsonArray("clips");
            File file = new File(clips.get((int) request.number("index", 0)).getAsJsonObject().get("file").getAsString());
            return new StandInServer.Raw("video/mp4", Files.readAllBytes(file.toPath()));
        });
        // The statistics of an ended training, from what its stop report uploaded.
        server.route("/taurus/training/statistics/get", request -> {
            JsonObject report = record(request).getAsJsonObject("report");
            if (report == null) {
                throw new StandInServer.Failure("RECORD_NOT_ENDED", "This training has not ended");
            }
            JsonObject course = roomCourse(server, report.get("roomId").getAsString());
            JsonObject data = new JsonObject();
            data.add("calories", report.get("calories"));
            data.add("effectiveDuration", report.get("effectiveDuration"));
            data.addProperty("result", report.has("result") ? report.get("result").getAsLong() : 0);
            JsonObject statistics = new JsonObject();
            statistics.addProperty("complete", "FINISH".equals(report.get("endType").getAsString()));
            statistics.add("contentId", course.get("contentId"));
            statistics.add("contentName", course.get("name"));
            statistics.add("trainingData", data);
            return statistics;
        });
        // The user's medals, which the mirror's screen saver shows.
        server.route("/user/medal/list", request -> {
            request.requireUser();
            return server.data.getAsJsonObject("training").getAsJsonArray("medals");
        });
        // The mirror's settings, per group: the user's own values (as /user-setting/set keeps them) over the defaults.
        server.route("/user-setting/list", request -> {
            JsonObject user = request.requireUser();
            JsonObject own = user.has("settings") ? user.getAsJsonObject("settings") : new JsonObject();
            JsonObject groups = server.data.getAsJsonObject("home").getAsJsonObject("settingGroups");
            JsonArray result = new JsonArray();
            for (JsonElement code : request.body.getAsJsonArray("bizCodes")) {
                JsonArray settings = new JsonArray();
                JsonObject defaults = groups.has(code.getAsString()) ? groups.getAsJsonObject(code.getAsString()) : new JsonObject();
                for (Map.Entry<String, JsonElement> entry : defaults.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("field", entry.getKey());
                    item.add("value", own.has(entry.getKey()) ? own.get(entry.getKey()) : entry.getValue());
                    settings.add(item);
                }
                JsonObject group = new JsonObject();
                group.add("bizCode", code);
                group.add("settings", settings);
                result.add(group);
            }
            return result;
        });

        // course play (phone)
        // The course cards of the mirror's downloads (DetailViewModel through TaurusRepository.getHotList): the
        // courses with the content ids asked for, a page of them.
        server.route("/taurus/content/list", request -> {
            com.google.gson.JsonArray ids = request.body.getAsJsonArray("contentIds");
            com.google.gson.JsonArray cards = new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement element : server.data.getAsJsonObject("courses").getAsJsonArray("courses")) {
                JsonObject course = element.getAsJsonObject();
                JsonObject info = course.getAsJsonObject("contentInfo");
                if (ids == null || ids.contains(info.get("contentId"))) {
                    JsonObject card = new JsonObject();
                    card.add("id", info.get("id"));
                    card.add("contentId", info.get("contentId"));
                    card.add("name", info.get("name"));
                    card.add("title", info.get("name"));
                    card.add("type", info.get("contentType"));
                    card.add("period", info.get("period"));
                    card.add("intensity", info.get("intensity"));
                    card.add("overviews", info.get("overviews"));
                    card.add("coaches", course.get("coaches"));
                    cards.add(card);
                }
            }
            int size = (int) request.number("pageSize", 20);
            int from = Math.min(cards.size(), ((int) request.number("pageNumber", 1) - 1) * size);
            com.google.gson.JsonArray page = new com.google.gson.JsonArray();
            for (int i = from; i < Math.min(cards.size(), from + size); i++) {
                page.add(cards.get(i));
            }
            return page;
        });
    }

    /** The signed-in user's training record that the request names (trainingRecordId), as the room's join started it. */
    private static JsonObject record(StandInServer.Request request) {
        JsonObject records = request.requireUser().getAsJsonObject("trainingRecords");
        String id = request.str("trainingRecordId");
        if (records == null || id == null || !records.has(id)) {
            throw new StandInServer.Failure("RECORD_NOT_EXIST", "No such training record");
        }
        return records.getAsJsonObject(id);
    }

    /** The training course of a content id. */
    private static JsonObject course(JsonArray courses, String contentId) {
        for (JsonElement course : courses) {
            if (course.getAsJsonObject().getAsJsonObject("contentInfo").get("contentId").getAsString().equals(contentId)) {
                return course.getAsJsonObject();
            }
        }
        throw new StandInServer.Failure("CONTENT_NOT_FOUND", "No such course");
    }

    /** A room that create-room made, else a practicing room as the community's routes keep it (with who joined). */
    private static JsonObject communityRoom(StandInServer server, String roomId) {
        if (roomId == null || !roomId.matches("\\d+")) {
            throw new StandInServer.Failure("ROOM_NOT_EXIST", "This room no longer exists");
        }
        JsonObject created = CREATED_ROOMS.get(Long.parseLong(roomId));
        return created != null ? created : server.community.room(Long.parseLong(roomId));
    }

    /** A room's players with their names (the community's people, or the signed-in users), in entering order. */
    private static JsonArray roomPlayers(StandInServer server, JsonObject room, boolean currentOnly) {
        JsonArray players = new JsonArray();
        for (JsonElement element : room.getAsJsonArray("players")) {
            JsonObject player = element.getAsJsonObject();
            if (currentOnly && "EXITED".equals(player.get("status").getAsString())) {
                continue;
            }
            String accountId = player.get("accountId").getAsString();
            String name = "";
            for (JsonElement person : server.data.getAsJsonObject("community").getAsJsonArray("people")) {
                if (person.getAsJsonObject().get("accountId").getAsString().equals(accountId)) {
                    name = person.getAsJsonObject().get("username").getAsString();
                }
            }
            JsonObject user = server.users.get(accountId);
            if (user != null && user.has("username")) {
                name = user.get("username").getAsString();
            }
            JsonObject out = new JsonObject();
            out.addProperty("accountId", accountId);
            out.addProperty("userName", name);
            out.addProperty("avatarUrl", "");
            out.add("playerType", player.get("playerType"));
            out.add("playerStatus", player.get("status"));
            out.add("enterOrder", player.get("enterOrder"));
            players.add(out);
        }
        return players;
    }

    /** The course of a room (a practicing room or a created one). */
    private static JsonObject roomCourse(StandInServer server, String roomId) {
        return communityRoom(server, roomId).getAsJsonArray("courses").get(0).getAsJsonObject();
    }
}
