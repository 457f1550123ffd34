/*
 * Extracts evenly spaced frames from a local or remote video and delivers each one as compressed
 * image bytes through a callback. obtain splits the duration into size parts and reads each frame
 * with FFmpegMediaMetadataRetriever. When a frame comes back null, it falls back to a lazily
 * created platform MediaMetadataRetriever. Rotation is read once from the video track through
 * MediaExtractor and applied only on the FFmpeg path. obtain releases both retrievers when it
 * finishes, and each bitmap is recycled once it has been compressed.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Build
import java.io.ByteArrayOutputStream
import wseemann.media.FFmpegMediaMetadataRetriever

object VideoThumbnailUtils {

    /**
     * 把获取的Bitmap转为byteArray
     */
    private fun buildThumbnailData(bitmap: Bitmap?, format: Int, quality: Int): ByteArray? {
        // A failed frame becomes null bytes, which obtain still passes to the callback.
        if (bitmap == null) {
            return null
        }
        val baos = ByteArrayOutputStream()
        bitmap.compress(intToFormat(format), quality, baos)
        // The bitmap is recycled here and must not be used afterwards.
        bitmap.recycle()
        return baos.toByteArray()
    }

    private fun createVideoThumbnail(
        retriever: FFmpegMediaMetadataRetriever?,
        height: Int,
        width: Int,
        frame: Long,
        rotation: Int
    ): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // frame is in milliseconds and is multiplied by 1000 to get microseconds, so 2500
            // becomes 2,500,000. When both sizes are 0 the frame keeps its original size;
            // otherwise it is scaled to width by height.
            bitmap = if (height == 0 && width == 0) {
                retriever!!.getFrameAtTime(1000 * frame, FFmpegMediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            } else {
                retriever!!.getScaledFrameAtTime(frame * 1000, FFmpegMediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height)
            }
            if (rotation != 0 && bitmap != null) {
                val matrix = Matrix()
                matrix.setRotate(rotation.toFloat())
                val rotateBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
                // createBitmap can hand back the source itself, so the source is recycled only
                // when a new bitmap was made; rotating a 1920x1080 frame by 90 gives a new
                // 1080x1920 one.
                if (rotateBitmap != bitmap) {
                    bitmap.recycle()
                    bitmap = rotateBitmap
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        return bitmap


    }

    /**
     * 几种获取视频数据格式的方法
     */
    private fun extractorMediaFormat(uri: String): MediaFormat? {
        // Result is the first track whose MIME type contains "video", or null if there is none or
        // loading fails.
        var mediaFormat: MediaFormat? = null
        var mediaExtractor: MediaExtractor? = null
        try {
            mediaExtractor = MediaExtractor()

            // 根据传入的视频文件路径，加载视频
            mediaExtractor.setDataSource(uri)

            // 获取音频和视频的轨道总数
            val trackCount = mediaExtractor.trackCount
            for (i in 0 until trackCount) {
                val format = mediaExtractor.getTrackFormat(i)
                val mineType = format.getString(MediaFormat.KEY_MIME)
                if (mineType != null && mineType.contains("video")) {
                    mediaExtractor.selectTrack(i)
                    mediaFormat = format
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaExtractor!!.release()
        }
        return mediaFormat
    }

    private fun formatUri(uri: String): String {
        //去除不必要的file://
        return if (uri.startsWith("file://")) {
            uri.substring("file://".length)
        } else uri
    }

    private fun getFFmpegMedia(uri: String, headers: HashMap<String, String>?): FFmpegMediaMetadataRetriever {
        val retriever = FFmpegMediaMetadataRetriever()
        try {
            if (uri.startsWith("/")) {
                retriever.setDataSource(uri)
            } else if (uri.startsWith("file://")) {
                retriever.setDataSource(uri.substring("file://".length))
            } else {
                retriever.setDataSource(uri, headers ?: HashMap())
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        return retriever
    }

    private fun getMedia(uri: String, headers: HashMap<String, String>?): MediaMetadataRetriever {
        val retriever = MediaMetadataRetriever()
        try {
            // Same source selection as getFFmpegMedia, but for the platform retriever.
            if (uri.startsWith("/")) {
                retriever.setDataSource(uri)
            } else if (uri.startsWith("file://")) {
                retriever.setDataSource(uri.substring("file://".length))
            } else {
                retriever.setDataSource(uri, headers ?: HashMap())
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        return retriever
    }

    /**
     * 获取视频的角度
     */
    private fun getRotation(uri: String): Int {
        var rotation = 0
        val mediaFormat = extractorMediaFormat(uri)
        // Degrees from the track's metadata, or 0 when there is no video track or no rotation key.
        if (mediaFormat != null && mediaFormat.containsKey(MediaFormat.KEY_ROTATION)) {
            rotation = mediaFormat.getInteger(MediaFormat.KEY_ROTATION)
        }
        return rotation
    }

    /**
     * 根据整型获取格式
     */
    private fun intToFormat(format: Int): Bitmap.CompressFormat {
        // Any unknown code falls back to JPEG, as obtain's format parameter describes.
        return when (format) {
            0 -> Bitmap.CompressFormat.JPEG
            1 -> Bitmap.CompressFormat.PNG
            2 -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
    }



    /**
     * @param targetWidth 要压缩的尺寸
     */
    fun generateBitmap(bm: Bitmap?, targetWidth: Int, targetHeight: Int): Bitmap? {
        if (bm == null) {
            return null
        }
        // 获得图片的宽高
        val measuredWidth = bm.width
        val measuredHeight = bm.height
        // 计算缩放比例

        val scaleMatrix = Matrix()
        // The scale factors stretch the source to exactly fill the target, ignoring aspect ratio:
        // 1280x720 into 320x320 uses 0.25 horizontally and about 0.444 vertically.
        scaleMatrix.postScale(targetWidth * 1.0f / measuredWidth, targetHeight * 1.0f / measuredHeight, 0f, 0f)
        // 得到新的图片
        val newBitmap = Bitmap.createBitmap(
                targetWidth,
                targetHeight,
                Bitmap.Config.RGB_565)
        val canvas = Canvas(newBitmap)
        canvas.drawBitmap(bm, scaleMatrix, Paint())
        return newBitmap
    }

    private fun createVideoThumbnail(
            retriever: MediaMetadataRetriever?,
            height: Int,
            width: Int,
            frame: Long,
            rotation: Int
    ): Bitmap? {
        try {
            return if (height == 0 && width == 0) {
                retriever!!.getFrameAtTime(frame * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                //注意这个api必须放到Build.VERSION_CODES.O_MR1 否则低版本会出现 Method getScaledFrameAtTime in android.media.MediaMetadataRetriever not accessible错误
                retriever!!.getScaledFrameAtTime(frame * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height)
            } else {
                // On releases before O_MR1 the full-size frame is fetched and then scaled to width
                // by height through generateBitmap.
                generateBitmap(retriever!!.getFrameAtTime(frame * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC), width,
                        height)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        // Reached only after a caught exception.
        return null
    }

    /**
     * @param vidPath  视频地址
     * @param headers  http 请求头
     * @param format   要生成的格式.1:Bitmap.CompressFormat.PNG,2:Bitmap.CompressFormat.WEBP,其他值,都是Bitmap.CompressFormat.JPEG
     * @param maxH     生成的图片长,maxH和maxW都等于0时才是视频原大小
     * @param maxW     生成的图片宽,maxH和maxW都等于0时才是视频原大小
     * @param size     视频等分的份数,最多生成size-1张图片
     * @param quality  0~100,越大质量越高
     * @param mp       结果回调的闭包,如果失败回调值将是null
     * @param checker  检查当前对象的生命周期(返回false时终止)
     */
    fun obtain(
            vidPath: String,
            headers: HashMap<String, String>?,
            format: Int,
            maxH: Int,
            maxW: Int,
            size: Int,
            quality: Int,
            mp: ((ByteArray?) -> Unit)?,
            checker: () -> Boolean
    ) {
        val formatUri = formatUri(vidPath)
        var mediaRetriever: MediaMetadataRetriever? = null
        var ffRetriever: FFmpegMediaMetadataRetriever? = null
        try {
            ffRetriever = getFFmpegMedia(formatUri, headers)
            //时长
            val dur = (ffRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION).toLong() / size)
            //视频的角度值
            val rotation = getRotation(formatUri)
            // i starts at 1, so frames come from dur up to (size-1)*dur, skipping time 0 and the
            // end; 2000 slices with size 5 give 2000, 4000, 6000 and 8000.
            for (i in 1 until size) {
                // Checked before every frame, so a false result stops extraction without any
                // further callbacks.
                if (!checker()) {
                    break
                }
                //控制帧的时长
                val framePos = i * dur
                var bytes: Bitmap? = createVideoThumbnail(ffRetriever, maxH, maxW, framePos, rotation)
                //ffmpeg获取bitmap失败,获取MediaMetadataRetriever
                if (bytes == null) {
                    // The platform retriever is created only on the first FFmpeg failure and is
                    // reused for later frames.
                    if (mediaRetriever == null) {
                        //初始化参考视频系统处理信息
                        mediaRetriever = getMedia(formatUri, headers)
                    }
                    bytes = createVideoThumbnail(mediaRetriever, maxH, maxW, framePos, rotation)
                }
                val data = buildThumbnailData(bytes, format, quality)
                // Runs synchronously once per attempted frame, passing null when both retrievers
                // failed.
                mp?.invoke(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even after an exception, so both retrievers are always released.
            mediaRetriever?.release()
            ffRetriever?.release()
        }
    }
}
