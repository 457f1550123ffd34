package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sign-in of the server stand-in (StandInServer): SMS codes, phone login, sessions, onboarding, and the user's
 * account and profile, which every area reads. Profile fields live in the user's JsonObject under the names the app
 * reads (PersonalInfo, LoginResponse): avatarUrl, usernameModified, avatarModified, gender, birthday, height, weight,
 * registerTime, and any field that /user/profile/update sets.
 */
final class AuthRoutes {

    private final SecureRandom random = new SecureRandom();
    private final StandInServer server;
    /** Uploaded pictures by account id. */
    private final Map<String, byte[]> avatars = new ConcurrentHashMap<>();

    AuthRoutes(StandInServer server) {
        this.server = server;
        JsonObject data = server.data.getAsJsonObject("auth");

        server.route("/sso/verification-code/send", request -> {
            String phone = validPhone(request.str("phoneNumber"), request.str("countryCode"));
            // LoginCodeActivity's code view has four boxes.
            String code = String.format("%04d", random.nextInt(10_000));
            server.smsCodes.put(phone, code);
            StandInServer.log("SMS code for " + phone + ": " + code);
            return null;
        });
        server.route("/sso/login", request -> {
            String phone = validPhone(request.str("phoneNumber"), request.str("countryCode"));
            String code = request.str("code");
            if (code == null || !code.equals(server.smsCodes.get(phone))) {
                throw new StandInServer.Failure("SMS_CODE_INCORRECT", "The verification code is incorrect");
            }
            server.smsCodes.remove(phone);
            JsonObject user = server.userByPhone(phone);
            if (user == null) {
                user = server.addUser(phone, request.str("countryCode"));
            }
            return loginResult(user);
        });
        server.route("/sso/logout", request -> {
            String session = request.headers.get("_session_object");
            if (session != null) {
                String sessionId = JsonParser.parseString(URLDecoder.decode(session, "UTF-8"))
                        .getAsJsonObject().get("sessionId").getAsString();
                server.sessions.remove(sessionId);
            }
            return null;
        });
        server.route("/sso/area-code/list", request -> data.get("areaCodes"));
        server.route("/user/service-protocols/latest/list", request -> data.get("protocols"));

        server.route("/onboarding/info/get", request -> onboardingInfo(request.requireUser(), data));
        server.route("/onboarding/bind-device/complete", request -> {
            request.requireUser().addProperty("onboarded", true);
            return null;
        });
        server.route("/member/redemption/get-result", request -> {
            JsonObject user = request.requireUser();
            JsonObject info = new JsonObject();
            info.add("accountId", user.get("accountId"));
            info.add("phoneNumber", user.get("phoneNumber"));
            info.addProperty("memberType", user.get("member").getAsBoolean() ? "PERSONAL" : "NONE");
            info.addProperty("isMainAccount", true);
            info.add("guideStep", data.get("guideStep"));
            return info;
        });

        server.route("/user/account/info/get", request -> {
            JsonObject user = request.requireUser();
            JsonObject info = new JsonObject();
            info.add("phoneNumber", user.get("phoneNumber"));
            info.add("wechatUnionId", JsonNull.INSTANCE);
            return info;
        });
        server.route("/user/profile/get", request -> {
            JsonObject user = request.requireUser();
            JsonObject profile = new JsonObject();
            for (String field : new String[]{"favoriteCourse", "trainingExperience", "weeklyTrainingDays",
                    "dailyTrainingTime", "trainingAim", "injuryInfo"}) {
                if (user.has(field)) {
                    profile.add(field, user.get(field));
                }
            }
            return profile;
        });
        server.route("/user/account/username/update", request -> {
            JsonObject user = request.requireUser();
            String username = request.str("username");
            if (username == null || username.trim().isEmpty()) {
                throw new StandInServer.Failure("USERNAME_INVALID", "Enter a name");
            }
            user.addProperty("username", username);
            return null;
        });
        server.route("/user/account/username/updated", request -> {
            request.requireUser().addProperty("usernameModified", true);
            return null;
        });
        server.route("/user/profile/avatar/update", request -> {
            JsonObject user = request.requireUser();
            String accountId = user.get("accountId").getAsString();
            avatars.put(accountId, filePart(request));
            String url = "https://bfs-app.vendor.example/user/profile/avatar/file?accountId=" + accountId
                    + "&v=" + System.currentTimeMillis();
            user.addProperty("avatarUrl", url);
            user.addProperty("avatarModified", true);
            return url;
        });
        server.route("/user/profile/avatar/file", request -> {
            byte[] bytes = avatars.get(String.valueOf(request.query.get("accountId")));
            if (bytes == null) {
                throw new StandInServer.Failure("NOT_FOUND", "No picture");
            }
            return new StandInServer.Raw("image/jpeg", bytes);
        });

        // sweep
        // InjuryType rows (injuryType, description) that the injury pickers list; NONE is the "no injury" row.
        server.route("/user/injury/type/list", request -> {
            JsonArray list = new JsonArray();
            String[][] types = {{"NONE", "No injuries"}, {"CERVICAL_VERTEBRA_LIMITED", "Neck"}, {"LUMBAR_VERTEBRAE_LIMITED", "Lower back"},
                    {"SHOULDER_LIMITED", "Shoulder"}, {"WRIST_LIMITED", "Wrist"}, {"KNEE_LIMITED", "Knee"}, {"ANKLE_LIMITED", "Ankle"}};
            for (String[] type : types) {
                JsonObject row = new JsonObject();
                row.addProperty("injuryType", type[0]);
                row.addProperty("description", type[1]);
                list.add(row);
            }
            return list;
        });
    }

