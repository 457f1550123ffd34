/*
 * Runs image compression requests from a Flutter MethodChannel on threadPool and replies once for
 * each request. handle reads ten positional arguments, compresses into memory and replies with the
 * bytes. handleGetFile reads eleven, writes the result to a target path and replies with that
 * path. Both look up the output format by code and can read the EXIF rotation. They swap the
 * target width and height for 90 or 270 degrees, add the caller's rotate to the EXIF angle, and
 * reply null on any caught failure.
 */
package unnamed

import android.content.Context
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

internal class ImageTask constructor(call: MethodCall, result: MethodChannel.Result) : AsyncTask(result) {

    /**
     * The call is kept so that the pool thread can read its arguments later.
     */
    private val methodCall = call

    fun handle(context: Context) {
        threadPool.execute {

    // Argument order is path, width, height, quality, rotate, autoRotate, format code, keepExif,
    // inSampleSize, retryCount.
    val args = methodCall.arguments as List<Any>

    val filepath = args[0] as String

    var destW = args[1] as Int

    var destH = args[2] as Int

    val quality = args[3] as Int

    val rotate = args[4] as Int

    val autoRotate = args[5] as Boolean

    val formatCode = args[6] as Int

    val keepExif = args[7] as Boolean

    val inSampleSize = args[8] as Int

    val retryCount = args[9] as Int

    // For an unknown format code it logs and replies null; return@execute leaves only the pool
    // lambda.
    val format = FormatRegistry.findFormat(formatCode) ?: run {
            ImageCompressLogger.log("No support format.")
            reply(null)
            return@execute
        }

    // resolve orientation and rotation degrees
    
                var degrees: Int
                if (autoRotate) {
                    // The whole file is read into memory just for the EXIF angle, and a read
                    // failure replies null.
                    val src = try {
                        File(filepath).readBytes()
                    } catch (e: Exception) {
                        if (LogConfig.showLog) {
                            e.printStackTrace()
                        }
                        reply(null)
                        return@execute
                    }
                    degrees = ExifHelper.getRotationDegrees(src)
                } else {
                    degrees = 0
                }
                
                // Example: a 1000x500 target with EXIF 90 becomes 500x1000.
                if (degrees == 90 || degrees == 270) {
                    val temp: Int = destW
                    destW = destH
                    destH = temp
                }
                
                // rotate is added after the swap, so only the EXIF angle decides the swap: EXIF 90
                // plus rotate 90 gives 180 with the dimensions still swapped.
                degrees += rotate
                
                // An in-memory buffer that the finally block closes on both the success and
                // failure paths.
                val outputBuffer = ByteArrayOutputStream()
    
    try {
                    format.handleFile(context, filepath, outputBuffer, destW, destH, quality, degrees, keepExif, inSampleSize, retryCount)
                    reply(outputBuffer.toByteArray())
                } catch (e: Exception) {
                    if (LogConfig.showLog) {
                        e.printStackTrace()
                    }
                    reply(null)
                } finally {
                    outputBuffer.close()
                }
}
    }

    fun handleGetFile(context: Context) {
        threadPool.execute {

// These indices differ from handle's, because targetPath sits at index 4 and shifts rotate and
// everything after it by one.
val args = methodCall.arguments as List<Any>
var path = args[0] as String
var destRawW = args[1] as Int
var destRawH = args[2] as Int
var quality = args[3] as Int
var targetPath = args[4] as String
var rotate = args[5] as Int
var autoRotate = args[6] as Boolean

    val orientation: Int
                if (autoRotate) {
                    val src = File(path)
                    // This overload reads the EXIF angle from the File rather than from bytes.
                    orientation = ExifHelper.getRotationDegrees(src)
                } else {
                    orientation = 0
                }

var formatCode = args[7] as Int
var keepExif = args[8] as Boolean
var inSampleSize = args[9] as Int
var retryCount = args[10] as Int

val format = FormatRegistry.findFormat(formatCode) ?: run {
                ImageCompressLogger.log("No support format.")
                reply(null)
                return@execute
            }
                
                var destW = destRawW
                var destH = destRawH
                
                // The swap works on copies, so destRawW and destRawH stay unchanged.
                if (orientation == 90 || orientation == 270) {
                    destW = destRawH
                    destH = destRawW
                }
                
                
                var outputStream: OutputStream? = null
                try {
                    // FileOutputStream creates or truncates the target file; if it cannot be
                    // opened, the catch replies null.
                    outputStream = FileOutputStream(File(targetPath))
                    // The total angle passed on is orientation plus rotate, for example 270 + 90 =
                    // 360.
                    format.handleFile(context, path, outputStream, destW, destH, quality, orientation + rotate, keepExif, inSampleSize, retryCount)
                    reply(targetPath)
                } catch (e: Exception) {
                    if (LogConfig.showLog) {
                        e.printStackTrace()
                    }
                    reply(null)
                } finally {
                    // The stream may still be null if opening it threw, which is why the safe call
                    // is needed.
                    outputStream?.close()
                }
            }
    }

}
