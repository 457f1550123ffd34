package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles "brightness/set": switches automatic brightness and sets the level, given on the same
 * 0-255 scale that BrightnessAction reports, then answers with the current values.
 */
public class BrightnessSetAction implements RequestHandler {
    @Override
    public BaseRes doAction(ClientSocket connection, Request request) {
        BaseRes res = new BaseRes(request, "SUCC");
        try {
            JSONObject json = new JSONObject(request.content);
            if (json.has("auto")) {
                BrightnessManager.INSTANCE.switchBrightnessAuto(json.optBoolean("auto"));
            }
            if (json.has("brightness")) {
                int max = BrightnessManager.INSTANCE.getMaxBrightness();
                int value = Math.round(json.optInt("brightness") * max / 255f);
                // The same floor of 10 as BrightnessManager.setBrightness, so the screen never goes dark.
                BrightnessManager.INSTANCE.setBrightnessSys(Math.max(10, Math.min(value, max)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            res.status = "Error";
            res.errorMsg = e.getLocalizedMessage();
            return res;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("brightness", BrightnessAction.getBrightness());
        try {
            map.put("auto", BrightnessAction.getAuto());
        } catch (android.provider.Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        res.content = JsonUtils.toJson(map);
        return res;
    }
}
