package unnamed;

import androidx.databinding.ObservableLong;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the user achieved in one sub-section of a course: the AI count, the trained duration in
 * milliseconds, the body angles sampled per second of it, and when the sub-section started and
 * ended. The readers name the count also completedCount, the duration also completedTime,
 * effectiveTime and trainedTime, and the angles also progress: these are the same objects.
 */
public class SubSectionStats {
    public final ObservableLong count = new ObservableLong();
    public final ObservableLong duration = new ObservableLong();
    public final Map<Long, Double> angles = new ConcurrentHashMap<>();

    public final ObservableLong completedCount = count;
    public final ObservableLong completedTime = duration;
    public final ObservableLong effectiveTime = duration;
    public final ObservableLong trainedTime = duration;
    public final Map<Long, Double> progress = angles;

    public long startTime;
    public long endTime;

    /** Only the first call records the start. */
    public synchronized void markStart() {
        if (startTime > 0) return;
        startTime = System.currentTimeMillis();
    }

    /** Only the first call records the end. */
    public synchronized void markEnd() {
        if (endTime > 0) return;
        endTime = System.currentTimeMillis();
    }
}
