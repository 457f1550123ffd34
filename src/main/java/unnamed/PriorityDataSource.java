package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.PriorityTaskManager;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A {@link DataSource} that wraps another {@link DataSource}, calling
 * {@link PriorityTaskManager#proceedOrThrow(int)} before each {@link #open(DataSpec)}
 * and {@link #read(byte[], int, int)}.
 */
public final class PriorityDataSource implements DataSource {

    private final DataSource upstream;
    private final PriorityTaskManager priorityTaskManager;
    private final int priority;

    /**
     * @param upstream The wrapped {@link DataSource}.
     * @param priorityTaskManager The {@link PriorityTaskManager}.
     * @param priority The priority to use when calling {@link PriorityTaskManager#proceedOrThrow(int)}.
     */
    public PriorityDataSource(
            DataSource upstream, PriorityTaskManager priorityTaskManager, int priority) {
        // Checks for null at construction, so open and read never hit a null upstream or manager.
        this.upstream = Assertions.checkNotNull(upstream);
        this.priorityTaskManager = Assertions.checkNotNull(priorityTaskManager);
        this.priority = priority;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        // Fails here on null instead of passing null to upstream.
        Assertions.checkNotNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws IOException {
        // Not gated by priority, so close always reaches upstream and releases it.
        upstream.close();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Throws an IOException when a higher-priority task holds the manager, before upstream
        // does any work.
        priorityTaskManager.proceedOrThrow(priority);
        return upstream.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int max) throws IOException {
        // Checked again on every read, so a load already open can still stop between reads when a
        // higher priority arrives.
        priorityTaskManager.proceedOrThrow(priority);
        return upstream.read(buffer, offset, max);
    }

}
