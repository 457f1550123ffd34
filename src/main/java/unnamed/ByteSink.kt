package unnamed

import okio.ByteString
import okio.Timeout
import java.io.IOException
import java.io.OutputStream
import java.nio.channels.WritableByteChannel
import java.nio.charset.Charset

/**
 * A sink that keeps a buffer internally.
 */
interface ByteSink : Sink, WritableByteChannel {
  /**
   * The same buffer type is also reachable through buffer().
   */
  val buffer: Buffer2

  @Throws(IOException::class)
  fun write(byteString: ByteString): ByteSink

  @Throws(IOException::class)
  fun write(byteString: ByteString, offset: Int, byteCount: Int): ByteSink

  @Throws(IOException::class)
  fun write(source: ByteArray): ByteSink

  @Throws(IOException::class)
  fun write(source: ByteArray, offset: Int, byteCount: Int): ByteSink

  /**
   * Takes byteCount bytes from source, unlike writeAll, which takes no count.
   */
  @Throws(IOException::class)
  fun write(source: Source, byteCount: Long): ByteSink

  /**
   * The UTF-8 form of writeString, with no charset argument.
   */
  @Throws(IOException::class)
  fun writeUtf8(string: String): ByteSink

  @Throws(IOException::class)
  fun writeUtf8(string: String, beginIndex: Int, endIndex: Int): ByteSink

  @Throws(IOException::class)
  fun writeUtf8CodePoint(codePoint: Int): ByteSink

  /**
   * Encodes `string` in `charset` and writes the resulting bytes to
   * this sink.
   */
  @Throws(IOException::class)
  fun writeString(string: String, charset: Charset): ByteSink

  /**
   * Encodes the characters at `beginIndex` up to `endIndex`
   * from `string` in `charset` and writes the resulting bytes to
   * this sink.
   */
  @Throws(IOException::class)
  fun writeString(string: String, beginIndex: Int, endIndex: Int, charset: Charset): ByteSink

  /**
   * Overrides Sink.write, which takes a Buffer2 and returns nothing instead of the sink.
   */
  @Throws(IOException::class)
  override fun write(source: Buffer2, byteCount: Long)

  @Throws(IOException::class)
  override fun flush()

  /**
   * Writes all buffered data to the underlying sink.
   */
  @Throws(IOException::class)
  fun emit(): ByteSink

  /**
   * Writes complete segments to the underlying sink.
   */
  @Throws(IOException::class)
  fun emitCompleteSegments(): ByteSink

  /**
   * Required by Sink, since WritableByteChannel declares no timeout.
   */
  override fun timeout(): Timeout

  fun outputStream(): OutputStream
  /**
   * One close() declaration overrides the close of both Sink and WritableByteChannel.
   */
  @Throws(IOException::class)
  override fun close()
  /** Returns this sink's internal buffer.  */
  fun buffer(): Buffer2

  /**
   * Returns a Long count, unlike the write overloads, which return a ByteSink.
   */
  @Throws(IOException::class)
  fun writeAll(source: Source): Long

  @Throws(IOException::class)
  fun writeDecimalLong(value: Long): ByteSink

  @Throws(IOException::class)
  fun writeHexadecimalUnsignedLong(value: Long): ByteSink

  @Throws(IOException::class)
  fun writeByte(b: Int): ByteSink

  @Throws(IOException::class)
  fun writeShort(s: Int): ByteSink

  @Throws(IOException::class)
  fun writeShortLe(s: Int): ByteSink

  @Throws(IOException::class)
  fun writeInt(i: Int): ByteSink

  @Throws(IOException::class)
  fun writeIntLe(i: Int): ByteSink

  @Throws(IOException::class)
  fun writeLong(v: Long): ByteSink

  @Throws(IOException::class)
  fun writeLongLe(v: Long): ByteSink
}
