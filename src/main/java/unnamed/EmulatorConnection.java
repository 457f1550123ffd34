/*
 * Fakes a heart-rate sensor. connect marks the device connected, loads a list of rates from a text
 * file and an interval from a system property, then posts a runnable that reposts itself on the UI
 * thread. Each tick pushes one rate to the connection manager. disconnect clears the device, so
 * the next tick stops rescheduling, and the tickPending flag keeps a repeated connect from
 * starting a second chain.
 */
package unnamed;

import com.sysato.bluetooth.base.BluetoothState;
import com.sysato.virgo.external.heartrate.HeartRateDevice;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class EmulatorConnection implements HeartRateConnection {

    private final HeartRateConnectionManager listener;
    private HeartRateDevice device;

    private int index;
    private List<String> heartRates;
    private long intervalMillis = 1000L;
    private final Runnable tickRunnable;
    // True while a tick is posted and has not yet run, so only one chain is ever scheduled.
    private boolean tickPending;

    public EmulatorConnection(HeartRateConnectionManager listener) {
        this.listener = listener;
        this.tickRunnable = new Runnable() {
            @Override
            public void run() {
                // Cleared first so that, once the device is gone, the chain ends and a later
                // connect can post a fresh one.
                tickPending = false;
                if (device != null) {
                    generateHeartRate();
                    tickPending = true;
                    ThreadUtils2.postToUiThreadDelayed(tickRunnable, intervalMillis);
                }
            }
        };
    }

    /**
     * A fixed rate from a system property wins. Otherwise the next file entry is used, wrapping to
     * index 0 past the end. If neither yields a value, 100 is used. E.g. entries ["80","x"] give
     * 80, then 100 for the unparsable entry, then 80 again.
     */
    private void generateHeartRate() {
        int finalRate = NumberParser.parseInt(
                SystemPropertyUtils.getSystemProperty(AppContext.getContext(), "com.sysato.virgo.simulator.heartRate.value", null), -1);
        if (finalRate == -1) {
            if (!CollectionUtils.isEmpty(heartRates)) {
                if (index < 0 || index >= heartRates.size()) {
                    index = 0;
                }
                finalRate = NumberParser.parseInt(heartRates.get(index), -1);
                index++;
            }
        }
        receiveHeartRate(finalRate == -1 ? 100 : finalRate);
    }

    @Override
    public void receiveHeartRate(int heartRate) {
        listener.notifyHeartRate(heartRate);
    }

    @Override
    public void connect(HeartRateDevice device, boolean autoConnect) {
        // A read failure is only printed and leaves heartRates as it was, so ticks fall back to
        // the property value or 100.
        try {
            heartRates = FileHelper.readLines(new File("/sdcard/virgo/emulator/heartrates.txt"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        intervalMillis = NumberParser.parseLong(
                SystemPropertyUtils.getSystemProperty(AppContext.getContext(), "com.sysato.virgo.simulator.heartRate.interval", null), 1000L);
        // Floors the interval at 500 ms, so a property value of 200 still ticks every 500 ms; a
        // missing property gives 1000.
        intervalMillis = Math.max(500, intervalMillis);
        this.device = device;
        device.state = BluetoothState.CONNECTED;
        device.status = "connected";
        listener.onConnectSuccess(device);
        if (!tickPending) {
            tickPending = true;
            ThreadUtils2.postToUiThread(tickRunnable);
        }
    }

    @Override
    public void disconnect() {
        if (device == null) {
            return;
        }
        device.state = BluetoothState.DISCONNECTED;
        device.status = "disconnected";
        listener.onDisconnect(device);
        device = null;
    }


    public static boolean isEnable() {
        BuildUtils bu = BuildUtils.INSTANCE;
        return (bu.isDebug() || bu.getForTest()) && "1".equals(SystemPropertyUtils.getSystemProperty(
                AppContext.getContext(), "com.sysato.virgo.simulator.heartRate.enable", null));
    }

    public static HeartRateDevice newEmulatorDevice() {
        HeartRateDevice device = new HeartRateDevice();
        device.isEmulator = true;
        device.name = "心率模拟器";
        device.address = DeviceSystemInfo.getBluetoothAddress();
        device.type = "hrm";
        device.state = BluetoothState.CONNECTED;
        device.status = "connected";
        return device;
    }
}
