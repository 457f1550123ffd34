package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The body-fat scale's weighings of the server stand-in (StandInServer): the upload of a reading from one of the
 * user's saved scales (a SCALE fitting of a bound device), the pages of the user's readings, newest first, and the
 * user's unclaimed readings. The readings live on the user's JsonObject ("weights", "unclaimedWeights").
 */
final class WeightRoutes {

    WeightRoutes(StandInServer server) {
        // An upload (BodyFatRepository.uploadBodyFatData): kept as the user's newest reading; answers its id and time.
        server.route("/user/weigh", request -> {
            JsonObject user = request.requireUser();
            String fittingKey = request.str("fittingKey");
            if (!savedScale(user, fittingKey)) {
                throw new StandInServer.Failure("FITTING_NOT_FOUND", "This scale is not bound to your account");
            }
            double weight = request.body.has("weight") && !request.body.get("weight").isJsonNull()
                    ? request.body.get("weight").getAsDouble() : 0;
            if (weight <= 0) {
                throw new StandInServer.Failure("PARAM_INVALID", "No weight in this reading");
            }
            JsonArray weights = array(user, "weights");
            JsonObject record = new JsonObject();
            record.addProperty("id", weights.size() + 1);
            record.add("accountId", user.get("accountId"));
            record.addProperty("fittingKey", fittingKey);
            record.addProperty("fittingName", request.str("fittingName"));
            record.addProperty("weight", weight);
            record.add("metricItems", request.body.has("metricItems") ? request.body.get("metricItems") : new JsonObject());
            record.add("originData", request.body.get("originData"));
            record.addProperty("createTime", System.currentTimeMillis());
            weights.add(record);
            JsonObject result = new JsonObject();
            result.add("id", record.get("id"));
            result.add("createTime", record.get("createTime"));
            result.add("accountId", record.get("accountId"));
            return result;
        });

        // A page of the user's readings, newest first, each metric as a key and value (WeightPage).
        server.route("/user/weight/page", request -> {
            JsonArray weights = array(request.requireUser(), "weights");
            long pageNumber = Math.max(1, request.number("pageNumber", 1));
            long pageSize = Math.max(1, request.number("pageSize", 20));
            JsonArray records = new JsonArray();
            for (long i = weights.size() - 1 - (pageNumber - 1) * pageSize; i >= 0 && records.size() < pageSize; i--) {
                JsonObject record = weights.get((int) i).getAsJsonObject().deepCopy();
                JsonArray metrics = new JsonArray();
                for (Map.Entry<String, JsonElement> metric : record.remove("metricItems").getAsJsonObject().entrySet()) {
                    if (!metric.getValue().isJsonNull()) {
                        JsonObject item = new JsonObject();
                        item.addProperty("key", metric.getKey());
                        item.add("value", metric.getValue());
                        metrics.add(item);
                    }
                }
                record.add("metricItemList", metrics);
                records.add(record);
            }
            JsonObject page = new JsonObject();
            page.addProperty("current", pageNumber);
            page.addProperty("size", pageSize);
            page.addProperty("total", weights.size());
            page.add("records", records);
            return page;
        });

        // The newest reading that a saved scale gave without a user to claim it, or nothing. Such readings reach the
        // server through the mirror, which the mirror stand-in does not upload, so here the list stays empty.
        server.route("/user/unclaimed-weight/get", request -> {
            JsonArray unclaimed = array(request.requireUser(), "unclaimedWeights");
            return unclaimed.isEmpty() ? null : unclaimed.get(unclaimed.size() - 1);
        });
    }

    /** Whether this key is a SCALE fitting of one of the user's bound devices. */
    private static boolean savedScale(JsonObject user, String fittingKey) {
        for (JsonElement device : DeviceRoutes.devices(user)) {
            JsonArray fittings = device.getAsJsonObject().getAsJsonArray("fittings");
            for (JsonElement fitting : fittings == null ? new JsonArray() : fittings) {
                JsonObject f = fitting.getAsJsonObject();
                if ("SCALE".equals(f.get("fittingType").getAsString()) && f.get("fittingKey").getAsString().equals(fittingKey)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonArray array(JsonObject user, String name) {
        if (!user.has(name)) {
            user.add(name, new JsonArray());
        }
        return user.getAsJsonArray(name);
    }
}
