package unnamed;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

import java.util.TreeSet;

/**
 * Evicts the least recently used media spans once the cache would pass either its byte limit or
 * its file count limit.
 */
public class MediaCacheEvictor implements CacheEvictor {

    private final long maxBytes;
    private final int maxFileCount;
    private final TreeSet<CacheSpan> spans;
    private long currentSize;

    public MediaCacheEvictor(long maxBytes, int maxFileCount) {
        this.maxBytes = maxBytes;
        this.maxFileCount = maxFileCount;
        // Oldest touch first; spans touched at the same time keep their natural order.
        this.spans = new TreeSet<>((a, b) -> a.lastTouchTimestamp != b.lastTouchTimestamp
                ? Long.compare(a.lastTouchTimestamp, b.lastTouchTimestamp) : a.compareTo(b));
    }

    @Override
    public boolean requiresCacheSpanTouches() {
        return true;
    }

    @Override
    public void onCacheInitialized() {
    }

    @Override
    public void onStartFile(Cache cache, String key, long position, long length) {
        if (length != -1) {
            evictCache(cache, length, 1);
        }
    }

    @Override
    public void onSpanAdded(Cache cache, CacheSpan span) {
        spans.add(span);
        currentSize += span.length;
        evictCache(cache, 0, 0);
    }

    @Override
    public void onSpanRemoved(Cache cache, CacheSpan span) {
        spans.remove(span);
        currentSize -= span.length;
    }

    @Override
    public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
        onSpanRemoved(cache, oldSpan);
        onSpanAdded(cache, newSpan);
    }

    private void evictCache(Cache cache, long requiredSpace, int requiredFiles) {
        while (!spans.isEmpty()
                && (currentSize + requiredSpace > maxBytes || spans.size() + requiredFiles > maxFileCount)) {
            cache.removeSpan(spans.first());
        }
    }
}
