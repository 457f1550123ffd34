/*
 * Wraps a bridge reply as a success flag, data and error text, created only through the success
 * and error factories. It converts to a JSONObject either field by field or through the shared
 * JSON parser.
 */
package com.sysato.taurus_common.websupport.api;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParserHolder;

public class Resp<T> {
    public final boolean success;
    public final T data;
    public final String error;

    private Resp(boolean success, T data, String error) {
        this.success = success;
        this.data = data;
        this.error = error;
    }

    public static Resp<?> error(String error) {
        return new Resp<>(false, null, error);
    }

    public static <T> Resp<T> success(T data) {
        return new Resp<>(true, data, null);
    }

    public JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        try {
            // org.json drops a key whose value is null, so error("x") yields
            // {"success":false,"error":"x"} with no data key.
            result.put("success", success)
                    .put("data", this.data)
                    .put("error", error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public JSONObject toJSONString() {
        try {
            // Serializes through the shared parser and re-parses the result; a parse failure
            // returns an empty JSONObject.
            String json = JsonParserHolder.getParser().toJson(this);
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }
}
