package com.sysato.virgo.training.model.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.SignalFilter;

/**
 * Collects one heart-rate value per second of course progress for the report, and keeps a running
 * average over the seconds that got a live reading.
 */
public class HeartRateTracker {

    private long latestValueTime;

    private int totalHeartRate;
    private int sampleCount;

    private int currentHeartRate;

    public int getAverageHeartRate() {
        // Rounded to the nearest integer; for example, 350 over 4 samples is 87.5, which gives 88.
        // With no samples it is 0, not a division by zero.
        return sampleCount == 0 ? 0 : Math.round(totalHeartRate * 1.0f / sampleCount);
    }

    public long getCourseStartOffsetInMillis() {
        return courseStartOffsetInMillis;
    }

    public synchronized List<TrainingStats.Point> getValuesForReport() {
        List<TrainingStats.Point> result = new ArrayList<>();
        // The start offset defaults to -1 (unset), so it is clamped to 0 before it shifts the
        // report points.
        long offset = Math.max(0, courseStartOffsetInMillis);
        List<Integer> origins = new ArrayList<>(heartRateBySecond.values());
        List<Integer> keys = new ArrayList<>(heartRateBySecond.keySet());
        // The filter takes the values in ascending key order, because the map is a TreeMap. The
        // smoothed values are used for the report only when the counts match, so a filter
        // that drops or adds points leaves the report on the raw data; the map always keeps raw data.
        List<Integer> filtered = SignalFilter.INSTANCE.filter(origins);
        List<Integer> values = filtered.size() == keys.size() ? filtered : origins;
        for (int i = 0, size = keys.size(); i < size; i++) {
            // Each point's x is whole seconds of offset plus the progress second; for example, an
            // offset of 2500 ms and key 7 give 2 + 7 = 9.
            result.add(new TrainingStats.Point((int) (offset / 1000) + keys.get(i), values.get(i)));
        }
        return result;
    }

    public boolean hasHeartRate() {
        return sampleCount > 0;
    }

    /**
     * Preloads saved points without touching the sum or the count, so the average and hasHeartRate
     * reflect only seconds recorded live afterwards.
     */
    public void initTrainingHeartRate(List<TrainingStats.Point> result) {
        for (TrainingStats.Point point : result) {
            heartRateBySecond.put(point.x, (int) point.y);
        }
    }

    public synchronized void record(long progress) {
        // A reading older than 3 s, or one stamped in the future by more than 3 s, counts as stale
        // and records 0 for this second.
        boolean isValid = Math.abs(System.currentTimeMillis() - latestValueTime) <= 3000;
        int value = isValid ? currentHeartRate : 0;
        // progress is in milliseconds; the key is the zero-based second it falls into
        int key = (int) Math.max(0, Math.ceil(progress * 1f / 1000) - 1);
        Integer old = heartRateBySecond.get(key);
        heartRateBySecond.put(key, value);
        // Only the first positive value for a new second adds to the average. A repeat for the
        // same second overwrites the map entry but is never counted twice, and a second first
        // stored as 0 stays out of the average even if it is later overwritten.
        if (old == null && value > 0) {
            totalHeartRate += value;
            sampleCount++;
        }
    }

    public synchronized void reset() {
        valueCache.clear();
        heartRateBySecond.clear();

        currentHeartRate = 0;
        latestValueTime = 0;

        totalHeartRate = 0;
        sampleCount = 0;
    }

    public void setCourseStartOffsetInMillis(long courseStartOffsetInMillis) {
        this.courseStartOffsetInMillis = courseStartOffsetInMillis;
    }

    public void setLatestValue(int value, long time) {
        currentHeartRate = value;
        latestValueTime = time;
    }

    private long courseStartOffsetInMillis = -1;

    /**
     * Heart rate keyed by second of course progress.
     */
    private final Map<Integer, Integer> heartRateBySecond = new TreeMap<>();

    public final Map<Integer, Integer> valueCache = new HashMap<>();

}
