/*
 * Adapts an InputStream into a Source by reading straight into the tail segment of the sink
 * buffer, at most that segment's free space per call, after checking the timeout.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

import okio.Timeout

internal class InputStreamSource(
  private val input: InputStream,
  private val timeout: Timeout
) : Source {
  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long {
    if (byteCount == 0L) return 0
    require(byteCount >= 0) { "byteCount < 0: $byteCount" }
    try {
      timeout.throwIfReached()
      val tail = sink.writableSegment(1)
      // If the tail has 192 free bytes and byteCount is 1000, at most 192 bytes are read.
      val maxToCopy = minOf(byteCount, (Segment.SIZE - tail.limit).toLong()).toInt()
      val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
      if (bytesRead == -1) {
        // An empty tail taken only for this read is removed before end of stream is reported.
        if (tail.pos == tail.limit) {
          sink.head = tail.pop()
          SegmentPool.recycle(tail)
        }
        return -1
      }
      tail.limit += bytesRead
      sink.size += bytesRead.toLong()
      return bytesRead.toLong()
    } catch (e: AssertionError) {
      if (isAndroidGetsocknameError(e)) throw IOException(e)
      throw e
    }
  }

  @Throws(IOException::class)
  override fun close() = input.close()

  override fun timeout() = timeout

  override fun toString() = "source($input)"
}
