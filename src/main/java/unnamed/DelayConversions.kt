/*
 * Converts delays between milliseconds and nanoseconds, clamping non-positive input to 0 and
 * overflowing input to Long.MAX_VALUE, and defines two ResumeToken markers.
 */
@file:Suppress("NOTHING_TO_INLINE")

package unnamed

@JvmField
val DISPOSED_TASK = ResumeToken("REMOVED_TASK")

@JvmField
val CLOSED_EMPTY = ResumeToken("CLOSED_EMPTY")

inline fun delayToNanos(timeMillis: Long): Long =
    if (timeMillis <= 0) 0L
    else if (timeMillis >= (Long.MAX_VALUE / 1_000_000)) Long.MAX_VALUE
    else timeMillis * 1_000_000


inline fun delayNanosToMillis(timeNanos: Long): Long =
    timeNanos / 1_000_000
