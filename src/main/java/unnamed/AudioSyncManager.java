package unnamed;

import com.sysato.taurus.entity.AudioDevice;
import com.sysato.taurus_base.utils.CoroutinesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Holds the one listener for device lists the mirror reports (audio or heart-rate devices) and
 * hands each parsed list to it on the UI thread; the single-device counterpart is
 * DeviceSyncManager.
 */
public class AudioSyncManager {
    private static final AudioSyncManager instance = new AudioSyncManager();
    private volatile SyncListener listener;

    private AudioSyncManager() {
    }

    public static AudioSyncManager getInstance() {
        return instance;
    }

    public void sendData(String data) {
        try {
            List<AudioDevice> devices = new Gson().fromJson(data, new TypeToken<List<AudioDevice>>() {}.getType());
            if (listener != null && devices != null) {
                CoroutinesUtils.Companion.runOnUiThread(null, () -> {
                    if (listener != null) {
                        listener.syncDevices(devices);
                    }
                    return null;
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSyncProgress(SyncListener syncListener) {
        listener = syncListener;
    }

    public interface SyncListener {
        void syncDevices(List<AudioDevice> devices);
    }
}
