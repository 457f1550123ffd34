package unnamed;

import android.os.SystemClock;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Counts the bytes every player data source reads, and the speed of the last second of reading.
 */
public class TransferStats implements TransferListener {

    private static final long SPEED_WINDOW_MS = 1000;

    private long totalBytesTransferred;
    private long windowBytes;
    private long windowStartMs = SystemClock.elapsedRealtime();
    private long transferSpeed;

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public synchronized void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        totalBytesTransferred += bytesTransferred;
        windowBytes += bytesTransferred;
        updateSpeed();
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    public synchronized long getTotalBytesTransferred() {
        return totalBytesTransferred;
    }

    /** Bytes per second over the last window of at least one second. */
    public synchronized long getTransferSpeed() {
        updateSpeed();
        return transferSpeed;
    }

    private void updateSpeed() {
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - windowStartMs;
        if (elapsed >= SPEED_WINDOW_MS) {
            transferSpeed = windowBytes * 1000 / elapsed;
            windowBytes = 0;
            windowStartMs = now;
        }
    }
}
