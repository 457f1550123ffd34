/*
 * Declares a handler identified by a numeric type and a type name. It reads input as a byte array
 * or a file path and writes the result to a caller-supplied OutputStream, shaped by size, quality,
 * format, crop and scroll-mode arguments.
 */
package unnamed

import android.content.Context
import java.io.IOException
import java.io.OutputStream

interface MediaStreamHandler {
        val type: Int
        val typeName: String

        @Throws(IOException::class)
        fun handleByteArray(
                context: Context,
                bytes: ByteArray,
                stream: OutputStream,
                targetWidth: Int,
                targetHeight: Int,
                quality: Int,
                format: Int,
                squareCrop: Boolean,
                scrollMode: Int
        )

        /**
         * Matches handleByteArray except that it reads from a path and takes an extra longSide
         * argument.
         */
        @Throws(IOException::class)
        fun handleFile(
                context: Context,
                filePath: String,
                stream: OutputStream,
                targetWidth: Int,
                targetHeight: Int,
                quality: Int,
                format: Int,
                squareCrop: Boolean,
                scrollMode: Int,
                longSide: Int
        )
    }
