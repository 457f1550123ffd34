/*
 * Wraps an input stream so reads are paced by a Guava RateLimiter measured in bytes per second.
 * Each read call first acquires permits for the requested byte count and then delegates to the
 * target, while every other stream operation passes straight through. Throttling can be switched
 * or retuned at runtime, and a non-positive rate turns it off.
 */
package com.sysato.downloader.io

import com.google.common.util.concurrent.RateLimiter
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean

class ThrottlingInputStream(
        private val target: InputStream,
        maxBytesPerSecond: Long
) : InputStream() {
    /**
     * Built on the first throttled read or rate update, so a stream that never throttles never
     * creates one.
     */
    private val limiter: RateLimiter by lazy {
        RateLimiter.create(getPermitsPerSecond(maxBytesPerSecond))
    }
    val throttleEnabled = AtomicBoolean(maxBytesPerSecond > 0)

    override fun available(): Int = target.available()

    override fun close() = target.close()

    override fun mark(readlimit: Int) = target.mark(readlimit)

    override fun markSupported(): Boolean = target.markSupported()

    @Throws(IOException::class)
    override fun read(): Int {
        if (throttleEnabled.get()) {
            limiter.acquire()
        }
        return target.read()
    }

    override fun reset() = target.reset()

    override fun skip(n: Long): Long = target.skip(n)

    fun updateMaxBytesPerSecond(maxBytesPerSecond: Long) {
        throttleEnabled.set(maxBytesPerSecond > 0)
        limiter.rate = getPermitsPerSecond(maxBytesPerSecond)
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray): Int {
        if (throttleEnabled.get() && b.size > 0) {
            // Permits are charged for the whole buffer, not the bytes actually returned; at 1024
            // bytes per second an 8192-byte buffer pushes later acquisitions back about eight
            // seconds.
            limiter.acquire(b.size)
        }
        return target.read(b)
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (throttleEnabled.get() && len > 0) {
            limiter.acquire(len)
        }
        return target.read(b, off, len)
    }

    // A non-positive limit means no throttling.
    private fun getPermitsPerSecond(maxBytesPerSecond: Long) =
        if (maxBytesPerSecond <= 0) Double.MAX_VALUE else maxBytesPerSecond.toDouble()
}
