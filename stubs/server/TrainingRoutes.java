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
    }
}
