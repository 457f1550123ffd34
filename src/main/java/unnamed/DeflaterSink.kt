/*
 * Compresses written bytes with a Deflater into the buffer of a wrapped BufferedSink. write hands
 * each source segment to the deflater and consumes it, and deflate drains output until the
 * deflater needs input. flush forces a sync flush first; close finishes the stream, ends the
 * deflater and closes the sink, then rethrows the first error.
 */
package unnamed

import java.io.IOException
import java.util.zip.Deflater

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

/**
 * A sink that uses deflate to compress written data.
 *
 * This class [syncs flush][Deflater.SYNC_FLUSH] when it is flushed.
 */
class DeflaterSink internal constructor(
  private val sink: BufferedSink,
  private val deflater: Deflater
) : Sink {
  private var closed = false

  constructor(sink: Sink, deflater: Deflater) : this(sink.buffer(), deflater)

  @Throws(IOException::class)
  override fun write(source: Buffer, byteCount: Long) {
    checkOffsetAndCount(source.size, 0, byteCount)
    var remaining = byteCount
    while (remaining > 0) {
      val s = source.head!!
      // Takes at most the unread part of the head segment, so a large write is deflated one
      // segment at a time.
      val toDeflate = minOf(remaining, (s.limit - s.pos).toLong()).toInt()
      deflater.setInput(s.data, s.pos, toDeflate.toInt())
      // deflate(false) returns only once the deflater needs input, so these bytes are consumed
      // before the segment can be recycled below.
      deflate(false)
      source.size -= toDeflate
      s.pos += toDeflate

      if (s.pos == s.limit) {
        source.head = s.pop()
        SegmentPool.recycle(s)
      }

      remaining -= toDeflate.toLong()
    }
  }

  @IgnoreJRERequirement
  @Throws(IOException::class) private fun deflate(syncFlush: Boolean) {
    val buffer = sink.buffer
    while (true) {
      val s = buffer.writableSegment(1)
      val deflated = if (syncFlush) {
        deflater.deflate(s.data, s.limit, Segment.SIZE - s.limit, Deflater.SYNC_FLUSH)
      } else {
        deflater.deflate(s.data, s.limit, Segment.SIZE - s.limit)
      }

      // Output is appended to the tail segment and complete segments are emitted to the wrapped
      // sink as they fill.
      if (deflated > 0) {
        s.limit += deflated
        buffer.size += deflated.toLong()
        sink.emitCompleteSegments()
      } else if (deflater.needsInput()) {
        // Drops the tail segment if nothing was written into it, so no empty segment stays in the
        // buffer.
        if (s.pos == s.limit) {
          buffer.head = s.pop()
          SegmentPool.recycle(s)
        }
        return
      }
    }
  }

  @Throws(IOException::class) internal fun finishDeflate() {
    deflater.finish()
    deflate(false)
  }

  @Throws(IOException::class)
  override fun flush() {
    deflate(true)
    sink.flush()
  }

  @Throws(IOException::class)
  override fun close() {
    if (closed) return

    // Emit deflated data to the underlying sink. If this fails, we'll
    // still need to close the deflater and the sink; otherwise we risk
    // leaking resources.
    var thrown: Throwable? = null
    try {
      finishDeflate()
    } catch (e: Throwable) {
      thrown = e
    }
    try {
      deflater.end()
    } catch (e: Throwable) {
      if (thrown == null) thrown = e
    }
    try {
      sink.close()
    } catch (e: Throwable) {
      if (thrown == null) thrown = e
    }
    // Marked closed even when a step threw, so a second close returns at once.
    closed = true

    if (thrown != null) throw thrown
  }

  override fun timeout() = sink.timeout()

  override fun toString() = "DeflaterSink($sink)"
}
