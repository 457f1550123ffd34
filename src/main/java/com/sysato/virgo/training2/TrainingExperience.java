/*
 * Gathers playback and connectivity statistics for one training session and exposes them as string
 * pairs through getReportData. Play-state changes drive the buffering timers. Local broadcasts and
 * Wi-Fi state callbacks raise the disconnect, reconnect and wake counters, and a data-binding
 * callback reacts to training-state changes. The constructor registers all three listeners, and
 * release() must be called to remove them.
 */
package com.sysato.virgo.training2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.sysato.virgo.entity.CourseInfo;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppContext;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.NumberParser;
import unnamed.PingUtil;
import unnamed.WifiConnectionManager;

public class TrainingExperience extends BroadcastReceiver implements WifiConnectionManager.WifiStateListener {

    private static final int PLAYING_STATE = 336650556;

    private final BaseTrainingViewModel viewModel;

    private final androidx.databinding.Observable.OnPropertyChangedCallback trainingStateCallback;

    private boolean firstLoading = true;

    /**
     * Holds 0 before the first start and -1 after each end, so onLoadingEnd ignores an end that
     * has no matching start.
     */
    private long loadingStartTime;

    private int lastPlayState;

    private Boolean downloaded;

    /**
     * Set when buffering begins within 2000 ms of the view model's last seek. It routes the next
     * measured interval into the secondary totals and is cleared at each end.
     */
    private boolean quickRestart;

    public int loadCount = 0;

    public long loadTime = 0;

    public long firstLoadTime = 0;

    public int secondaryLoadCount = 0;

    public long secondaryLoadTime = 0;

    private int wifiDisconnectCount = 0;

    /**
     * Limits wifiDisconnectCount to at most one increment per instance.
     */
    private boolean firstNetworkDrop = true;

    private int clientDisconnectCount = 0;

    private int mqttReconnectCount = 0;

    private int speechWakeCount = 0;

    private long pingResult = -20;

    public TrainingExperience(BaseTrainingViewModel viewModel) {
        this.viewModel = viewModel;
        WifiConnectionManager.getInstance().addListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sysato.virgo.action.active_connection_disconnected");
        filter.addAction("com.sysato.virgo.action.MQTT_RECONNECT_SUCCESS");
        filter.addAction("speech.wake_up");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(this, filter);

        trainingStateCallback = new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                onTrainingStateChanged();
            }
        };
        viewModel.trainingState.value.addOnPropertyChangedCallback(trainingStateCallback);
    }

    private void checkDownloaded() {
        if (downloaded != null) {
            return;
        }
        CourseInfo info = viewModel.courseInfo;
    }

    private void pingTaurus() {
    }

    private void measurePing(String host) {
        // Stores -10 when ping returns null, and parseFloat's -10 fallback also gives -10 when the
        // average is unparsable. Otherwise the average RTT is kept truncated to a long.
        PingUtil.PingResult result = PingUtil.ping(2, 3000, host);
        if (result == null) {
            pingResult = -10;
        } else {
            pingResult = (long) NumberParser.parseFloat(result.avgRTT, -10);
        }
    }

    private void onLoadingEnd() {
        if (loadingStartTime <= 0) {
            return;
        }
        // The first completed load fills only firstLoadTime and is never added to the regular or
        // secondary totals.
        if (firstLoading) {
            firstLoading = false;
            firstLoadTime = SystemClock.elapsedRealtime() - loadingStartTime;
        } else if (quickRestart) {
            secondaryLoadCount++;
            secondaryLoadTime += SystemClock.elapsedRealtime() - loadingStartTime;
        } else {
            loadCount++;
            loadTime += SystemClock.elapsedRealtime() - loadingStartTime;
        }
        quickRestart = false;
        loadingStartTime = -1;
    }

    private void onLoadingStart() {
        // The first load records its start without the seek check, so it can never count as a
        // quick restart.
        if (firstLoading) {
            loadingStartTime = SystemClock.elapsedRealtime();
            return;
        }
        // For example, with lastSeekTime 8500 and a start at 10000 the gap is 1500 < 2000, so
        // quickRestart is set. An end at 13000 then adds 1 to secondaryLoadCount and 3000 to
        // secondaryLoadTime.
        if (SystemClock.elapsedRealtime() - viewModel.lastSeekTime < 2000) {
            quickRestart = true;
        }
        loadingStartTime = SystemClock.elapsedRealtime();
    }

    private void onTrainingStateChanged() {
        if (viewModel.trainingState.value.get() == 20) {
            pingTaurus();
        }
    }

    /**
     * Builds a new map on each call from the current counters. The trb entries sum the regular and
     * secondary values, for example 3 + 1 = 4, and exclude the first load.
     */
    public Map<String, String> getReportData() {
        Map<String, String> map = new HashMap<>();

        map.put("rb_count", String.valueOf(loadCount));
        map.put("rb_time", String.valueOf(loadTime));
        map.put("frb_time", String.valueOf(firstLoadTime));

        map.put("srb_count", String.valueOf(secondaryLoadCount));
        map.put("srb_time", String.valueOf(secondaryLoadTime));

        map.put("trb_count", String.valueOf(loadCount + secondaryLoadCount));
        map.put("trb_time", String.valueOf(loadTime + secondaryLoadTime));

        map.put("wifi_d_c", String.valueOf(wifiDisconnectCount));
        map.put("client_d_c", String.valueOf(clientDisconnectCount));
        map.put("mqtt_d_c", String.valueOf(mqttReconnectCount));

        // Reports 1 only when downloaded is Boolean.TRUE; both null and false report 0.
        map.put("downloaded", String.valueOf((downloaded == null || !downloaded) ? 0 : 1));

        map.put("speech_wp_count", String.valueOf(speechWakeCount));

        return map;
    }

    public void onPlayStateChanged(int state) {
        // Repeated states are ignored so that one start or end is not counted twice. Because
        // lastPlayState starts at 0, an initial state of 0 is also ignored.
        if (lastPlayState == state) {
            return;
        }
        lastPlayState = state;
        if (state == PLAYING_STATE) {
            onLoadingStart();
        } else {
            onLoadingEnd();

            if (state == -493563858) {
                checkDownloaded();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts are counted only while the training state value equals 20; any other state
        // drops them.
        if (viewModel.trainingState.value.get() != 20) {
            return;
        }
        if ("com.sysato.virgo.action.active_connection_disconnected".equals(action)) {
            clientDisconnectCount++;
        } else if ("com.sysato.virgo.action.MQTT_RECONNECT_SUCCESS".equals(action)) {
            mqttReconnectCount++;
        } else if ("speech.wake_up".equals(action)) {
            speechWakeCount++;
        }
    }

    @Override
    public void onStateChanged(NetworkInfo networkInfo, NetworkInfo.DetailedState detailedState) {
        // Counts only the first non-CONNECTED state reported. Later drops leave the counter
        // unchanged.
        if (firstNetworkDrop && detailedState != NetworkInfo.DetailedState.CONNECTED) {
            wifiDisconnectCount++;
            firstNetworkDrop = false;
        }
    }

    /**
     * Undoes all three registrations made in the constructor. Without this call the singleton
     * manager, the broadcast manager and the observable keep referencing this object.
     */
    public void release() {
        WifiConnectionManager.getInstance().removeListener(this);
        LocalBroadcastManager.getInstance(AppContext.getContext()).unregisterReceiver(this);
        viewModel.trainingState.value.removeOnPropertyChangedCallback(trainingStateCallback);
    }
}