    /** The phone number if it is one for its country code (11 digits from 1 for 86), else the server's error. */
    private static String validPhone(String phone, String countryCode) {
        boolean valid = phone != null && ("86".equals(countryCode) ? phone.matches("1\\d{10}") : phone.matches("\\d{5,15}"));
        if (!valid) {
            throw new StandInServer.Failure("PHONE_NUMBER_INVALID", "Enter a valid phone number");
        }
        return phone;
    }

    /** LoginResult: the session opened and the user (LoginResponse). */
    private JsonObject loginResult(JsonObject user) {
        if (!user.has("registerTime")) {
            user.addProperty("registerTime", System.currentTimeMillis());
        }
        JsonObject session = new JsonObject();
        session.addProperty("sessionId", server.openSession(user));
        session.addProperty("sessionToken", "token");
        session.add("accountId", user.get("accountId"));
        JsonObject userInfo = new JsonObject();
        for (String field : new String[]{"accountId", "username", "avatarUrl", "phoneNumber", "countryCode", "registerTime"}) {
            userInfo.add(field, user.has(field) ? user.get(field) : JsonNull.INSTANCE);
        }
        JsonObject result = new JsonObject();
        result.add("authentication", session);
        result.add("userInfo", userInfo);
        result.addProperty("usernameModified", flag(user, "usernameModified"));
        result.addProperty("avatarModified", flag(user, "avatarModified"));
        return result;
    }

    /**
     * OnboardingInfo: a user who has not set a name yet is asked for it (needCompleteUserInfo); onboarding is
     * complete once the user's mirror is bound in it (/onboarding/bind-device/complete) or the user was made onboarded.
     */
    private static JsonObject onboardingInfo(JsonObject user, JsonObject data) {
        boolean complete = flag(user, "onboarded");
        boolean needUserInfo = !complete && !flag(user, "usernameModified");
        JsonObject nodeExtend = new JsonObject();
        nodeExtend.addProperty("stepCode", complete ? "COMPLETED" : needUserInfo ? "BASIC_PROFILE" : "DEVICE_SETUP");
        nodeExtend.add("guideStep", data.get("guideStep"));
        JsonObject info = new JsonObject();
        info.addProperty("currentNode", nodeExtend.get("stepCode").getAsString());
        info.addProperty("complete", complete);
        info.addProperty("needCompleteUserInfo", needUserInfo);
        info.add("nodeExtend", nodeExtend);
        return info;
    }

    private static boolean flag(JsonObject user, String name) {
        return user.has(name) && user.get(name).getAsBoolean();
    }

    /** The bytes of the first file part of a multipart/form-data body. */
    private static byte[] filePart(StandInServer.Request request) {
        String type = String.valueOf(request.headers.get("content-type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            throw new StandInServer.Failure("FILE_MISSING", "No file");
        }
        String body = new String(request.raw, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        int part = body.indexOf(boundary);
        int start = body.indexOf("\r\n\r\n", part) + 4;
        int end = body.indexOf("\r\n" + boundary, start);
        if (part < 0 || start < 4 || end < 0) {
            throw new StandInServer.Failure("FILE_MISSING", "No file");
        }
        return body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
