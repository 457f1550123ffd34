package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles "connect_peripheral": connects the peripheral the phone chose (type, name and address
 * as the phone lists them) through the heart-rate device manager.
 */
public class ConnectPeripheralCommand extends ActionRequestHandler {

    public ConnectPeripheralCommand() {
        super("connect_peripheral");
    }

    @Override
    public BaseRes handleAction(ClientSocket connection, Request request) {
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
