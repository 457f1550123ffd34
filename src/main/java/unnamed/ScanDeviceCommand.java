package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

/**
 * Handles "scan_device": scans for the peripherals the device pairs with, heart-rate bands and
 * Bluetooth audio devices; the devices found are reported as the scans go.
 */
public class ScanDeviceCommand extends ActionRequestHandler {

    public ScanDeviceCommand() {
        super("scan_device");
    }

    @Override
    public BaseRes handleAction(ClientSocket connection, Request request) {
        LocalHeartRateManager.getInstance().scan(true, true);
        AudioBluetoothManager.getInstance().scan(getAction());
        return new BaseRes(request, "SUCC");
    }
}
