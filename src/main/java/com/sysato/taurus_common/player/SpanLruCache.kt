/*
 * Holds sets of ExoPlayer cache spans in an Android LruCache keyed by string, and deletes a set's
 * spans from the attached Cache when size pressure evicts that entry.
 */
package com.sysato.taurus_common.player

import android.util.LruCache
import com.google.android.exoplayer2.upstream.cache.Cache
import java.util.TreeSet
import com.google.android.exoplayer2.upstream.cache.CacheSpan

internal class SpanLruCache(maxSize: Int) :
    LruCache<String, TreeSet<CacheSpan>?>(maxSize) {
    /**
     * Must be set before the first eviction, because entryRemoved reads it and lateinit throws if
     * it is unset.
     */
    lateinit var cache: Cache

    override fun entryRemoved(
        evicted: Boolean,
        key: String?,
        oldValue: TreeSet<CacheSpan>?,
        newValue: TreeSet<CacheSpan>?
    ) {
        // Only size evictions act here; explicit remove() or put() replacing a key pass evicted
        // false and leave the spans in the cache.
        if (evicted && oldValue != null) {
            for (span in oldValue) {
                cache.removeSpan(span)
            }
        }
    }
}
