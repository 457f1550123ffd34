package unnamed;

import android.util.ArrayMap;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.app.VirgoStateManager;
import com.sysato.virgo.connection.Request;

import java.util.Map;

/**
 * Handles "live_state": answers with the device's current state, the value get_device_info sends
 * as "state".
 */
public class LiveStateCommand extends ActionRequestHandler {

    public LiveStateCommand() {
        super("live_state");
    }

    @Override
    public BaseRes handleAction(ClientSocket connection, Request request) {
        Map<String, Object> state = new ArrayMap<>(1);
        state.put("state", VirgoStateManager.getState());
        BaseRes res = new BaseRes(request, "SUCC");
        res.content = JsonUtils.toJson(state);
        return res;
    }
}
