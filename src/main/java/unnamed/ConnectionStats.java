/*
 * Records a connection's start, end and last-active times from SystemClock.elapsedRealtime, and
 * counts received and sent data with AtomicLong, so increments from different threads are not
 * lost. toString reports both counts and the milliseconds from start to end.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class ConnectionStats {
    private long startTime;
    private long endTime;
    private long lastActiveTime;
    private final AtomicLong receivedCount = new AtomicLong(0L);
    private final AtomicLong sentCount = new AtomicLong(0L);

    public ConnectionStats() {
    }

    public void active() {
        lastActiveTime = SystemClock.elapsedRealtime();
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public void onEnd() {
        this.endTime = SystemClock.elapsedRealtime();
    }

    public void onReceivedData() {
        this.receivedCount.incrementAndGet();
    }

    public void onSentData() {
        this.sentCount.incrementAndGet();
    }

    public void onStart() {
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public String toString() {
        // The duration is endTime minus startTime. If onEnd has not run, endTime is still 0, so a
        // start at 5000 ms prints -5000.
        return String.format(Locale.ENGLISH, "rCount: %s, sCount: %s, aTime: %s", new Object[]{this.receivedCount, this.sentCount, this.endTime - this.startTime});
    }
}
