/*
 * Eagerly created singleton that parses JSON progress strings into AudioDevice with Gson and
 * forwards each one, on the UI thread, to the single listener last registered.
 */
package unnamed;

import com.sysato.taurus.entity.AudioDevice;
import com.google.gson.Gson;

public class SyncPlayManager {
    private static SyncPlayManager instance = new SyncPlayManager();

    private SyncProgressListener syncListener;

    private SyncPlayManager() {

    }

    public static SyncPlayManager getInstance() {
        return instance;
    }

    public void sendProgressData(String data) {
        try {
            Gson gson = new Gson();
            AudioDevice deviceList = gson.fromJson(data, AudioDevice.class);
            if (syncListener != null && deviceList != null) {
                ThreadUtils3.postToUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the listener may be replaced or set to null
                        // between posting and running.
                        if (syncListener != null) {
                            syncListener.syncProgress(deviceList);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Malformed JSON is only printed; the listener is not called.
            e.printStackTrace();
        }
    }


    public void setSyncPlayProgress(SyncProgressListener syncListener) {
        this.syncListener = syncListener;
    }

    public interface SyncProgressListener {
        void syncProgress(AudioDevice deviceList);
    }

}
