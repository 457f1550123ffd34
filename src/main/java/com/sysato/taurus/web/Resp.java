/*
 * Immutable reply envelope holding a success flag, data and an error message, with two ways to
 * turn it into JSON. toJSONObject uses org.json put calls. toJSONString round-trips the object
 * through the app's JSON parser into a JSONObject.
 */
package com.sysato.taurus.web;

import unnamed.JsonParserHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class Resp<T> {
    public final boolean success;
    public final T data;
    public final String error;

    private Resp(boolean success, T data, String error) {
        this.success = success;
        this.data = data;
        this.error = error;
    }

    public static <T> Resp<T> success(T data) {
        return new Resp<>(true, data, null);
    }

    /**
     * Typed as Void because an error reply carries no data.
     */
    public static Resp<?> error(String error) {
        return new Resp<Void>(false, null, error);
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json's put with a null value removes the key, so Resp.success(null) produces
            // {"success":true} with no "data" or "error" entry.
            jsonObject.put("success", success)
                    .put("data", data)
                    .put("error", error);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public JSONObject toJSONString() {
        try {
            return new JSONObject(JsonParserHolder.getParser().toJson(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the parser output cannot be read back as JSON, an empty object is returned instead.
        return new JSONObject();
    }
}
