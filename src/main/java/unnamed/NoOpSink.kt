/*
 * Implements ByteSink as a sink with no timeout and with no-op flush and close.
 */
package unnamed

import java.io.EOFException
import okio.Timeout

// Discards everything written to it
internal class NoOpSink : ByteSink {
    override fun timeout(): Timeout {
        return Timeout.NONE
    }

    @Throws(EOFException::class)
    override fun write(
        source: DataBuffer,
        byteCount: Long,
    ) {
        // Skipping consumes the bytes from source, so the caller sees them as written.
        source.skip(byteCount)
    }

    override fun flush() {}

    override fun close() {}
}
