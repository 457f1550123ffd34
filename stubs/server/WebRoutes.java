package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Web pages, Flutter bridges, remote config, logging and log upload of the server stand-in (StandInServer). */
final class WebRoutes {

    WebRoutes(StandInServer server) {
        JsonObject web = server.data.getAsJsonObject("web");
        // Remote config (ConfigApi): every key the app's appKey has; an app the server has no config for is refused.
        server.route("/remote-config/get-all-config", request -> {
            JsonArray configs = web.getAsJsonObject("remoteConfig").getAsJsonArray(request.str("appKey"));
            if (configs == null) {
                throw new StandInServer.Failure("APP_NOT_FOUND", "No config for " + request.str("appKey"));
            }
            JsonObject content = new JsonObject();
            content.add("configs", configs);
            return content;
        });
        // Log service token (AliYunServiceAdapter): temporary credentials for the log store, valid for the data's
        // lifetime from now (expiration in epoch seconds).
        JsonObject logToken = web.getAsJsonObject("logToken");
        server.route("/log/get-token", request -> {
            JsonObject token = logToken.deepCopy();
            token.remove("validSeconds");
            token.addProperty("expiration", System.currentTimeMillis() / 1000 + logToken.get("validSeconds").getAsLong());
            return token;
        });
    }
}
