package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles "settings/set_standby_video": turns playing the standby video on or off (auto_play) and
 * answers with the same state as "settings/get_standby_video".
 */
public class SetStandbyVideoAction implements RequestHandler {
    @Override
    public BaseRes doAction(ClientSocket connection, Request request) {
        BaseRes baseRes = new BaseRes(request, "SUCC");
        StandbyDataManager data = new StandbyDataManager();
        try {
            data.saveSetting(new JSONObject(request.content).getBoolean("auto_play"));
        } catch (JSONException e) {
            e.printStackTrace();
            baseRes.status = "Error";
            baseRes.errorMsg = e.getLocalizedMessage();
            return baseRes;
        }
        JsonBuilder builder = new JsonBuilder()
                .put("download_state", data.getDownloadState())
                .put("auto_play", data.getSetting());
        baseRes.content = new JSONObject(builder.build()).toString();
        return baseRes;
    }
}
