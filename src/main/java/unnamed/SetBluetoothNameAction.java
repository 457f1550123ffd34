package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles "set_device_info": renames the device's Bluetooth adapter to the given btName and answers
 * with the device info, which carries the name.
 */
public class SetBluetoothNameAction implements RequestHandler {
    @SuppressLint("MissingPermission")
    @Override
    public BaseRes doAction(ClientSocket connection, Request request) {
        BaseRes res = new BaseRes(request);
        String name;
        try {
            name = new JSONObject(request.content).optString("btName");
        } catch (JSONException e) {
            e.printStackTrace();
            name = null;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (TextUtils.isEmpty(name) || adapter == null || !adapter.setName(name)) {
            res.status = "Error";
            res.errorMsg = "set bluetooth name failed";
            return res;
        }
        res.status = "SUCC";
        res.content = JsonUtils.toJson(DeviceInfoAction.getDeviceInfo());
        return res;
    }
}
