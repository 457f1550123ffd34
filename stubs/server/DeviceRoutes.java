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
        iot("/user/device/mine", request -> devices(request.requireUser()));

        // Binding keeps the mirror on the user; its id, address and Wi-Fi are what the caller sends.
        iot("/user/device/bind", request -> {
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

        // Unbinding removes the device with this id (or serial number) from the user's list.
        iot("/user/device/delete", request -> {
            JsonArray devices = devices(request.requireUser());
            if (!remove(devices, request.str("deviceId"))) {
                remove(devices, request.str("serialNumber"));
            }
            return null;
        });
    }

    /**
     * The IOT host ends in a slash and these paths start with one: the request line reads "//user/device/...", which
     * the stand-in's HTTP server takes as authority "user" and path "/device/...". Registered under both forms.
     */
    private void iot(String path, StandInServer.Handler handler) {
        server.route(path, handler);
        server.route(path.substring("/user".length()), handler);
    }

    /** A mirror bound to the user, as the mirror's own binding call would leave it on the server (tests call it). */
    public static JsonObject bindMirror(StandInServer server, JsonObject user) {
        JsonObject mirror = server.data.getAsJsonObject("device").getAsJsonObject("mirror").deepCopy();
        devices(user).add(mirror);
        return mirror;
    }

    static JsonArray devices(JsonObject user) {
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
