package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Web pages, Flutter bridges, remote config, logging, log upload and shares of the server stand-in (StandInServer). */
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

        // sweep
        // The app's common config (CommonConfigBean key/value rows): member expiry reminders, the mini program's
        // picture and the web bridge's allowed domains.
        String[][] commonConfig = {
                {"member.index.expire.reminder.days", "7"},
                {"member.index.expire.reminder.msg", "Your membership ends soon. Renew to keep training."},
                {"member.workout.result.expire.reminder.days", "3"},
                {"member.workout.result.expire.reminder.msg", "Your membership ends in a few days."},
                {"wechat.miniPragram.imageUrl", "https://cdn.example/web/mini-program.png"},
                {"consultant.domain", "acme.example"}};
        server.route("/config/get", request -> {
            JsonArray rows = new JsonArray();
            for (String[] entry : commonConfig) {
                JsonObject row = new JsonObject();
                row.addProperty("key", entry[0]);
                row.addProperty("value", entry[1]);
                rows.add(row);
            }
            return rows;
        });

        // A share (the share dialogs, through CommonRepository.getShareInfo or TaurusRepository.getShareInfo): kept on
        // the user with its channel and texts, answered with the texts and the share page's link and short link.
        JsonObject share = web.getAsJsonObject("share");
        server.route("/share/record/share", request -> {
            JsonObject user = request.requireUser();
            String type = request.str("shareBusinessTypeEnum");
            String key = request.str("externalKey");
            if (type == null || key == null) {
                throw new StandInServer.Failure("PARAM_INVALID", "What is shared is missing");
            }
            if (!user.has("shares")) {
                user.add("shares", new JsonArray());
            }
            user.getAsJsonArray("shares").add(request.body.deepCopy());
            String code = user.get("accountId").getAsString() + "-" + user.getAsJsonArray("shares").size();
            JsonObject info = new JsonObject();
            info.add("title", request.body.get("title"));
            info.add("overview", request.body.get("overview"));
            info.add("description", request.body.get("description"));
            info.addProperty("linkUrl", share.get("linkUrl").getAsString() + "?type=" + type + "&key=" + key + "&share=" + code);
            info.addProperty("shortUrl", share.get("shortUrl").getAsString() + code);
            return info;
        });
    }
}
