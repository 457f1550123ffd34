/*
 * Captures process memory statistics from Debug.MemoryInfo once at construction and derives two
 * views of that fixed map: byte totals for the app's own categories, and a flattened string map
 * for metric reporting. Both views use isAppMemory to treat the same three system and total keys
 * apart. Both parse each value as a kilobyte count, so a non-numeric value makes either method
 * throw NumberFormatException.
 */
package com.sysato.virgo.microscope;

import android.os.Debug;

import java.util.HashMap;
import java.util.Map;

public class MemorySnapshot {
    public MemorySnapshot() {
        Debug.MemoryInfo mi = new Debug.MemoryInfo();
        Debug.getMemoryInfo(mi);
        memoryStats = mi.getMemoryStats();
    }

    /**
     * Key-value stats from getMemoryStats, with values as decimal kilobyte counts; they are never
     * refreshed, so a newer reading needs a new instance.
     */
    public final Map<String, String> memoryStats;

    /**
     * Returns false only for the three summary keys for system, total PSS and total swap.
     */
    private boolean isAppMemory(String key) {
        return !"summary.system".equals(key)
                && !"summary.total-pss".equals(key)
                && !"summary.total-swap".equals(key);
    }

    /** Get memory info of my application. */
    public AppMemory appMemory() {
        AppMemory am = new AppMemory();

        am.totalBytes = 0L;
        // Each remaining entry adds to the total, including categories that have no field of their
        // own.
        for(Map.Entry<String, String> entry : memoryStats.entrySet()) {
            final String key = entry.getKey();

            // skip system and total entries
            if (!isAppMemory(key)) continue;

            if ("summary.graphics".equals(key)) {
                // Shifting left by 10 converts kilobytes to bytes, e.g. "2048" becomes 2097152
                // bytes, which the MB getters shift back down to 2.
                am.graphicsBytes = Long.parseLong(entry.getValue()) << 10;
            } else if ("summary.native-heap".equals(key)) {
                am.nativeHeapBytes = Long.parseLong(entry.getValue()) << 10;
            } else if ("summary.java-heap".equals(key)) {
                am.javaHeapBytes = Long.parseLong(entry.getValue()) << 10;
            }

            am.totalBytes += Long.parseLong(entry.getValue()) << 10;
        }

        return am;
    }

    public Map<String,String> getInfoForTrack() {
        Map<String,String> rtst = new HashMap<>();
        for(Map.Entry<String, String> entry : memoryStats.entrySet()) {
            final String key = entry.getKey();
            boolean isAppMemory = isAppMemory(key);
            // Dots and dashes become underscores, and excluded keys gain an s_ prefix, e.g.
            // summary.total-pss becomes s_summary_total_pss.
            String newKey = key
                    .replaceAll("\\.","_")
                    .replaceAll("-","_");
            if (!isAppMemory) {
                newKey = "s_" + newKey;
            }
            // Shifting right by 10 turns kilobytes into whole megabytes, truncating, e.g. 1536
            // becomes 1.
            rtst.put(newKey, String.valueOf(Long.parseLong(entry.getValue()) >> 10));
        }
        return rtst;
    }

    /**
     * Byte counts filled only by appMemory; the MB getters shift by 20 and round down, e.g.
     * 1572864 bytes gives 1 MB.
     */
    public static class AppMemory {
        private long graphicsBytes, nativeHeapBytes, javaHeapBytes, totalBytes;

        public long getGraphicsInByte() {
            return graphicsBytes;
        }

        public long getGraphicsInMB() {
            return getGraphicsInByte() >> 20;
        }

        public long getJavaHeapInByte() {
            return javaHeapBytes;
        }

        public long getJavaHeapInMB() {
            return getJavaHeapInByte() >> 20;
        }

        public long getNativeHeapInByte() {
            return nativeHeapBytes;
        }

        public long getNativeHeapInMB() {
            return getNativeHeapInByte() >> 20;
        }

        public long getTotalInByte() {
            return totalBytes;
        }

        public long getTotalInMB() {
            return getTotalInByte() >> 20;
        }

        @Override
        public String toString() {
            return "AppMemoryInfo{graphics=" + graphicsBytes + ", javaHeap=" + javaHeapBytes +
                    ", nativeHeap=" + nativeHeapBytes + ", total=" + totalBytes + '}';
        }
    }

}
