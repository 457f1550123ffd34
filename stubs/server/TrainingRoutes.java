package server;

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
