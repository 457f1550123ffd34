package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.eclipse.paho.mqttv5.client.MqttClient;
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence;

import com.sysato.digital.mqtt.proto.Protocol;
import com.sysato.digital.mqtt.proto.Version;
import com.sysato.taurus_common.proto.BarrageContent;
import com.sysato.taurus_common.proto.BarrageEvent;
import com.sysato.taurus_common.proto.BarrageUser;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Realtime and device services of the server stand-in (StandInServer): the IoT passport of the signed-in user
 * (machine/establish-ssl), the topics a business token opens (ban/scene/get-device-channel) and the RTM channel of a
 * room (iot/channel/fetch), all pointing at the MQTT broker named in the "realtime" data (a test sets its port); a
 * course's live interaction (taurus/training/interact/init) hands out the barrage channel token of the course, and a
 * barrage sent to the course (taurus/barrage/send) is relayed to everyone on that channel through the broker. A
 * practicing room's interaction (taurus/room/training/interact/init) names the room's RTM channel (its "barrage" topic),
 * and a barrage sent to the room (taurus/room/barrage/send) is published on that topic as the room channel's protobuf
 * message (BARRAGE_EVENT), so every user in the room receives it. Channel topics are exchanged for fresh tokens
 * (taurus/channel/exchange/batch) that open the topic's channels.
 */
final class RealtimeRoutes {

    /** Channel tokens handed out (issue), with the channels they open. */
    private final Map<String, JsonArray> issuedChannels = new ConcurrentHashMap<>();
    private final AtomicLong serialIds = new AtomicLong(1);
    private MqttClient relay;

    private final JsonObject data;

