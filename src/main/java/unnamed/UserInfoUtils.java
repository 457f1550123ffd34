package unnamed;

import com.sysato.virgo.entity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies what the phone sends with its connect request (its app's key and version, and the
 * user's profile: userName, avatarUrl, height, weight, gender 0 male / 1 female, age) into the
 * device's user info. Fields the request leaves out keep their values.
 */
public class UserInfoUtils {

    private UserInfoUtils() {
    }

    public static void applyUserInfo(UserInfo userInfo, JSONObject json) {
        if (userInfo == null || json == null) {
            return;
        }
        try {
            if (json.has("appKey")) {
                userInfo.appKey = json.getString("appKey");
            }
            if (json.has("versionName")) {
                userInfo.versionName = json.getString("versionName");
            }
            if (json.has("versionCode")) {
                userInfo.versionCode = json.getInt("versionCode");
            }
            if (json.has("userName")) {
                userInfo.username = json.getString("userName");
            }
            if (json.has("avatarUrl")) {
                userInfo.avatarUrl = json.getString("avatarUrl");
            }
            if (json.has("height")) {
                userInfo.height = (float) json.getDouble("height");
            }
            if (json.has("weight")) {
                userInfo.weight = (float) json.getDouble("weight");
            }
            if (json.has("gender")) {
                userInfo.gender = json.getInt("gender") == 0 ? UserInfo.MALE : "female";
            }
            if (json.has("age")) {
                userInfo.setAge(json.getInt("age"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the request to a copy of the current user, which then replaces it.
     */
    public static void updateUserInfo(JSONObject json, String from) {
        UserInfo current = UserInfoRepository.getInstance().getUserInfo();
        if (current == null) {
            return;
        }
        UserInfo userInfo = current.clone();
        applyUserInfo(userInfo, json);
        UserInfoRepository.getInstance().setUserInfo(userInfo, from);
    }
}
