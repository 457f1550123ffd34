/*
 * Handles a socket request to unbind the audio Bluetooth device named by the "address" field in
 * the request's JSON, and always replies SUCC.
 */
package unnamed;

import android.text.TextUtils;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

import org.json.JSONObject;

public class UnbindDeviceAction implements RequestHandler {

    @Override
    public BaseRes doAction(ClientSocket connection, Request request) {
        BaseRes baseRes = new BaseRes(request, "SUCC");

        String address = null;
        try {
            JSONObject jsonObject = new JSONObject(request.content);
            address = jsonObject.getString("address");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure or a missing key leaves address null, so nothing is unbound but the
        // reply is still SUCC.
        if (!TextUtils.isEmpty(address) && AudioBluetoothManager.getInstance().getDevice(address) != null) {
            AudioBluetoothManager.getInstance().unbind(address);
        }
        return baseRes;
    }

}
