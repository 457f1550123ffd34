/*
 * Shared registry of soft references to CachedBitmap objects, reached through instance().
 * wrapAndTrack creates and records each reference, and releaseBuffers clears all recorded ones at
 * once. A reference queue lets both methods drop entries whose referent the garbage collector has
 * already cleared.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class SoftRefTracker {
    private final Object lock = new Object();
    private final Map<SoftReference<CachedBitmap>, Boolean> trackedRefs = new ConcurrentHashMap();
    private final ReferenceQueue<CachedBitmap> refQueue = new ReferenceQueue();

    public static SoftRefTracker instance() {
        return SoftRefTracker.InstanceHolder.instance;
    }

    public SoftReference<CachedBitmap> wrapAndTrack(CachedBitmap unwrapped) {
        SoftReference<CachedBitmap> trackedRef = new SoftReference(unwrapped, this.refQueue);
        this.trackedRefs.put(trackedRef, true);
        // Purging after each insert keeps the map from growing with references the collector has
        // emptied.
        this.removeSoftRefsClearedByGc();
        return trackedRef;
    }

    private void removeSoftRefsClearedByGc() {
        SoftReference trackedRef;
        while((trackedRef = (SoftReference)this.refQueue.poll()) != null) {
            this.trackedRefs.remove(trackedRef);
        }

    }

    public int releaseBuffers() {
        synchronized(this.lock) {
            this.removeSoftRefsClearedByGc();
            Iterator<SoftReference<CachedBitmap>> iterator = this.trackedRefs.keySet().iterator();
            int cnt = 0;

            while(iterator.hasNext()) {
                SoftReference<CachedBitmap> trackedRef = iterator.next();
                // Clearing by hand does not enqueue the reference, so the map clear below is what
                // drops it.
                trackedRef.clear();
                ++cnt;
            }

            this.trackedRefs.clear();
            // The count covers entries left after the purge; 0 if none were tracked.
            return cnt;
        }
    }

    private static final class InstanceHolder {
        static final SoftRefTracker instance = new SoftRefTracker();
    }
}
