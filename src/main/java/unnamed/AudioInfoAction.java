/*
 * Reports the current audio state as JSON. generateInfo gathers the system, bg and fg volumes and
 * the active output device, and doAction wraps that map in a response.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.external.audio.BltDevice;
import com.sysato.virgo.settings.AudioManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AudioInfoAction implements RequestHandler {

    /**
     * A connected Bluetooth audio device overrides the system device name and supplies the
     * address. With no such device, "address" is put with a null value.
     */
    public static Map<String, Object> generateInfo(){
        Map<String, Object> info = new HashMap<>();
        int volume = AudioManager.getInstance().getVolume("system");
        int bgVolume = AudioManager.getInstance().getVolume("bg");
        int fgVolume = AudioManager.getInstance().getVolume("fg");
        info.put("volume", volume);
        info.put("bg", bgVolume);
        info.put("fg", fgVolume);

        String name = AudioManager.getInstance().getSystemAudioDeviceName();
        String macAddress = null;
        BltDevice connectedDevice = AudioBluetoothManager.getInstance().getConnectedAudioBluetoothDevice();
        if(connectedDevice != null) {
            name = connectedDevice.name;
            macAddress = connectedDevice.address;
        }
        info.put("name", name);
        info.put("address", macAddress);
        return info;
    }

    @Override
    public BaseRes doAction(ClientSocket conn, Request request) {
        // The status is always SUCC, and nothing in the request changes the content that is sent.
        BaseRes response = new BaseRes(request, "SUCC");
        Gson gson = new Gson();
        response.content = gson.toJson(generateInfo());
        return response;
    }
}
