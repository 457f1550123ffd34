/*
 * Copies data from a readable channel into a file channel, forces the written file content (not
 * its metadata) to storage, and closes both channels in the finally block whether or not the copy
 * throws.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Build
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.Channels
import java.nio.channels.FileChannel
import java.nio.channels.ReadableByteChannel

@SuppressLint("LambdaLast")
fun copy(
    input: ReadableByteChannel,
    output: FileChannel
) {
    try {
        // On API 23 and below the copy goes through streams with a 4 KiB buffer until read reports
        // end of stream; later versions use a single transferFrom.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            val inputStream: InputStream = Channels.newInputStream(input)
            val outputStream: OutputStream = Channels.newOutputStream(output)
            val buf = ByteArray(4 * 1024)
            var count: Int
            while (inputStream.read(buf).also { count = it } > 0) {
                outputStream.write(buf, 0, count)
            }
        } else {
            // Writes starting at file position 0 regardless of the channel's current position;
            // Long.MAX_VALUE asks for as many bytes as the source yields.
            output.transferFrom(input, 0, Long.MAX_VALUE)
        }
        output.force(false)
    } finally {
        input.close()
        output.close()
    }
}
