/*
 * Handles a volume request by reading JSON fields, adjusting system, fg and bg volumes through
 * AudioManager, and always answering SUCC with the current audio info.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.settings.AudioManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class VolumeSettingAction implements RequestHandler {
    @Override
    public BaseRes doAction(ClientSocket connection, Request request) {
        // -1 marks a value as absent; every field keeps its default if the content fails to parse,
        // so the call then changes nothing.
        int volume = -1, fgVolume = -1, bgVolume = -1, adjustType = 0;
        try {
            JSONObject json = new JSONObject(request.content);
            volume = Math.min(100, json.optInt("volume", -1));
            adjustType = json.optInt("adjustType", 0);
            fgVolume = Math.min(100, json.optInt("fg", -1));
            bgVolume = Math.min(100, json.optInt("bg", -1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRes res = new BaseRes(request);
        // A nonzero adjustType overrides volume, stepping by 7 and clamping to 0..100; e.g.
        // current 95 with adjustType 1 gives 100.
        if (adjustType != 0) {
            int curVolume = AudioManager.getInstance().getVolume("system");
            curVolume = curVolume + (adjustType > 0 ? 7 : -7);
            curVolume = Math.max(0, Math.min(curVolume, 100));
            AudioManager.getInstance().setVolume("system", curVolume);
        } else if (volume >= 0) {
            AudioManager.getInstance().setVolume("system", volume);
        }
        // Values are only capped above at 100, and any negative value is skipped by these checks.
        if (fgVolume >= 0) {
            AudioManager.getInstance().setVolume("fg", fgVolume);
        }
        if (bgVolume >= 0) {
            AudioManager.getInstance().setVolume("bg", bgVolume);
        }

        res.status = "SUCC";
        res.content = new Gson().toJson(AudioInfoAction.generateInfo());
        return res;
    }
}
