/*
 * Parses JSON text into an AudioDevice with Gson and passes it to the one registered listener on
 * the UI thread. The listener sits in a volatile field set through setSyncProgress. A null
 * listener or null parse result means nothing is posted, and parse errors are caught and printed
 * rather than thrown.
 */
package unnamed;

import com.sysato.taurus.entity.AudioDevice;
import com.sysato.taurus_base.utils.CoroutinesUtils;
import com.google.gson.Gson;

public class DeviceSyncManager {
    private static DeviceSyncManager instance = new DeviceSyncManager();
    private volatile SyncListener listener;
    private DeviceSyncManager() {
    }
   
    public static DeviceSyncManager getInstance() {
        return instance;
    }

    public void sendData(String data) {
        try {
            AudioDevice audioDevice = new Gson().fromJson(data, AudioDevice.class);
            if (listener != null && audioDevice != null) {

                CoroutinesUtils.Companion.runOnUiThread(null, () -> {
                    // The listener is checked again here because it may have been replaced or
                    // cleared between posting and running.
                    if (listener != null) {
                        listener.syncDevices(audioDevice);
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
        void syncDevices(AudioDevice device);
    }
}
