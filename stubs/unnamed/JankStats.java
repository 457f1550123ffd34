package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.FrameMetrics;
import android.view.Window;

import java.util.concurrent.Executor;

/**
 * Stand-in for the jank tracker (androidx.metrics.performance.JankStats, not served on Maven
 * Central): reports each drawn frame of a window to a listener, marked as jank when it took longer
 * than twice the display's frame time.
 */
public final class JankStats {

    public interface OnFrameListener {
        void onFrame(FrameData frameData);
    }

    /** One frame: when it started, how long it took and whether that counts as jank. */
    public static final class FrameData {
        private final long frameStartNanos;
        private final long frameDurationNanos;
        private final boolean isJank;

        FrameData(long frameStartNanos, long frameDurationNanos, boolean isJank) {
            this.frameStartNanos = frameStartNanos;
            this.frameDurationNanos = frameDurationNanos;
            this.isJank = isJank;
        }

        public boolean isJank() {
            return isJank;
        }

        @Override
        public String toString() {
            return "FrameData(frameStartNanos=" + frameStartNanos + ", frameDurationNanos="
                    + frameDurationNanos + ", isJank=" + isJank + ")";
        }
    }

    private final Window window;
    private final Executor executor;
    private final OnFrameListener listener;
    private final Window.OnFrameMetricsAvailableListener metricsListener;
    private boolean trackingEnabled;

    private JankStats(Window window, Executor executor, OnFrameListener listener) {
        this.window = window;
        this.executor = executor;
        this.listener = listener;
        this.metricsListener = (w, frameMetrics, dropCount) -> {
            long start = frameMetrics.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP);
            long duration = frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
            float refreshRate = w.getWindowManager().getDefaultDisplay().getRefreshRate();
            long frameNanos = (long) (1_000_000_000L / (refreshRate > 0 ? refreshRate : 60f));
            FrameData data = new FrameData(start, duration, duration > 2 * frameNanos);
            executor.execute(() -> listener.onFrame(data));
        };
        setTrackingEnabled(true);
    }

    public static JankStats createAndTrack(Window window, Executor executor, OnFrameListener listener) {
        return new JankStats(window, executor, listener);
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void setTrackingEnabled(boolean enabled) {
        if (enabled == trackingEnabled) {
            return;
        }
        trackingEnabled = enabled;
        if (enabled) {
            window.addOnFrameMetricsAvailableListener(metricsListener, new Handler(Looper.getMainLooper()));
        } else {
            window.removeOnFrameMetricsAvailableListener(metricsListener);
        }
    }
}
