package unnamed

import android.graphics.ImageFormat
import android.media.Image

/**
 * Copies the planes of a YUV_420_888 camera image into one byte array, laid out as I420 (format 1)
 * or NV21 (format 2), within the image's crop rectangle.
 */
class ImageBytes private constructor() {

    fun getDataFromImage(image: Image, colorFormat: Int): ByteArray {
        val crop = image.cropRect
        val width = crop.width()
        val height = crop.height()
        val planes = image.planes
        val data = ByteArray(width * height * ImageFormat.getBitsPerPixel(image.format) / 8)
        val rowData = ByteArray(planes[0].rowStride)
        var channelOffset = 0
        var outputStride = 1
        for (i in planes.indices) {
            when (i) {
                0 -> {
                    channelOffset = 0
                    outputStride = 1
                }
                // U: after Y in I420; the odd bytes of the interleaved VU block in NV21.
                1 -> if (colorFormat == COLOR_FORMAT_I420) {
                    channelOffset = width * height
                    outputStride = 1
                } else {
                    channelOffset = width * height + 1
                    outputStride = 2
                }
                // V: after U in I420; the even bytes of the interleaved VU block in NV21.
                2 -> if (colorFormat == COLOR_FORMAT_I420) {
                    channelOffset = width * height * 5 / 4
                    outputStride = 1
                } else {
                    channelOffset = width * height
                    outputStride = 2
                }
            }
            val buffer = planes[i].buffer
            val rowStride = planes[i].rowStride
            val pixelStride = planes[i].pixelStride
            val shift = if (i == 0) 0 else 1
            val w = width shr shift
            val h = height shr shift
            buffer.position(rowStride * (crop.top shr shift) + pixelStride * (crop.left shr shift))
            for (row in 0 until h) {
                val length: Int
                if (pixelStride == 1 && outputStride == 1) {
                    length = w
                    buffer.get(data, channelOffset, length)
                    channelOffset += length
                } else {
                    length = (w - 1) * pixelStride + 1
                    buffer.get(rowData, 0, length)
                    for (col in 0 until w) {
                        data[channelOffset] = rowData[col * pixelStride]
                        channelOffset += outputStride
                    }
                }
                // The last row may be shorter than the stride, so the position is only moved on
                // between rows.
                if (row < h - 1) {
                    buffer.position(buffer.position() + rowStride - length)
                }
            }
        }
        return data
    }

    companion object {
        private const val COLOR_FORMAT_I420 = 1

        val instance: ImageBytes by lazy { ImageBytes() }
    }
}
