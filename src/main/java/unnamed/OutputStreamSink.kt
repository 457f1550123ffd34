/*
 * Adapts an OutputStream to the Sink interface. write drains bytes from the source Buffer one
 * segment at a time and checks the timeout before each chunk. It shrinks the buffer's size and
 * recycles spent segments as it goes. flush and close pass straight through to the stream.
 */
package unnamed

import java.io.IOException
import java.io.OutputStream
import okio.Timeout

private class OutputStreamSink(
    private val out: OutputStream,
    private val timeout: Timeout
) : Sink
{

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long)
    {
        // Rejects a negative byteCount or one larger than source.size before any bytes move.
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0)
        {
            timeout.throwIfReached()
            val head = source.head!!
            // Copies at most the unread part of the head segment. Example: with 25 bytes remaining
            // and 10 unread in the head, 10 are written and the loop continues with 15.
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy.toLong()
            source.size -= toCopy.toLong()

            // A fully read segment is unlinked and returned to the pool, so the next pass reads
            // the following segment.
            if (head.pos == head.limit)
            {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    @Throws(IOException::class)
    override fun flush()
    {
        out.flush()
    }

    @Throws(IOException::class)
    override fun close()
    {
        out.close()
    }

    override fun timeout(): Timeout = timeout

    override fun toString() = "sink($out)"
}
