/*
 * Declares lookups within a period between segment numbers, times, durations and URLs, plus
 * segment counts and availability limits that depend on the period duration and the current
 * wall-clock time.
 */
package unnamed;

public interface DashSegmentIndex {
    long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs);

    long getDurationUs(long segmentNum, long periodDurationUs);

    long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs);

    long getFirstSegmentNum();

    long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs);

    long getSegmentCount(long periodDurationUs);

    long getSegmentNum(long timeUs, long periodDurationUs);

    RangedUri getSegmentUrl(long segmentNum);

    long getTimeUs(long segmentNum);

    boolean isExplicit();
}
