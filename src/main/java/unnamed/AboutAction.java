package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

import org.json.JSONObject;

/**
 * Handles "about": answers with the device's facts (names, serial, versions, MAC) as
 * get_device_info gives them.
 */
public class AboutAction extends ActionRequestHandler {

    public AboutAction() {
        super("about");
    }

    @Override
    public BaseRes handleAction(ClientSocket connection, Request request) {
        BaseRes res = new BaseRes(request, "SUCC");
        res.content = new JSONObject(DeviceInfoAction.getDeviceInfo()).toString();
        return res;
    }
}
