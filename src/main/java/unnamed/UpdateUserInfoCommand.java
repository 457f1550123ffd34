package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.entity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles "update_user_info": the phone sends only the profile fields that changed (height, weight,
 * userName, avatarUrl, gender 0 male / 1 female, age); they are written into a copy of the current
 * user, which then replaces it.
 */
public class UpdateUserInfoCommand implements RequestHandler {
    @Override
    public BaseRes doAction(ClientSocket connection, Request request) {
        BaseRes res = new BaseRes(request, "SUCC");
        UserInfo current = UserInfoRepository.getInstance().getUserInfo();
        if (current == null) {
            res.status = "Error";
            res.errorMsg = "no user";
            return res;
        }
        try {
            JSONObject json = new JSONObject(request.content);
            UserInfo userInfo = current.clone();
            if (json.has("height")) {
                userInfo.height = (float) json.getDouble("height");
            }
            if (json.has("weight")) {
                userInfo.weight = (float) json.getDouble("weight");
            }
            if (json.has("userName")) {
                userInfo.username = json.getString("userName");
            }
            if (json.has("avatarUrl")) {
                userInfo.avatarUrl = json.getString("avatarUrl");
            }
            if (json.has("gender")) {
                userInfo.gender = json.getInt("gender") == 0 ? UserInfo.MALE : "female";
            }
            if (json.has("age")) {
                userInfo.setAge(json.getInt("age"));
            }
            UserInfoRepository.getInstance().setUserInfo(userInfo, "update_user_info");
        } catch (JSONException e) {
            e.printStackTrace();
            res.status = "Error";
            res.errorMsg = e.getLocalizedMessage();
        }
        return res;
    }
}
