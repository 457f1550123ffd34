package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles "connect_hrb_device": connects the heart-rate device the phone chose (type, name and
 * address as the phone lists them).
 */
public class ConnectHrbDeviceCommand implements RequestHandler {
    @Override
    public BaseRes doAction(ClientSocket connection, Request request) {
        BaseRes res = new BaseRes(request, "SUCC");
        try {
            JSONObject json = new JSONObject(request.content);
            LocalHeartRateManager.getInstance().connect(json.optString("type"), json.optString("name"),
                    json.optString("address"), false);
        } catch (JSONException e) {
            e.printStackTrace();
            res.status = "Error";
            res.errorMsg = e.getLocalizedMessage();
        }
        return res;
    }
}
