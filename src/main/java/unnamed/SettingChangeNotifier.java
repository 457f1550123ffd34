package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners of device setting changes, registered under the setting's plugin id.
 */
public final class SettingChangeNotifier {

    private static final Map<String, List<VolumeListener>> LISTENERS = new ConcurrentHashMap<>();

    private SettingChangeNotifier() {
    }

    public interface VolumeListener {
        void onChanged(String pluginId, String orgLevel, String newLevel);
    }

    public static void registerListener(String pluginId, VolumeListener listener) {
        LISTENERS.computeIfAbsent(pluginId, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /** Removes the listener from every plugin id it was registered under. */
    public static void unregisterListener(VolumeListener listener) {
        for (List<VolumeListener> list : LISTENERS.values()) {
            list.remove(listener);
        }
    }
}
