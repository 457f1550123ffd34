/*
 * Answers a request with the screen brightness scaled to 0–255 and whether automatic brightness is
 * on, sent as JSON in the response content.
 */
package unnamed;

import android.provider.Settings;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

import java.util.HashMap;
import java.util.Map;

public class BrightnessAction implements RequestHandler {
    /**
     * Rescales a raw setting from 0..max to 0..255, rounding and capping at 255; with max 1023, a
     * raw 512 gives round(127.6) = 128.
     */
    private static int fixBrightness(int brightness) {
        return Math.min(255, Math.round(brightness * 255f / BrightnessManager.INSTANCE.getMaxBrightness()));
    }

    public static boolean getAuto() throws Settings.SettingNotFoundException {
        int mode = Settings.System.getInt(AppContext.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        // Mode 1 is the automatic brightness mode.
        return mode == 1;
    }

    public static int getBrightness() {
        // A missing brightness setting reads as 255 before rescaling.
        return fixBrightness(
            Settings.System.getInt(
                AppContext.getContext().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS,
                255
            )
        );
    }

    @Override
    public BaseRes doAction(ClientSocket connection, Request request) {
        BaseRes res = new BaseRes(request, "SUCC");

        Map map = new HashMap();
        map.put("brightness", getBrightness());
        // If the mode setting is missing, the reply still reports success but has no auto key.
        try {
            map.put("auto", getAuto());
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        res.content = JsonUtils.toJson(map);

        return res;
    }
}
