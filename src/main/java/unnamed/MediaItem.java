package unnamed;

import android.net.Uri;

/**
 * One entry of a course playlist: the video, how much of it plays and from where. MediaManager
 * splits it into player windows and records on it which windows it occupies.
 */
public class MediaItem {

    public final Uri uri;

    /** Index of this item's first window in the whole playlist, set when the playlist is built. */
    public int firstWindowIndex;

    /** Number of windows this item was split into, set when the playlist is built. */
    public int windowCount;

    private long resourceDurationMs;
    private long playDurationMs;
    private long startPosition;
    private boolean loopFirstWindow;

    public MediaItem(Uri uri) {
        this.uri = uri;
    }

    public MediaItem(String url) {
        this(Uri.parse(url));
    }

    /** Length of the video file itself. */
    public MediaItem resourceDuration(long resourceDurationMs) {
        this.resourceDurationMs = resourceDurationMs;
        return this;
    }

    /** How long this item plays; longer than the resource repeats it, shorter clips it. */
    public MediaItem playDuration(long playDurationMs) {
        this.playDurationMs = playDurationMs;
        return this;
    }

    /** Where in the resource playing starts. */
    public MediaItem startPosition(long startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    /** Whether the first window repeats until the player is moved on. */
    public MediaItem loopFirstWindow(boolean loopFirstWindow) {
        this.loopFirstWindow = loopFirstWindow;
        return this;
    }

    public long getResourceDurationMs() {
        return resourceDurationMs;
    }

    public long getPlayDurationMs() {
        return playDurationMs;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public boolean isLoopFirstWindow() {
        return loopFirstWindow;
    }
}
