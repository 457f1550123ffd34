/*
 * Wraps an output stream and, while a positive bytes-per-second limit is set, makes each write
 * wait on a Guava RateLimiter for one permit per byte before handing the bytes to the target;
 * close and flush pass straight through. The limit can be changed mid-stream with
 * updateMaxBytesPerSecond.
 */
package com.sysato.downloader.io

import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean
import com.google.common.util.concurrent.RateLimiter

internal class ThrottlingOutputStream(
    private val target: OutputStream,
    maxBytesPerSecond: Long
) : OutputStream() {

    /**
     * Built on first use; a non-positive limit maps to Double.MAX_VALUE, since RateLimiter rejects
     * zero or negative rates.
     */
    private val limiter by lazy { RateLimiter.create(getPermitsPerSecond(maxBytesPerSecond)) }
    private val throttleEnabled = AtomicBoolean(maxBytesPerSecond > 0)

    override fun close() {
        target.close()
    }

    override fun flush() {
        target.flush()
    }

    fun updateMaxBytesPerSecond(maxBytesPerSecond: Long) {
        // Setting 0 turns throttling off and lifts the rate to Double.MAX_VALUE, so writes no
        // longer wait.
        throttleEnabled.set(maxBytesPerSecond > 0)
        limiter.setRate(getPermitsPerSecond(maxBytesPerSecond))
    }

    override fun write(b: Int) {
        if (throttleEnabled.get()) limiter.acquire()
        target.write(b)
    }

    override fun write(b: ByteArray) {
        // Empty arrays skip acquire, which rejects zero permits; at 1024 bytes per second a
        // 4096-byte write takes four seconds' worth of permits.
        if (throttleEnabled.get() && b.size > 0) limiter.acquire(b.size)
        target.write(b)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        if (throttleEnabled.get() && len > 0) limiter.acquire(len)
        target.write(b, off, len)
    }

    private fun getPermitsPerSecond(maxBytesPerSecond: Long): Double {
        return if (maxBytesPerSecond <= 0) {
            Double.MAX_VALUE
        } else {
            maxBytesPerSecond.toDouble()
        }
    }
}
