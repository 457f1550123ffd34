package unnamed;

import android.util.Log;

import java.util.Map;

/**
 * Receives the downloader's report events; DEFAULT writes them to the log.
 */
public interface Tracker {
    Tracker DEFAULT = (category, action, params) -> Log.i("DownloadTracker", category + "." + action + " " + params);

    void track(String category, String action, Map<String, Object> params);
}
