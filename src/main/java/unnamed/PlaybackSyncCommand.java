/*
 * Answers a playback sync request by replaying the last playback response stored through
 * setLastPlaybackProgress. The stored response is replayed only when its user id matches the
 * active connection's id. Its content is parsed into a map and the current device state is added
 * to it. If the device is not training while the stored state is non-terminal, or no matching
 * response is stored, the reply has no content and carries an error message.
 */
package unnamed;

import android.text.TextUtils;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.app.VirgoStateManager;
import com.sysato.virgo.connection.Request;

import java.util.Map;

public class PlaybackSyncCommand implements RequestHandler {

    /**
     * These static fields hold the last recorded progress, are shared by all instances, and are
     * replaced together by setLastPlaybackProgress.
     */
    private static String lastCid;
    private static BaseRes lastResponse;
    private static String lastUserId;

    /**
     * 判断训练是否完成
     */
    private static boolean isTrainingCompleted(Map<String, Object> map) {
        String state = (String) map.get("state");
        return "training_canceled".equals(state) ||
                "training_completed".equals(state) ||
                "finish".equals(state) ||
                "stop".equals(state);
    }

    /**
     * Stores what later sync calls replay; passing a null response sends every later call down the
     * error path.
     */
    public static void setLastPlaybackProgress(String lastUserId, String cid, BaseRes response) {
        PlaybackSyncCommand.lastUserId = lastUserId;
        PlaybackSyncCommand.lastCid = cid;
        lastResponse = response;
    }

    @Override
    public BaseRes doAction(ClientSocket connection, Request request) {
        BaseRes response = new BaseRes(request);
        response.status = "SUCC";

        ClientSession activeConnection = ConnectionManager.getInstance().getActiveConnection();

        // With no active connection the compared id is null, so the check passes only when the
        // stored user id is also null.
        if (lastResponse != null && TextUtils.equals(lastUserId, activeConnection == null ? null : activeConnection.getId())) {
            // The stored content is parsed into a map and gets the current device state before
            // being serialized into this response.
            Map<String, Object> map = JsonUtils.fromJson(lastResponse.content, Map.class);
            map.put("deviceState", VirgoStateManager.getState());
            response.content = JsonUtils.toJson(map);

            // Clears the reply when the device is idle and the stored state is not terminal; for
            // example, "finish" is still replayed while idle, but any other state is not.
            if (!VirgoStateManager.INSTANCE.isTraining() && !isTrainingCompleted(map)) {

                LogUtil.e("PlaybackSyncCommand", "stateNotMatched, lastCid: %s, virgoState: %s," +
                                "trainState: %s, lastUserId: %s, currentUserId: %s, page: %s",
                        lastCid, VirgoStateManager.getState(), map.get("state"), lastUserId,
                        activeConnection == null ? null : activeConnection.getId(),
                        PageManager.getInstance().getVisiblePage());

                // The status stays SUCC here, and the failure is reported only through the null
                // content and the error message.
                response.content = null;
                response.errorMsg = "当前未进行课程训练或挑战";
            }

            return response;
        } else {
            LogUtil.e("PlaybackSyncCommand", "lastCid: %s, virgoState: %s, lastUserId:" +
                            " %s, currentUserId: %s, page: %s", lastCid, VirgoStateManager.getState(),
                    lastUserId, activeConnection == null ? null : activeConnection.getId(),
                    PageManager.getInstance().getVisiblePage());

            response.content = null;
            response.errorMsg = "当前未进行课程训练或挑战";
            return response;
        }
    }
}
