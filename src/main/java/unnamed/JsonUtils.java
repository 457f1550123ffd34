/*
 * Converts between JSON text and objects with Gson in the deprecated pair and fastjson in the
 * numbered pair, and builds a key-sorted copy of an org.json object. Each conversion helper prints
 * any exception and returns null, so callers cannot tell a failure from null or empty input.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json工具集合
 */
public final class JsonUtils {

    /**
     * 不实例化工具
     */
    private JsonUtils() {
        throw new AssertionError("Don't instance!");
    }

    @Deprecated
    public static <T> T fromJson(String json, Type type) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T fromJson2(String json, Type type) {
        // Null or empty text returns null before fastjson is called, a guard the Gson variant
        // lacks.
        if (TextUtils.isEmpty(json))
            return null;

        try {
            return com.alibaba.fastjson.JSON.parseObject(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据字符进行排序
     */
    public static JSONObject sortByKey(JSONObject val, boolean asc) throws JSONException {
        if (val == null) return null;
        List<String> keys = new ArrayList<>();
        Iterator iterator = val.keys();
        while (iterator.hasNext()) {
            keys.add((String) iterator.next());
        }
        // Natural String order is multiplied by -1 for descending, so keys b, a, c become a, b, c
        // when ascending and c, b, a when descending.
        keys.sort((o1, o2) -> o1.compareTo(o2) * (asc ? 1 : (-1)));
        JSONObject newVal = new JSONObject();
        for (String key : keys) {
            // Values are taken as they are, so nested objects are shared with the source and their
            // own keys are not sorted.
            newVal.put(key, val.get(key));
        }
        return newVal;
    }

    @Deprecated
    public static <T> String toJson(T data) {
        if (data == null)
            return null;

        try {
            Gson gson = new Gson();
            return gson.toJson(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static <T> String toJson2(T data) {
        if (data == null)
            return null;

        try {
            return com.alibaba.fastjson.JSON.toJSONString(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
