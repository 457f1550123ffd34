package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The mirror and its accessories: device list, binding, downloads, updates of the server stand-in (StandInServer). */
public final class DeviceRoutes {

    private final StandInServer server;

    DeviceRoutes(StandInServer server) {
        this.server = server;
        JsonObject data = server.data.getAsJsonObject("device");

        // The signed-in user's bound devices (DeviceListInfo): the mirror's address is this machine (data.json).
        server.route("/user/device/mine", request -> devices(request.requireUser()));

        // Binding keeps the mirror on the user; its id, address and Wi-Fi are what the caller sends.
        server.route("/user/device/bind", request -> {
            JsonArray devices = devices(request.requireUser());
            String deviceId = request.str("deviceId");
            remove(devices, deviceId);
            JsonObject mirror = data.getAsJsonObject("mirror").deepCopy();
            mirror.addProperty("deviceId", deviceId);
            if (request.str("deviceIp") != null) {
                mirror.addProperty("deviceIp", request.str("deviceIp"));
            }
            mirror.addProperty("deviceWifi", request.str("deviceWifi"));
            devices.add(mirror);
            return null;
        });

        // A session id for connecting to a mirror bound to the user; none for another device.
        server.route("/machine/exchange-session-id", request -> {
            String sn = request.str("businessId");
            for (JsonElement device : devices(request.requireUser())) {
                if (sn != null && sn.equals(str(device.getAsJsonObject(), "deviceSN"))) {
                    return "sid-" + sn + "-" + request.user.get("accountId").getAsString();
                }
            }
            return null;
        });

        // The app's update check: the offered version when it is newer than the one the app sends, else nothing.
        JsonObject update = data.getAsJsonObject("appUpdate");
        server.route("/update/check", request -> {
            if (compareVersions(update.get("versionName").getAsString(), request.str("versionName")) <= 0) {
                return null;
            }
            byte[] apk = apk(update);
            JsonObject pack = new JsonObject();
            pack.addProperty("versionCode", update.get("versionCode").getAsLong());
            pack.addProperty("versionName", update.get("versionName").getAsString());
            pack.addProperty("name", "taurus-" + update.get("versionName").getAsString() + ".apk");
            pack.addProperty("url", "https://aldebaran.vendor.example" + update.get("apkPath").getAsString());
            pack.addProperty("md5", md5(apk));
            pack.addProperty("size", apk.length);
            JsonObject info = new JsonObject();
            info.addProperty("id", update.get("versionCode").getAsLong());
            info.addProperty("important", update.get("important").getAsBoolean());
            info.addProperty("forceUpdate", update.get("forceUpdate").getAsBoolean());
            info.addProperty("versionName", update.get("versionName").getAsString());
            info.addProperty("latestVersion", update.get("versionName").getAsString());
            info.addProperty("releaseLog", update.get("releaseLog").getAsString());
            JsonArray packs = new JsonArray();
            packs.add(pack);
            info.add("updatePacks", packs);
            return info;
        });
        // The offered APK's bytes.
        server.route(update.get("apkPath").getAsString(),
                request -> new StandInServer.Raw("application/vnd.android.package-archive", apk(update)));

        // Unbinding removes the device with this id (or serial number) from the user's list.
        server.route("/user/device/delete", request -> {
            JsonArray devices = devices(request.requireUser());
            if (!remove(devices, request.str("deviceId"))) {
                remove(devices, request.str("serialNumber"));
            }
            return null;
        });

        // The QQ Music authorisation record of a mirror bound to the user (status 1 authorised, 0 not), kept on it.
        server.route("/user/device/qq-music/auth/upload", request -> {
            String sn = request.str("deviceSn");
            for (JsonElement device : devices(request.requireUser())) {
                if (sn != null && sn.equals(str(device.getAsJsonObject(), "deviceSN"))) {
                    device.getAsJsonObject().add("qqMusicAuth", request.body.deepCopy());
                    return null;
                }
            }
            throw new StandInServer.Failure("DEVICE_NOT_FOUND", "This device is not bound to your account");
        });
    }

    /** A mirror bound to the user, as the mirror's own binding call would leave it on the server (tests call it). */
    public static JsonObject bindMirror(StandInServer server, JsonObject user) {
        JsonObject mirror = server.data.getAsJsonObject("device").getAsJsonObject("mirror").deepCopy();
        devices(user).add(mirror);
        return mirror;
    }

    /** The stand-in's APK for the offered version: apkSize bytes that name it. */
    private static byte[] apk(JsonObject update) {
        byte[] name = ("taurus " + update.get("versionName").getAsString() + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] apk = new byte[update.get("apkSize").getAsInt()];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = name[i % name.length];
        }
        return apk;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Compares dotted version names part by part as numbers; a missing name is the oldest. */
    static int compareVersions(String a, String b) {
        if (b == null) {
            return a == null ? 0 : 1;
        }
        if (a == null) {
            return -1;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public static JsonArray devices(JsonObject user) {
        if (!user.has("devices")) {
            user.add("devices", new JsonArray());
        }
        return user.getAsJsonArray("devices");
    }

    private static boolean remove(JsonArray devices, String id) {
        for (int i = 0; i < devices.size(); i++) {
            JsonObject device = devices.get(i).getAsJsonObject();
            if (id != null && (id.equals(str(device, "deviceId")) || id.equals(str(device, "deviceSN")))) {
                devices.remove(i);
                return true;
            }
        }
        return false;
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
