/*
 * Caches Wi-Fi scan results: onNewScanResult replaces the latest list and merges the scan into a
 * history keyed by BSSID, newest first and capped at 200 entries. The public methods are
 * synchronized and return new lists, so callers can keep or change those lists without touching
 * the cache.
 */
package unnamed;

import android.net.wifi.ScanResult;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WifiScanCache {
    private final List<ScanResult> latestScanResults = new ArrayList<>();
    private final List<TimedScanResult> history = new ArrayList<>();

    /**
     * Called only from synchronized onNewScanResult, so it runs under the same lock.
     */
    private void refreshHistory(List<ScanResult> results) {
        Map<String, TimedScanResult> scanResultsMap = new HashMap<>();
        for (TimedScanResult timedScanResult : history) {
            scanResultsMap.put(timedScanResult.result.BSSID, timedScanResult);
        }

        for (ScanResult newResult : results) {
            TimedScanResult timedScanResult = new TimedScanResult(newResult);
            // A BSSID seen again is overwritten by the new result with a new timestamp; a null
            // BSSID is a valid key, so all such results collapse into one.
            scanResultsMap.put(timedScanResult.result.BSSID, timedScanResult);
        }
        // 按时间戳降序排序
        List<Map.Entry<String, TimedScanResult>> entries = new ArrayList<>(scanResultsMap.entrySet());
        // Newest first; every result from this scan carries a timestamp at least as new as any
        // older entry, so it ranks ahead of them.
        entries.sort((entry1, entry2) -> Long.compare(entry2.getValue().timestamp, entry1.getValue().timestamp));
        history.clear();
        for (Map.Entry<String, TimedScanResult> e : entries) {
            history.add(e.getValue());
            // Stops after 200 kept: with 250 distinct BSSIDs the 50 oldest are dropped.
            if (history.size() >= 200) break;
        }
    }

    public synchronized List<ScanResult> getHistoryScanResults() {
        List<ScanResult> results = new ArrayList<>();
        for (TimedScanResult timedScanResult : history) {
            results.add(timedScanResult.result);
        }
        return results;
    }

    public synchronized List<ScanResult> getLatestScanResults() {
        return new ArrayList<>(latestScanResults);
    }

    /** ssid 为双引号包起来的字符串 */
    public synchronized List<ScanResult> getScanResults(String ssid) {
        List<ScanResult> results = new ArrayList<>();
        for (TimedScanResult timedScanResult : history) {
            // SSID is wrapped in quotes before comparing, so a network named Home matches the
            // argument "\"Home\"".
            if (TextUtils.equals("\"" + timedScanResult.result.SSID + "\"", ssid)) {
                results.add(timedScanResult.result);
            }
        }
        return results;
    }

    public synchronized void onNewScanResult(List<ScanResult> results) {
        latestScanResults.clear();
        // A null scan empties the latest list but leaves history intact.
        if (results == null) return;

        latestScanResults.addAll(results);
        refreshHistory(results);
    }

    private static class TimedScanResult implements Comparable<TimedScanResult> {
        public final ScanResult result;
        public final long timestamp;

        public TimedScanResult(ScanResult result) {
            this.result = result;
            this.timestamp = SystemClock.elapsedRealtime();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TimedScanResult that = (TimedScanResult) o;
            return Objects.equals(result.BSSID, that.result.BSSID);
        }

        @Override
        public int hashCode() {
            return Objects.hash(result.BSSID);
        }

        @Override
        public int compareTo(TimedScanResult o) {
            // Reversed arguments give newest-first order, the same as the sort in refreshHistory.
            return Long.compare(o.timestamp, timestamp);
        }
    }
}
