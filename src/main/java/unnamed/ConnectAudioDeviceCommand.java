package unnamed;

import android.text.TextUtils;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.external.audio.BltDevice;
import com.sysato.virgo.connection.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles "connect_audio_device": connects the Bluetooth audio device with the given address. Without
 * an address the device's own speaker is wanted, so the connected audio device is disconnected.
 */
public class ConnectAudioDeviceCommand implements RequestHandler {
    @Override
    public BaseRes doAction(ClientSocket connection, Request request) {
        BaseRes res = new BaseRes(request, "SUCC");
        String address;
        try {
            address = new JSONObject(request.content).optString("address");
        } catch (JSONException e) {
            e.printStackTrace();
            res.status = "Error";
            res.errorMsg = e.getLocalizedMessage();
            return res;
        }
        AudioBluetoothManager manager = AudioBluetoothManager.getInstance();
        if (TextUtils.isEmpty(address)) {
            BltDevice connected = manager.getConnectedAudioBluetoothDevice();
            if (connected != null) {
                manager.disconnect(connected.address);
            }
        } else {
            manager.connect(address);
        }
        return res;
    }
}
