package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

/**
 * Handles "search_audio_device": starts a scan for Bluetooth audio devices; the devices found are
 * reported as the scan goes.
 */
public class SearchAudioDeviceCommand implements RequestHandler {
    @Override
    public BaseRes doAction(ClientSocket connection, Request request) {
        AudioBluetoothManager.getInstance().scan("search_audio_device");
        return new BaseRes(request, "SUCC");
    }
}
