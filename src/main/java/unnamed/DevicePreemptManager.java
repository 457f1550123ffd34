package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the device screens that another user has taken over the connected mirror.
 */
public final class DevicePreemptManager {

    public interface DevicePreemptedListener {
        void onDevicePreempted();
    }

    private static final DevicePreemptManager INSTANCE = new DevicePreemptManager();

    private final CopyOnWriteArrayList<DevicePreemptedListener> listeners = new CopyOnWriteArrayList<>();

    private DevicePreemptManager() {
    }

    public static DevicePreemptManager getInstance() {
        return INSTANCE;
    }

    public void add(DevicePreemptedListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void remove(DevicePreemptedListener listener) {
        listeners.remove(listener);
    }

    public void setDevicePreempted() {
        for (DevicePreemptedListener listener : listeners) {
            listener.onDevicePreempted();
        }
    }
}
