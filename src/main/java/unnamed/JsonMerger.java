/*
 * Merges two JSON objects into a new one by copying each key in turn.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {
    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) {
        JSONObject mergeJsonObject = new JSONObject();// 存储合并后的key-value数据
        try {
            // The second object is copied after the first, so on a duplicate key its value wins. A
            // null argument is skipped. A JSONException leaves only the keys copied so far.
            for (JSONObject jo : new JSONObject[]{jsonObject1, jsonObject2}) {
                if (jo != null) {// 从每个json中获取key-value复制到合并结果中
                    Iterator<String> it = jo.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        mergeJsonObject.put(key, jo.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            MessageLogger.logThrowableOnly(e);
        }
        return mergeJsonObject;
    }
}
