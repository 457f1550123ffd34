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
        // A course's classroom (the practicing room the user is in), read back with the user as its player.
        server.route("/taurus/classroom/multi/resource/get", request -> {
            JsonObject user = request.requireUser();
            JsonObject detail = new JsonObject();
            detail.addProperty("roomId", request.str("roomId"));
            JsonObject player = new JsonObject();
            player.addProperty("accountId", user.get("accountId").getAsString());
            player.addProperty("userName", user.has("username") ? user.get("username").getAsString() : "");
            player.addProperty("playerType", "PLAYER");
            player.addProperty("enterOrder", 1);
            JsonArray players = new JsonArray();
            players.add(player);
            detail.add("playerList", players);
            return detail;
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

    /** The course of a practicing room (the community's rooms). */
    private static JsonObject roomCourse(StandInServer server, String roomId) {
        for (JsonElement room : server.data.getAsJsonObject("community").getAsJsonArray("rooms")) {
            if (room.getAsJsonObject().get("roomId").getAsString().equals(roomId)) {
                return room.getAsJsonObject().getAsJsonArray("courses").get(0).getAsJsonObject();
            }
        }
        throw new StandInServer.Failure("ROOM_NOT_EXIST", "This room no longer exists");
    }
}
