package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Home feed, Mine, settings, account security and messages of the server stand-in (StandInServer).
 * The signed-in user's profile fields, settings, read and deleted messages live on the user's JsonObject; the
 * setting groups with their defaults, the Mine page's entries and the messages come from data.json's "home".
 */
final class HomeRoutes {

    /** Setting fields that are profile fields: the field name the app sends, and the profile field it sets. */
    private static final String[][] PROFILE_SETTINGS = {
            {"workoutExperience", "trainingExperience"}, {"trainingExperience", "trainingExperience"},
            {"TRAINING_AIM", "trainingAim"}, {"trainingAim", "trainingAim"},
            {"weeklyWorkoutDays", "weeklyTrainingDays"}, {"weeklyTrainingDays", "weeklyTrainingDays"},
            {"dailyWorkoutTime", "dailyTrainingTime"}, {"dailyTrainingTime", "dailyTrainingTime"},
            {"INJURY_INFO", "injuryInfo"}, {"injuryInfo", "injuryInfo"},
            {"DESCRIPTION", "description"}, {"description", "description"},
            {"height", "height"}, {"weight", "weight"}, {"birthday", "birthday"}, {"gender", "gender"}};
    /** The profile fields that /taurus/mine gives back from the user. */
    private static final String[] PROFILE_FIELDS = {"accountId", "username", "avatarUrl", "phoneNumber", "gender",
            "description", "birthday", "height", "weight", "trainingExperience", "trainingAim", "injuryInfo",
            "weeklyTrainingDays", "dailyTrainingTime", "usernameModified", "avatarModified"};
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final StandInServer server;
    private final JsonObject home;
    private final SecureRandom random = new SecureRandom();
    /** Phone-change tokens: token -> the account id and phone number it proves. */
    private final Map<String, String[]> phoneTokens = new ConcurrentHashMap<>();