    RealtimeRoutes(StandInServer server) {
        data = server.data.getAsJsonObject("realtime");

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
            JsonArray identifiers = new JsonArray();
            identifiers.add(String.valueOf(contentId));
            issue(token, live.get("bizMark"), identifiers);

            JsonObject barrageChannel = new JsonObject();
            barrageChannel.addProperty("bizMark", bizMark);
            barrageChannel.add("bizIdentifiers", identifiers);
            barrageChannel.addProperty("token", token);
            JsonObject userInfo = userInfo(user);
            JsonObject interaction = new JsonObject();
            interaction.addProperty("contentId", contentId);
            interaction.add("barrageChannel", barrageChannel);
            interaction.addProperty("barrageSwitch", true);
            interaction.add("presetWords", live.get("presetWords"));
            interaction.add("trainingFollows", server.community.practisingFollows(user.get("accountId").getAsString(), contentId));
            interaction.add("userInfo", userInfo);
            interaction.add("user", userInfo);
            return interaction;
        });
        server.route("/taurus/barrage/send", request -> {
            JsonObject user = request.requireUser();
            String contentId = request.str("contentId");
            String text = request.str("barrageText");
            if (contentId == null || contentId.isEmpty() || text == null || text.trim().isEmpty()) {
                throw new StandInServer.Failure("BARRAGE_SEND_ERROR_OTHER", "Nothing to send");
            }
            JsonObject send = new JsonObject();
            send.addProperty("avatar", "");
            send.add("uid", user.get("accountId"));
            send.add("uname", user.get("username"));
            send.addProperty("isCoach", false);
            JsonObject content = new JsonObject();
            content.add("send", send);
            content.addProperty("label", request.str("barrageLabel"));
            content.add("receive", new JsonObject());
            content.addProperty("text", text);
            content.addProperty("ts", String.valueOf(System.currentTimeMillis()));
            content.addProperty("type", request.str("barrageType"));
            content.addProperty("serial_id", String.valueOf(serialIds.getAndIncrement()));
            JsonObject barrage = new JsonObject();
            barrage.addProperty("tag", "BARRAGE");
            barrage.addProperty("version", 1);
            barrage.add("content", content);
            JsonObject message = new JsonObject();
            message.addProperty("msgType", "MSG");
            message.addProperty("msgId", "barrage-" + content.get("serial_id").getAsString());
            message.addProperty("payload", barrage.toString());
            relay("biz/" + data.getAsJsonObject("liveInteraction").get("bizMark").getAsString() + "/" + contentId + "/all",
                    message.toString().getBytes(StandardCharsets.UTF_8));
            return content;
        });
        server.route("/taurus/room/training/interact/init", request -> {
            JsonObject user = request.requireUser();
            String roomId = request.str("roomId");
            if (roomId == null || roomId.isEmpty()) {
                throw new StandInServer.Failure("PARAM_ERROR", "roomId is required");
            }
            // The room's RTM channel (iot/channel/fetch gives its topics), whose barrage topic everyone in the room reads.
            JsonObject suffix = new JsonObject();
            suffix.addProperty("type", "BARRAGE");
            suffix.addProperty("topicSuffix", "barrage");
            JsonArray suffixes = new JsonArray();
            suffixes.add(suffix);
            JsonObject channel = new JsonObject();
            channel.addProperty("bizId", roomId);
            channel.addProperty("bizType", "MULTIPLAYER");
            channel.add("topicSuffix", suffixes);
            JsonObject userInfo = userInfo(user);
            JsonObject interaction = new JsonObject();
            interaction.addProperty("roomId", Long.parseLong(roomId));
            interaction.add("channel", channel);
            interaction.addProperty("roomType", "MULTIPLAYER");
            interaction.addProperty("barrageSwitch", true);
            interaction.add("userInfo", userInfo);
            interaction.add("user", userInfo);
            return interaction;
        });
        server.route("/taurus/room/barrage/send", request -> {
            JsonObject user = request.requireUser();
            String roomId = request.str("roomId");
            String text = request.str("barrageText");
            if (roomId == null || roomId.isEmpty() || text == null || text.trim().isEmpty()) {
                throw new StandInServer.Failure("BARRAGE_SEND_ERROR_OTHER", "Nothing to send");
            }
            long serialId = serialIds.getAndIncrement();
            JsonObject barrage = new JsonObject();
            barrage.addProperty("serialId", serialId);
            barrage.add("accountId", user.get("accountId"));
            barrage.add("username", user.get("username"));
            barrage.addProperty("code", request.str("barrageType"));
            barrage.addProperty("text", text);
            BarrageContent content = BarrageContent.newBuilder()
                    .setSerialId(serialId)
                    .setCode(String.valueOf(request.str("barrageType")))
                    .setText(text)
                    .setVersion(1)
                    .setSender(BarrageUser.newBuilder()
                            .setUserId(user.get("accountId").getAsLong())
                            .setUsername(user.get("username").getAsString())
                            .setAvatar("")
                            .setUserRole("ACCOUNT"))
                    .build();
            Protocol protocol = Protocol.newBuilder()
                    .setVersion(Version.V1)
                    .setSrcApp("stand-in-server")
                    .setMsgId("room-barrage-" + serialId)
                    .setTs(System.currentTimeMillis())
                    .setMsgCode("BARRAGE_EVENT")
                    .setContentType("application/x-protobuf")
                    .setPayload(BarrageEvent.newBuilder().addContents(content).build().toByteString())
                    .build();
            relay("rtm/MULTIPLAYER/" + roomId + "/barrage", protocol.toByteArray());
            return barrage;
        });
        server.route("/taurus/channel/exchange/batch", request -> {
            request.requireUser();
            JsonArray exchanged = new JsonArray();
            JsonElement list = request.body.get("exchangeList");
            for (JsonElement element : list == null || !list.isJsonArray() ? new JsonArray() : list.getAsJsonArray()) {
                JsonObject topic = element.getAsJsonObject();
                if (!topic.has("bizMark") || !topic.has("bizIdentifiers")) {
                    continue;
                }
                // A fresh token that opens the topic's channels (ban/scene/get-device-channel).
                String token = topic.get("bizMark").getAsString() + "-" + serialIds.getAndIncrement();
                issue(token, topic.get("bizMark"), topic.getAsJsonArray("bizIdentifiers"));
                JsonObject fresh = new JsonObject();
                fresh.add("bizMark", topic.get("bizMark"));
                fresh.add("bizIdentifiers", topic.get("bizIdentifiers"));
                fresh.addProperty("playerToken", token);
                exchanged.add(fresh);
            }
            JsonObject batch = new JsonObject();
            batch.add("channels", exchanged);
            return batch;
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

    /** Publishes on the broker named in the data, as the server's own client. */
    private synchronized void relay(String topic, byte[] message) {
        JsonObject broker = data.getAsJsonObject("broker");
        try {
            if (relay == null || !relay.isConnected()) {
                relay = new MqttClient("tcp://" + broker.get("host").getAsString() + ":" + broker.get("port").getAsInt(),
                        "stand-in-server", new MemoryPersistence());
                relay.connect();
            }
            relay.publish(topic, message, 0, false);
        } catch (Exception e) {
            throw new StandInServer.Failure("BARRAGE_SEND_ERROR_OTHER", "The message service is not reachable");
        }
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

    /** The user as the interaction inits name the sender of the user's own messages. */
    private static JsonObject userInfo(JsonObject user) {
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("isCoach", false);
        userInfo.add("userName", user.get("username"));
        userInfo.add("accountId", user.get("accountId"));
        userInfo.addProperty("avatar", "");
        return userInfo;
    }

    /**
     * Hands out a token that opens a channel for each of a business mark's identifiers (ban/scene/get-device-channel):
     * the interaction inits', the exchanged topics' and a room join's player token (CommunityRoutes).
     */
    void issue(String token, JsonElement bizMark, JsonArray bizIdentifiers) {
        JsonArray channels = new JsonArray();
        for (JsonElement identifier : bizIdentifiers) {
            JsonObject channel = new JsonObject();
            channel.add("bizMark", bizMark);
            channel.add("bizIdentifier", identifier);
            channels.add(channel);
        }
        issuedChannels.put(token, channels);
    }
}
