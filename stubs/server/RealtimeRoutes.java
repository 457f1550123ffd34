package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Realtime and device services of the server stand-in (StandInServer): the IoT passport of the signed-in user
 * (machine/establish-ssl), the topics a business token opens (ban/scene/get-device-channel) and the RTM channel of a
 * room (iot/channel/fetch), all pointing at the MQTT broker named in the "realtime" data (a test sets its port); a
 * course's live interaction (taurus/training/interact/init) hands out the barrage channel token of the course.
 */
final class RealtimeRoutes {

    /** Channel tokens handed out by the interaction init, with the channels they open. */
    private final Map<String, JsonArray> issuedChannels = new ConcurrentHashMap<>();

    RealtimeRoutes(StandInServer server) {
        JsonObject data = server.data.getAsJsonObject("realtime");

        server.route("/machine/establish-ssl", request -> {
            String accountId = request.requireUser().get("accountId").getAsString();
            JsonObject broker = data.getAsJsonObject("broker");
            JsonObject endPoint = new JsonObject();
            endPoint.addProperty("protocol", "tcp");
            endPoint.add("host", broker.get("host"));
            endPoint.add("port", broker.get("port"));
            JsonArray endPoints = new JsonArray();
            endPoints.add(endPoint);
            JsonObject passport = new JsonObject();
            passport.addProperty("clientId", "app-" + accountId);
            passport.addProperty("username", accountId);
            passport.addProperty("password", passwordOf(accountId));
            passport.addProperty("subscribeTopic", "app/" + accountId);
            passport.addProperty("publishTopic", "device/" + accountId);
            passport.add("sslEndPoints", endPoints);
            JsonObject config = new JsonObject();
            config.add("mqttPassport", passport);
            config.addProperty("sessionId", "iot-" + accountId);
            return config;
        });
        server.route("/ban/scene/get-device-channel", request -> {
            request.requireUser();
            JsonElement channels = issuedChannels.get(String.valueOf(request.str("token")));
            if (channels == null) {
                channels = data.getAsJsonObject("channels").get(String.valueOf(request.str("token")));
            }
            if (channels == null) {
                throw new StandInServer.Failure("BIZ_TOKEN_INVALID", "The channel token is not valid");
            }
            JsonArray configs = new JsonArray();
            for (JsonElement element : channels.getAsJsonArray()) {
                JsonObject channel = element.getAsJsonObject();
                String base = "biz/" + channel.get("bizMark").getAsString() + "/" + channel.get("bizIdentifier").getAsString();
                JsonObject config = channel.deepCopy();
                config.addProperty("subTopic", base + "/down");
                config.addProperty("subBroadcastTopic", base + "/all");
                config.addProperty("pubTopic", base + "/up");
                configs.add(config);
            }
            return configs;
        });
        server.route("/taurus/training/interact/init", request -> {
            JsonObject user = request.requireUser();
            long contentId = request.number("contentId", 0);
            if (contentId <= 0) {
                throw new StandInServer.Failure("PARAM_ERROR", "contentId is required");
            }
            // Everyone in a course's live room shares its barrage channel: bizMark from the data, the content id.
            JsonObject live = data.getAsJsonObject("liveInteraction");
            String bizMark = live.get("bizMark").getAsString();
            String token = bizMark + "-" + contentId;
            JsonObject channel = new JsonObject();
            channel.addProperty("bizMark", bizMark);
            channel.addProperty("bizIdentifier", String.valueOf(contentId));
            JsonArray channels = new JsonArray();
            channels.add(channel);
            issuedChannels.put(token, channels);

            JsonObject barrageChannel = new JsonObject();
            barrageChannel.addProperty("bizMark", bizMark);
            JsonArray identifiers = new JsonArray();
            identifiers.add(String.valueOf(contentId));
            barrageChannel.add("bizIdentifiers", identifiers);
            barrageChannel.addProperty("token", token);
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("isCoach", false);
            userInfo.add("userName", user.get("username"));
            userInfo.add("accountId", user.get("accountId"));
            userInfo.addProperty("avatar", "");
            JsonObject interaction = new JsonObject();
            interaction.addProperty("contentId", contentId);
            interaction.add("barrageChannel", barrageChannel);
            interaction.addProperty("barrageSwitch", true);
            interaction.add("presetWords", live.get("presetWords"));
            interaction.add("trainingFollows", new JsonArray());
            interaction.add("userInfo", userInfo);
            interaction.add("user", userInfo);
            return interaction;
        });
        server.route("/iot/channel/fetch", request -> {
            String accountId = request.requireUser().get("accountId").getAsString();
            String bizType = request.str("bizType");
            String bizId = request.str("bizId");
            if (bizType == null || bizType.isEmpty() || bizId == null || bizId.isEmpty()) {
                throw new StandInServer.Failure("PARAM_ERROR", "bizType and bizId are required");
            }
            JsonObject broker = data.getAsJsonObject("broker");
            String prefix = "rtm/" + bizType + "/" + bizId + "/";
            JsonArray topics = new JsonArray();
            topics.add(topic("control", prefix + "c", "CONTROL", "WRITABLE"));
            topics.add(topic("broadcast", prefix + "b", "BROADCAST"));
            JsonObject channel = new JsonObject();
            channel.addProperty("clientId", "rtm-" + accountId + "-" + bizType + "-" + bizId);
            channel.addProperty("customizeTopicPrefix", prefix);
            channel.addProperty("expireTime", System.currentTimeMillis() + 3_600_000L);
            channel.add("mqttTopics", topics);
            channel.addProperty("username", accountId);
            channel.addProperty("password", passwordOf(accountId));
            channel.addProperty("sslUrl", "tcp://" + broker.get("host").getAsString() + ":" + broker.get("port").getAsInt());
            channel.addProperty("wssUrl", "");
            return channel;
        });
    }

    /** The broker password of an account: a test's broker that checks passwords lists it for the account. */
    static String passwordOf(String accountId) {
        return "pw-" + accountId;
    }

    private static JsonObject topic(String desc, String name, String... features) {
        JsonObject topic = new JsonObject();
        topic.addProperty("desc", desc);
        JsonArray list = new JsonArray();
        for (String feature : features) {
            list.add(feature);
        }
        topic.add("features", list);
        topic.addProperty("topic", name);
        topic.addProperty("qos", 0);
        return topic;
    }
}