    HomeRoutes(StandInServer server) {
        this.server = server;
        this.home = server.data.getAsJsonObject("home");

        // Images the pages show (the level badge, the membership benefits picture and icons).
        for (Map.Entry<String, JsonElement> image : home.getAsJsonObject("images").entrySet()) {
            byte[] png = Base64.getDecoder().decode(image.getValue().getAsString());
            server.route(image.getKey(), request -> new StandInServer.Raw("image/png", png));
        }

        // Mine and the home tab.
        server.route("/taurus/mine", request -> mine(request.requireUser()));
        server.route("/user/switch-config", request -> {
            request.requireUser();
            return home.getAsJsonObject("switchConfig");
        });
        server.route("/user/profile/update", request -> {
            JsonObject user = request.requireUser();
            JsonArray profiles = request.body.getAsJsonArray("profiles");
            if (profiles == null || profiles.isEmpty()) {
                throw new StandInServer.Failure("PARAM_INVALID", "Nothing to update");
            }
            for (JsonElement profile : profiles) {
                JsonObject item = profile.getAsJsonObject();
                String field = profileField(str(item, "field"));
                if (field == null) {
                    throw new StandInServer.Failure("PARAM_INVALID", "Unknown profile field " + str(item, "field"));
                }
                setProfile(user, field, item.get("value"));
            }
            return null;
        });
        // The rankings' anonymous mode, which /user-setting/get answers beside the settings.
        server.route("/user/setting/update", request -> {
            JsonObject user = request.requireUser();
            JsonElement anonymousMode = request.body.get("anonymousMode");
            if (anonymousMode == null || anonymousMode.isJsonNull()) {
                throw new StandInServer.Failure("PARAM_INVALID", "No anonymousMode to update");
            }
            userSettings(user).add("anonymousMode", anonymousMode);
            return null;
        });

        // What MainActivity asks at each start (data.json's "mainStart"): the hints in force, whether image gathering
        // still needs the user's choice (not when the user or the privacy group's defaults hold one), the protocols
        // the user has not agreed in their latest version, the AI coach banner, the pages that carry pop-ups, and the
        // cards of a splash or sidebar scenario.
        JsonObject start = server.data.getAsJsonObject("mainStart");
        server.route("/hint/list", request -> {
            JsonObject user = request.requireUser();
            JsonArray hints = new JsonArray();
            for (JsonElement hint : start.getAsJsonArray("hints")) {
                if (inForce(hint.getAsJsonObject())) {
                    JsonObject item = hint.getAsJsonObject().deepCopy();
                    item.addProperty("accountId", Long.parseLong(user.get("accountId").getAsString()));
                    hints.add(item);
                }
            }
            return hints;
        });
        server.route("/user/image-gather/is-need-set", request -> !userSettings(request.requireUser()).has("workoutImageGather")
                && !home.getAsJsonObject("settingGroups").getAsJsonObject("PRIVACY").has("workoutImageGather"));
        server.route("/user/service-protocols/need-agree/list", request -> {
            JsonObject agreed = userObject(request.requireUser(), "agreedProtocols");
            JsonArray need = new JsonArray();
            for (JsonElement protocol : server.data.getAsJsonObject("auth").getAsJsonArray("protocols")) {
                JsonObject p = protocol.getAsJsonObject();
                if (!p.get("version").getAsString().equals(str(agreed, str(p, "scene")))) {
                    need.add(p);
                }
            }
            JsonObject result = new JsonObject();
            result.add("agreeGuideUrl", start.get("agreeGuideUrl"));
            result.add("needAgreeServiceProtocols", need);
            return result;
        });
        server.route("/aicoach/banner", request -> {
            request.requireUser();
            return start.getAsJsonObject("aiCoachBanner");
        });
        server.route("/camus/app-page/batch-get-page-code-and-name", request -> start.getAsJsonArray("pageCodes"));
        server.route("/anonymous/card/scenario/show", request -> {
            JsonArray cards = start.getAsJsonObject("scenarios").getAsJsonArray(String.valueOf(request.str("scenarioCode")));
            if (cards == null) {
                throw new StandInServer.Failure("PARAM_INVALID", "Unknown scenario " + request.str("scenarioCode"));
            }
            JsonArray shown = new JsonArray();
            for (JsonElement card : cards) {
                if (inForce(card.getAsJsonObject())) {
                    shown.add(card);
                }
            }
            JsonObject bundle = new JsonObject();
            bundle.add("cards", shown);
            JsonArray bundles = new JsonArray();
            bundles.add(bundle);
            JsonObject content = new JsonObject();
            content.add("bundles", bundles);
            return content;
        });

        // Settings: groups of switches (bizCode), the laboratory and privacy switches, push switches, reminders.
        server.route("/user-setting/get", request -> {
            JsonObject user = request.requireUser();
            JsonArray codes = request.body.getAsJsonArray("bizCodes");
            if (codes == null) {
                codes = new JsonArray();
                codes.add(request.str("bizCode"));
            }
            JsonArray settings = new JsonArray();
            for (JsonElement code : codes) {
                settings.addAll(settings(user, code.getAsString()));
            }
            return settingResult(user, settings);
        });
        server.route("/user-setting/set", request -> {
            JsonObject user = request.requireUser();
            JsonArray settings = request.body.getAsJsonArray("settings");
            if (settings == null || settings.isEmpty()) {
                throw new StandInServer.Failure("PARAM_INVALID", "Nothing to set");
            }
            for (JsonElement setting : settings) {
                JsonObject item = setting.getAsJsonObject();
                String field = str(item, "field");
                if (field == null || field.isEmpty()) {
                    throw new StandInServer.Failure("PARAM_INVALID", "A setting without a field");
                }
                String profile = profileField(field);
                if (profile != null) {
                    setProfile(user, profile, item.get("value"));
                } else {
                    userSettings(user).add(field, item.get("value"));
                }
            }
            return null;
        });
        server.route("/user-laboratory-setting/get", request -> {
            JsonObject user = request.requireUser();
            return settingResult(user, settings(user, "LABORATORY"));
        });
        server.route("/user-privacy-setting/get", request -> {
            JsonObject user = request.requireUser();
            return settingResult(user, settings(user, "PRIVACY"));
        });
        server.route("/user-remind-setting/get", request -> {
            JsonObject user = request.requireUser();
            JsonObject result = new JsonObject();
            result.add("settings", settings(user, "REMIND"));
            // The mirror the user chose for the reminders (user-setting/set), once chosen.
            for (String field : new String[]{"deviceName", "deviceSN"}) {
                if (userSettings(user).has(field)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("field", field);
                    item.add("value", userSettings(user).get(field));
                    result.getAsJsonArray("settings").add(item);
                }
            }
            return result;
        });
        server.route("/push/switch-config/list", request -> {
            JsonObject user = request.requireUser();
            JsonObject closed = userObject(user, "pushClosed");
            JsonArray list = new JsonArray();
            long id = 1;
            for (JsonElement type : home.getAsJsonArray("pushTypes")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", id++);
                item.addProperty("accountId", Long.parseLong(user.get("accountId").getAsString()));
                item.addProperty("businessType", type.getAsString());
                item.addProperty("closed", closed.has(type.getAsString()) && closed.get(type.getAsString()).getAsBoolean());
                list.add(item);
            }
            return list;
        });
        server.route("/push/switch-config/set", request -> {
            JsonObject user = request.requireUser();
            String type = request.str("businessType");
            if (type == null || !home.getAsJsonArray("pushTypes").contains(new JsonPrimitive(type))) {
                throw new StandInServer.Failure("PARAM_INVALID", "Unknown push type " + type);
            }
            userObject(user, "pushClosed").addProperty(type, Boolean.parseBoolean(request.str("closed")));
            return null;
        });

        // Messages: unread counts by kind, pages of one kind, a detail (which marks it read), deleting one.
        server.route("/notification/message-center/count-unread-messages-by-message-type", request -> {
            JsonObject user = request.requireUser();
            JsonArray counts = new JsonArray();
            for (String type : new String[]{"INTERACTIVE_MESSAGE", "SYSTEM_NOTIFICATION"}) {
                int count = 0;
                for (JsonElement message : home.getAsJsonArray("messages")) {
                    JsonObject m = message.getAsJsonObject();
                    if (type.equals(str(m, "messageType")) && !has(user, "deletedMessages", str(m, "id"))
                            && !has(user, "readMessages", str(m, "id"))) {
                        count++;
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("messageType", type);
                item.addProperty("count", count);
                counts.add(item);
            }
            return counts;
        });
        server.route("/notification/message-center/list", request -> {
            JsonObject user = request.requireUser();
            String type = request.str("messageType");
            long pageNumber = Math.max(1, request.number("pageNumber", 1));
            long pageSize = Math.max(1, request.number("pageSize", 20));
            JsonArray page = new JsonArray();
            long index = 0;
            for (JsonElement message : home.getAsJsonArray("messages")) {
                JsonObject m = message.getAsJsonObject();
                if (!str(m, "messageType").equals(type) || has(user, "deletedMessages", str(m, "id"))) {
                    continue;
                }
                if (index++ / pageSize == pageNumber - 1) {
                    JsonObject item = m.deepCopy();
                    item.remove("messageType");
                    item.remove("title");
                    for (JsonElement content : item.getAsJsonArray("contentItems")) {
                        JsonObject extra = content.getAsJsonObject().getAsJsonObject("extraData");
                        if (extra != null && extra.has("contentId")) {
                            extra.addProperty("isLiveReserved", has(user, "reservedContents", str(extra, "contentId")));
                        }
                    }
                    page.add(item);
                }
            }
            return page;
        });
        server.route("/notification/message-center/detail", request -> {
            JsonObject user = request.requireUser();
            JsonObject m = message(user, request.str("id"));
            userArray(user, "readMessages").add(str(m, "id"));
            JsonObject detail = new JsonObject();
            for (String field : new String[]{"id", "avatar", "avatarJump", "title", "contentItems"}) {
                detail.add(field, m.get(field));
            }
            return detail;
        });
        // Reserving a live class that a message offers; the list shows it reserved from then on.
        server.route("/taurus/content/reserve", request -> {
            JsonObject user = request.requireUser();
            String contentId = String.valueOf(request.number("contentId", 0));
            if (!liveContents().contains(contentId)) {
                throw new StandInServer.Failure("CONTENT_NOT_FOUND", "This class can't be reserved");
            }
            if (!has(user, "reservedContents", contentId)) {
                userArray(user, "reservedContents").add(contentId);
            }
            return null;
        });
        server.route("/notification/message-center/delete", request -> {
            JsonObject user = request.requireUser();
            userArray(user, "deletedMessages").add(str(message(user, request.str("messageId")), "id"));
            return null;
        });

        // Account security: the code to the old number, the new number with its own code, the switch; cancelling.
        server.route("/user/verification-code/send", request -> {
            sendCode(request.requireUser().get("phoneNumber").getAsString());
            return null;
        });
        server.route("/user/verification-code/verify", request -> {
            JsonObject user = request.requireUser();
            String phone = user.get("phoneNumber").getAsString();
            checkCode(phone, request.str("code"));
            return phoneToken(user, phone);
        });
        StandInServer.Handler sendToNewPhone = request -> {
            request.requireUser();
            String phone = request.str("phoneNumber");
            if (phone == null || !phone.matches("\\d{5,15}")) {
                throw new StandInServer.Failure("PHONE_NUMBER_INVALID", "Enter a valid phone number");
            }
            sendCode(phone);
            return null;
        };
        server.route("/user/phone-number/verification-code/send", sendToNewPhone);
        server.route("/user/change-phone-number/verification-code/target/send", sendToNewPhone);
        server.route("/user/change-phone-number/target/verify", request -> {
            JsonObject user = request.requireUser();
            String phone = request.str("phoneNumber");
            checkCode(phone, request.str("code"));
            JsonObject result = new JsonObject();
            result.addProperty("token", phoneToken(user, phone));
            JsonObject other = server.userByPhone(phone);
            if (other != null && other != user) {
                JsonObject target = new JsonObject();
                target.addProperty("accountId", other.get("accountId").getAsString());
                target.addProperty("originalPhoneNumber", phone);
                result.add("targetUser", target);
            }
            return result;
        });
        server.route("/user/change-phone-number/confirm", request -> {
            JsonObject user = request.requireUser();
            String[] source = phoneTokens.remove(String.valueOf(request.str("sourcePhoneNumberToken")));
            String[] target = phoneTokens.remove(String.valueOf(request.str("targetPhoneNumberToken")));
            String accountId = user.get("accountId").getAsString();
            if (source == null || target == null || !source[0].equals(accountId) || !target[0].equals(accountId)
                    || !source[1].equals(user.get("phoneNumber").getAsString())) {
                throw new StandInServer.Failure("TOKEN_INVALID", "Verify both numbers again");
            }
            if (server.userByPhone(target[1]) != null) {
                throw new StandInServer.Failure("PHONE_NUMBER_REGISTERED", "This number belongs to another account");
            }
            user.addProperty("phoneNumber", target[1]);
            return target[1];
        });
        server.route("/user/account/unregister/verification-code/send", request -> {
            sendCode(request.requireUser().get("phoneNumber").getAsString());
            return null;
        });
        server.route("/user/account/unregister", request -> {
            JsonObject user = request.requireUser();
            checkCode(user.get("phoneNumber").getAsString(), request.str("code"));
            String accountId = user.get("accountId").getAsString();
            server.users.remove(accountId);
            server.sessions.values().removeIf(accountId::equals);
            return null;
        });
    }

    /** When the user's membership ends: the memberExpireTime given to the user, else a year from now. */
    static long memberExpireTime(JsonObject user, long now) {
        return user.has("memberExpireTime") ? user.get("memberExpireTime").getAsLong() : now + 365 * DAY;
    }

    /** The Mine page's personal info: the user's profile and member state, with the page's entries and level. */
    private JsonObject mine(JsonObject user) {
        JsonObject info = home.getAsJsonObject("mine").deepCopy();
        // The level that the level page computes (/user-level/get).
        info.add("userLevel", CourseRoutes.userLevel(server.data.getAsJsonObject("courses")));
        for (String field : PROFILE_FIELDS) {
            if (user.has(field)) {
                info.add(field, user.get(field));
            }
        }
        boolean member = user.get("member").getAsBoolean();
        long now = System.currentTimeMillis();
        long expireTime = memberExpireTime(user, now);
        JsonObject effective = new JsonObject();
        effective.addProperty("accountId", user.get("accountId").getAsString());
        effective.addProperty("status2", member ? "ACTIVATED" : "NOT_MEMBER");
        effective.addProperty("expireTime", member ? expireTime : 0);
        effective.addProperty("expiredDays", 0);
        JsonObject member2 = new JsonObject();
        member2.addProperty("hasExpiredMember", false);
        member2.addProperty("hasFrozenFamilyMember", false);
        member2.addProperty("hasExpiredFamilyMember", false);
        member2.addProperty("hasPurchasedMiniMember", false);
        JsonObject userMember = new JsonObject();
        userMember.addProperty("accountId", user.get("accountId").getAsString());
        userMember.addProperty("status", member ? "ACTIVATED" : "NOT_MEMBER");
        if (member) {
            effective.addProperty("memberType", "FAMILY");
            effective.addProperty("mainAccount", true);
            member2.addProperty("effectiveMemberType", "FAMILY");
            userMember.addProperty("memberType", "FAMILY");
            userMember.addProperty("expireTime", expireTime);
            userMember.addProperty("isMainAccount", true);
        }
        member2.add("effectiveUserMember", effective);
        JsonArray members = new JsonArray();
        members.add(effective);
        member2.add("userMembers", members);
        info.add("userMember2", member2);
        info.add("userMember", userMember);
        info.addProperty("serverTime", now);
        return info;
    }

    /** The settings of one group: its defaults from data.json, with the user's own values over them. */
    private JsonArray settings(JsonObject user, String group) {
        JsonObject defaults = home.getAsJsonObject("settingGroups").getAsJsonObject(group);
        if (defaults == null) {
            throw new StandInServer.Failure("PARAM_INVALID", "Unknown setting group " + group);
        }
        JsonObject own = userSettings(user);
        JsonArray settings = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : defaults.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("field", entry.getKey());
            item.add("value", own.has(entry.getKey()) ? own.get(entry.getKey()) : entry.getValue());
            settings.add(item);
        }
        return settings;
    }

    /** A hint or card is in force between its startTime and endTime (0: open). */
    private static boolean inForce(JsonObject item) {
        long now = System.currentTimeMillis();
        long startTime = item.has("startTime") ? item.get("startTime").getAsLong() : 0;
        long endTime = item.has("endTime") ? item.get("endTime").getAsLong() : 0;
        return startTime <= now && (endTime == 0 || now < endTime);
    }

    private static JsonObject settingResult(JsonObject user, JsonArray settings) {
        JsonObject result = new JsonObject();
        result.addProperty("accountId", Long.parseLong(user.get("accountId").getAsString()));
        result.add("settings", settings);
        JsonObject own = userSettings(user);
        result.addProperty("anonymousMode", own.has("anonymousMode") && own.get("anonymousMode").getAsBoolean());
        return result;
    }

    private static String profileField(String field) {
        for (String[] pair : PROFILE_SETTINGS) {
            if (pair[0].equals(field)) {
                return pair[1];
            }
        }
        return null;
    }

    private static void setProfile(JsonObject user, String field, JsonElement value) {
        if (value == null || value.isJsonNull()) {
            throw new StandInServer.Failure("PARAM_INVALID", "No value for " + field);
        }
        user.add(field, value);
    }

    private JsonObject message(JsonObject user, String id) {
        for (JsonElement message : home.getAsJsonArray("messages")) {
            JsonObject m = message.getAsJsonObject();
            if (str(m, "id").equals(id) && !has(user, "deletedMessages", id)) {
                return m;
            }
        }
        throw new StandInServer.Failure("MESSAGE_NOT_FOUND", "This message no longer exists");
    }

    /** The content ids of the live classes that the messages offer. */
    private java.util.Set<String> liveContents() {
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (JsonElement message : home.getAsJsonArray("messages")) {
            for (JsonElement content : message.getAsJsonObject().getAsJsonArray("contentItems")) {
                JsonObject extra = content.getAsJsonObject().getAsJsonObject("extraData");
                if (extra != null && extra.has("contentId")) {
                    ids.add(str(extra, "contentId"));
                }
            }
        }
        return ids;
    }

    /** A code of four digits, as many as the app's code view has boxes. */
    private void sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10_000));
        server.smsCodes.put(phone, code);
        StandInServer.log("SMS code for " + phone + ": " + code);
    }

    /** A code is good once: the one last sent to this number. */
    private void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(server.smsCodes.get(phone))) {
            throw new StandInServer.Failure("VERIFICATION_CODE_INVALID", "The code is wrong or has expired");
        }
        server.smsCodes.remove(phone);
    }

    private String phoneToken(JsonObject user, String phone) {
        String token = UUID.randomUUID().toString();
        phoneTokens.put(token, new String[]{user.get("accountId").getAsString(), phone});
        return token;
    }

    private static JsonObject userSettings(JsonObject user) {
        return userObject(user, "settings");
    }

    private static JsonObject userObject(JsonObject user, String name) {
        if (!user.has(name)) {
            user.add(name, new JsonObject());
        }
        return user.getAsJsonObject(name);
    }

    private static JsonArray userArray(JsonObject user, String name) {
        if (!user.has(name)) {
            user.add(name, new JsonArray());
        }
        return user.getAsJsonArray(name);
    }

    private static boolean has(JsonObject user, String name, String id) {
        return user.has(name) && user.getAsJsonArray(name).contains(new JsonPrimitive(id));
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
