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
}
