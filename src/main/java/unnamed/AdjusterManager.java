/*
 * Keeps one TimestampAdjuster per integer pid, creating it on first request and reusing it on
 * later calls until reset discards every cached adjuster.
 */
package unnamed;

import android.util.SparseArray;

/**
 * 时间戳矫正管理
 */
public final class AdjusterManager {

    private final SparseArray<TimestampAdjuster> mAdjusters = new SparseArray<>();

    public TimestampAdjuster getAdjuster(int pid) {
        TimestampAdjuster adjuster = mAdjusters.get(pid);
        if (adjuster == null) {
            // The adjuster is stored before returning, so every later call with the same pid gets
            // this same instance.
            adjuster = new TimestampAdjuster(9223372036854775806L);
            mAdjusters.put(pid, adjuster);
        }
        return adjuster;
    }

    public void reset() {
        mAdjusters.clear();
    }
}
