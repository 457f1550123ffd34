/*
 * Handles a socket request by reading a boolean focusStatus from its JSON content, posting the
 * change and replying SUCC. Content that is not valid JSON gets an Error reply with code
 * INVALID_FIELD instead.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class SetFocusStatusCommand implements RequestHandler  {

    @Override
    public BaseRes doAction(ClientSocket connection, Request request) {
        //1. 解析参数
        try {
            AppLog.info(TAG, request.content);
            JSONObject jsonObject = new JSONObject(request.content);
            // A missing field still succeeds: optBoolean falls back to false, so a change to false
            // is posted.
            boolean focusStatus = jsonObject.optBoolean("focusStatus", false);
            EventPoster.focusStatusChange(focusStatus);
        } catch (JSONException e) {
            e.printStackTrace();
            BaseRes res = new BaseRes(request, "Error");
            res.errorCode = "INVALID_FIELD";
            res.errorMsg = "未找到focusStatus字段";
            return res;
        }

        //2. 返回数据
        BaseRes res = new BaseRes(request, "SUCC");
        return res;
    }

    private static final String TAG = "SetFocusStatusCommand";
}
