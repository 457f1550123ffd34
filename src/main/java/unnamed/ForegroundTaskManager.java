/*
 * Contract for starting, stopping and checking foreground work keyed by a tag.
 */
package unnamed;

public interface ForegroundTaskManager {

    boolean isEnqueuedInForeground(String tag);

    void startForeground(String tag, ForegroundInfo foregroundInfo);

    void stopForeground(String tag);
}
