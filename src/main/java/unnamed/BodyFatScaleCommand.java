package unnamed;

import com.sysato.socket.bean.BaseRes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Commands of the body-fat scale bind pages to the mirror: start searching for scales, and the result of binding the
 * chosen scale (with the failure message and the scale's address and name). Answers are only logged; the pages go on
 * from their view model's state.
 */
public class BodyFatScaleCommand {

    private static final String TAG = "BodyFatScaleCommand";

    public static void sendSearchScaleCmd() {
        DataSender.startSendData("search_body_fat_scale", null, new LogCallback("search_body_fat_scale"));
    }

    public static void sendBindResultCmd(boolean success, String msg, String address, String name) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("success", success);
        content.put("msg", msg);
        content.put("address", address);
        content.put("name", name);
        DataSender.startSendData("body_fat_scale_bind_result", GsonHolder.getParser().toJson(content),
                new LogCallback("body_fat_scale_bind_result"));
    }

    private static final class LogCallback implements SocketResponseListener {
        private final String action;

        LogCallback(String action) {
            this.action = action;
        }

        @Override
        public void onSucc(BaseRes baseRes) {
            LogUtils.i(TAG, action + " sent");
        }

        @Override
        public void onError(String code, String message) {
            LogUtils.i(TAG, action + " failed: " + code + " " + message);
        }
    }
}
