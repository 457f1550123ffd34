/*
 * Holds a named, timestamped record with two pairs of parallel arrays: keys with keyCounts and
 * values with valueCounts. The arrays are kept as passed and the getters return those same arrays,
 * so later changes by either side show through.
 */
package unnamed;

public class ReportRecord {
    private String name;
    private long timestamp;
    private String[] keys;
    private int[] keyCounts;
    private String[] values;
    private int[] valueCounts;

    public ReportRecord(String name, long timestamp, String[] keys, int[] keyIncremental, String[] values, int[] valueIncremental) {
        this.name = name;
        this.timestamp = timestamp;
        this.keys = keys;
        this.keyCounts = keyIncremental;
        this.values = values;
        this.valueCounts = valueIncremental;
    }

    /**
     * The timestamp is the wall-clock time in milliseconds when this constructor runs.
     */
    public ReportRecord(String name, String[] keys, int[] keyIncremental, String[] values, int[] valueIncremental) {
        this(name, System.currentTimeMillis(), keys, keyIncremental, values, valueIncremental);
    }

    public String[] getKeys() {
        return keys;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int[] getKeyCounts() {
        return keyCounts;
    }

    public int[] getValueCounts() {
        return valueCounts;
    }

    public String[] getValues() {
        return values;
    }
}
