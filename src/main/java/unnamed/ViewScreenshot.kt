/*
 * Turns views into bitmaps, and decodes, transforms and encodes bitmaps, through static helpers on
 * one companion object. compressBitmap is the main pipeline. It may first turn NV21 bytes into
 * JPEG bytes stored back into the BitmapOptions. It then runs a bounds-only decode to pick a
 * power-of-two sample size, decodes through decodeBitmap from the source chosen by
 * getDecodeBitmapMethod, and applies matrix scaling, fixed-size scaling, an EXIF-based rotation
 * with a file write, a fixed rotation, mirroring and quality re-encoding in that order. The
 * screenshot helpers draw a view, or each adapter item measured at the list width, onto a Canvas
 * backed by a new bitmap. Failures are logged through LogUtils and returned as null rather than
 * thrown.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapFactory.Options
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.YuvImage
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.util.LruCache
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

class ViewScreenshot {

    companion object {

        /**
         * 计算
         */
        private fun calculateInSampleSize(
            options: BitmapFactory.Options, reqWidth: Int,
            reqHeight: Int
        ): Int {
            // Raw height and width of image
            val height = options.outHeight
            // Reads the outWidth/outHeight that a bounds-only decode wrote into options, so such a
            // decode must have run on the same source first.
            val width = options.outWidth
            // A value of 1 means no subsampling, and an image that already fits within reqWidth x
            // reqHeight keeps it.
            var inSampleSize = 1
            // Worked example: for a 4000x3000 image and a 1000x1000 request, the halves are
            // 2000x1500. At size 1 both halves are at least 1000, so the size becomes 2. At size 2
            // the height half is 750, which is below 1000, so the loop stops and returns 2. The
            // image then decodes to 2000x1500.
            if (height > reqHeight || width > reqWidth) {
                val halfHeight = height / 2
                val halfWidth = width / 2
                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while (halfHeight / inSampleSize >= reqHeight
                    && halfWidth / inSampleSize >= reqWidth
                ) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }

        /**
         * 解码
         */
        private fun decodeBitmap(context: Context?, bitmapOptions: BitmapOptions, options: Options?): Bitmap? {
            if (context == null) return null
            // Declared outside the when so that the finally block can close whichever stream the
            // chosen branch opened; the resource, byte-array and path branches leave it null.
            var inputStream: InputStream? = null
            try {
                // Dispatches on the numeric source code. A code outside 1..8, or a branch whose
                // source getter returns null, falls through to the final null return. When options
                // has inJustDecodeBounds set, each BitmapFactory call only fills in the options'
                // out fields and returns no bitmap.
                when (bitmapOptions.getDecodeBitmapMethod()) {
                    // 资源
                    1 -> {
                        val decodeResource = bitmapOptions.getDecodeResource()
                        if (decodeResource != null) {
                            return BitmapFactory.decodeResource(
                                context.resources,
                                decodeResource,
                                options
                            )
                        }
                    }
                    // 字节数组
                    2 -> {
                        // Codes 2 and 8 take identical paths; both decode the whole array from
                        // offset 0.
                        val decodeByteArray = bitmapOptions.getDecodeByteArray()
                        if (decodeByteArray != null) {
                            return BitmapFactory.decodeByteArray(
                                decodeByteArray,
                                0,
                                decodeByteArray.size,
                                options
                            )
                        }
                    }
                    // 文件流
                    3 -> {
                        val decodeFileName = bitmapOptions.getDecodeFileName()
                        if (decodeFileName != null) {
                            val fileInputStream = FileInputStream(decodeFileName)
                            // Recorded before decoding so that the finally block closes the file.
                            // The decode call finishes and its result is held for return before
                            // finally runs.
                            inputStream = fileInputStream
                            return BitmapFactory.decodeStream(fileInputStream, null, options)
                        }
                    }
                    // 文件描述符
                    4 -> {
                        val decodeFileName = bitmapOptions.getDecodeFileName()
                        if (decodeFileName != null) {
                            val fileInputStream = FileInputStream(decodeFileName)
                            inputStream = fileInputStream
                            // Decodes from the stream's underlying descriptor rather than from the
                            // stream. The FileInputStream still owns that descriptor and is closed
                            // in finally after the decode returns.
                            return BitmapFactory.decodeFileDescriptor(
                                fileInputStream.fd,
                                null,
                                options
                            )
                        }
                    }
                    // 文件路径
                    5 -> {
                        val decodeFileName = bitmapOptions.getDecodeFileName()
                        if (decodeFileName != null) {
                            // decodeFile opens the path itself, so nothing is recorded for the
                            // finally block to close.
                            return BitmapFactory.decodeFile(decodeFileName, options)
                        }
                    }
                    // Uri
                    6 -> {
                        val decodeUri = bitmapOptions.getDecodeUri()
                        if (decodeUri != null) {
                            // A fresh stream is opened through the ContentResolver on each call,
                            // so a second decode of the same Uri reads it from the start.
                            inputStream = context.contentResolver.openInputStream(decodeUri)
                            return BitmapFactory.decodeStream(inputStream, null, options)
                        }
                    }
                    // assets
                    7 -> {
                        val decodeFileName = bitmapOptions.getDecodeFileName()
                        if (decodeFileName != null) {
                            // The name is looked up among the app's bundled assets, not on the
                            // file system.
                            inputStream = context.assets.open(decodeFileName)
                            return BitmapFactory.decodeStream(inputStream, null, options)
                        }
                    }
                    // 字节数组
                    8 -> {
                        val decodeByteArray = bitmapOptions.getDecodeByteArray()
                        if (decodeByteArray != null) {
                            return BitmapFactory.decodeByteArray(
                                decodeByteArray,
                                0,
                                decodeByteArray.size,
                                options
                            )
                        }
                    }
                }
            } catch (exception: Exception) {
                // Any failure, such as a missing file, Uri or asset, is logged and turns into the
                // null return below instead of propagating.
                exception.printStackTrace()
                LogUtils.logE("decodeBitmap: ${exception.message}")
            } finally {
                IoUtils.closeQuietly(inputStream)
            }
            return null
        }

        /**
         * 回收Bitmap
         */
        @JvmStatic
        private fun recycleBitmap(bitmap: Bitmap?) {
            try {
                // Skips null and already-recycled bitmaps, so the same bitmap can be passed more
                // than once without a second recycle() call.
                if (bitmap != null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                LogUtils.logE("recycleBitmap: ${exception.message}")
            }
        }

        /**
         * 回收 BitmapDrawable
         */
        @JvmStatic
        private fun recycleBitmapDrawable(bitmapDrawable: BitmapDrawable?) {
            try {
                if (bitmapDrawable != null) {
                    // Recycles the drawable's own bitmap, so anything that still draws this
                    // drawable afterwards is drawing a recycled bitmap.
                    val bitmap = bitmapDrawable.bitmap
                    recycleBitmap(bitmap)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                LogUtils.logE("recycleBitmapDrawable: ${exception.message}")
            }
        }

        /**
         * base64 解码
         */
        @JvmStatic
        fun base64Decode(encodeString: String?): ByteArray? {
            try {
                // Null and empty input both return null without calling Base64. Malformed input
                // makes Base64.decode throw IllegalArgumentException, which is caught below and
                // also yields null.
                return if (encodeString != null && encodeString.isNotEmpty()) {
                    Base64.decode(encodeString, Base64.DEFAULT)
                } else null
            } catch (exception: Exception) {
                exception.printStackTrace()
                LogUtils.logE("base64Decode: ${exception.message}")
            }
            return null
        }

        /**
         * base64 编码
         */
        @JvmStatic
        fun base64Encode(bitmap: Bitmap?): String? {
            if (bitmap != null) {
                try {
                    // Always encodes as JPEG at quality 100, so any alpha channel is dropped.
                    // DEFAULT flags wrap the output string with line breaks. use closes the stream
                    // after the return value is built.
                    ByteArrayOutputStream().use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    LogUtils.logE("encodeImage: ${exception.message}")
                }
            }
            return null
        }

        /**
         * Bitmap 转 byte array
         */
        @JvmStatic
        fun bitmapToByteArray(
            bitmap: Bitmap?, quality: Int = 100,
            compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
        ): ByteArray? {
            if (bitmap != null) {
                // The defaults give JPEG at quality 100; for lossless PNG, Bitmap.compress ignores
                // the quality value.
                val baos = ByteArrayOutputStream()
                try {
                    bitmap.compress(compressFormat, quality, baos)
                    return baos.toByteArray()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    LogUtils.logE("bitmapToByteArray: ${exception.message}")
                } finally {
                    IoUtils.closeQuietly(baos)
                }
            }
            return null
        }

        /**
         * byte array 转 bitmap
         */
        @JvmStatic
        fun byteArrayToBitmap(byteArray: ByteArray?): Bitmap? {
            if (byteArray != null) {
                try {
                    // Decodes at full size with default options. Bytes that are not a decodable
                    // image make BitmapFactory return null rather than throw.
                    return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    LogUtils.logE("byteArrayToBitmap: ${exception.message}")
                }
            }
            return null
        }

        /**
         * 压缩
         */
        @JvmStatic
        fun compressBitmap(context: Context?, bitmapOptions: BitmapOptions): Bitmap? {
            // A null context skips the whole pipeline and returns null.
            if (context != null) {
                try {
                    // These options drive the main decode. The sampling, colour-config and
                    // mutability settings below all write into this one object.
                    val options = Options()
                    // 是否可修改
                    options.inMutable = true

                    // NV21 input is converted first. The JPEG bytes replace the decode byte array
                    // held by the caller's BitmapOptions, so the main decode reads them through
                    // getDecodeByteArray, which only codes 2 and 8 consult.
                    val nv21Bitmap = bitmapOptions.getNv21Bitmap()
                    if (nv21Bitmap != null) {
                        // NV21 holds width*height*3/2 bytes; for example, 1280x720 needs
                        // 1,382,400. Passing null strides makes YuvImage treat the rows as tightly
                        // packed.
                        val yuvImage = YuvImage(
                            nv21Bitmap.nv21Bytes, ImageFormat.NV21,
                            nv21Bitmap.nv21Width, nv21Bitmap.nv21Height, null
                        )
                        // 输出流，用于存放格式转换后的正确数据
                        val outputStream = ByteArrayOutputStream()
                        try {
                            // The crop rectangle spans the full frame, so nothing is cut off;
                            // quality 100 keeps JPEG loss to a minimum before later steps.
                            yuvImage.compressToJpeg(
                                Rect(
                                    0, 0,
                                    nv21Bitmap.nv21Width,
                                    nv21Bitmap.nv21Height
                                ), 100, outputStream
                            )
                            val jdata = outputStream.toByteArray()

                            bitmapOptions.setDecodeByteArray(jdata)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            LogUtils.logE("yuvImage compressToJpeg: ${exception.message}")
                        } finally {
                            // Flush and close run even when compressToJpeg throws, and in that
                            // case the decode byte array in bitmapOptions is left as it was.
                            outputStream.flush()
                            IoUtils.closeQuietly(outputStream)
                        }
                    }

                    // Sampling decodes the same source twice: a bounds-only pass into a separate
                    // options object, then the main decode below with the computed inSampleSize.
                    // This works for every source code because decodeBitmap reopens its source on
                    // each call.
                    val samplingCompress = bitmapOptions.getSamplingCompress()
                    if (samplingCompress != null) {
                        // Calculate inSampleSize
                        val samplingCompressOptions = Options()
                        // 如果将inJustDecodeBounds设置为true解码器可以返回一个null类型的Bitmap,但是会给outWidth,outHeight,outMimeType赋值,
                        // 这样就达到我们不用讲Bitmap加载到内存中就可以拿到Bitmap信息
                        samplingCompressOptions.inJustDecodeBounds = true
                        // The returned value is discarded; only the outWidth/outHeight written
                        // into samplingCompressOptions are used.
                        decodeBitmap(context, bitmapOptions, samplingCompressOptions)
                        // Calculate inSampleSize
                        options.inSampleSize = calculateInSampleSize(
                            samplingCompressOptions,
                            samplingCompress.getMaxBitmapWidth(), samplingCompress.getMaxBitmapHeight()
                        )
                        // Decode bitmap with inSampleSize set
                        options.inJustDecodeBounds = false
                    }

                    // 压缩就改这个
                    // 设置色彩数位
                    // Bitmap.Config.ALPHA_8 图像仅占用 8 位内存。(没有颜色值，只有不透明度 )
                    // Bitmap.Config.RGB_565 16位的图像
                    // Bitmap.Config.ARGB_4444 每个像素点占用16 bit的内存。(过期)
                    // Bitmap.Config.ARGB_8888 每个像素点占用32 bit内存。(由A 8位，R 8位，G 8位，B 8位 共32 bit置)
                    val rgbCompress = bitmapOptions.getRgbCompress()
                    // Without an RgbCompress, the decoder keeps its default preferred config.
                    if (rgbCompress != null) {
                        options.inPreferredConfig = rgbCompress.getRgb()
                    }

                    // The main decode. If it yields null, each later transform checks for null and
                    // is skipped, and null is returned.
                    var bitmap = decodeBitmap(context, bitmapOptions, options)
                    val matrixCompress = bitmapOptions.getMatrixCompress()
                    if (matrixCompress != null) {
                        val matrix = Matrix()
                        // The factors are relative to the current size, with filtering on. For
                        // example, 0.5 and 0.5 turn a 2000x1500 bitmap into 1000x750.
                        matrix.setScale(matrixCompress.getMatrixScaleX(), matrixCompress.getMatrixScaleY())
                        if (bitmap != null) {
                            bitmap = Bitmap.createBitmap(
                                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                            )
                        }
                    }

                    // 缩放
                    val scaledCompress = bitmapOptions.getScaledCompress()
                    if (scaledCompress != null) {
                        if (bitmap != null) {
                            // Unlike the matrix step, this sets an absolute size in pixels, so the
                            // aspect ratio follows the given X and Y. For example, 800x800 from a
                            // 1000x750 bitmap stretches it vertically.
                            bitmap = Bitmap.createScaledBitmap(
                                bitmap,
                                scaledCompress.getScaleBitmapX(), scaledCompress.getScaleBitmapY(), true
                            )
                        }
                    }

                    // Writes the current bitmap to the temp file in the requested format and
                    // quality, then rotates the in-memory bitmap by the source's EXIF orientation.
                    // The file therefore holds the image as it was before this rotation.
                    val rotateFileBitmap = bitmapOptions.getRotateFileBitmap()
                    if (rotateFileBitmap != null) {
                        val tempFile = rotateFileBitmap.getTempFile()
                        if (tempFile != null) {
                            // The stream is opened before the inner try. A failure here, such as
                            // an unwritable path, reaches the outer catch, and the whole call
                            // returns null.
                            val bos = BufferedOutputStream(
                                FileOutputStream(tempFile)
                            )
                            try {
                                if (bitmap != null) {
                                    bitmap.compress(
                                        rotateFileBitmap.getMCompressFormat(), rotateFileBitmap.getQuality(), bos
                                    )

                                    // 旋转
                                    var rotation = 0
                                    // The orientation is read from the decode source, as the file
                                    // just written carries no orientation tag. Values other than
                                    // ROTATE_90/180/270, including the flip values, map to 0.
                                    val source: InputStream? = when (bitmapOptions.getDecodeBitmapMethod()) {
                                        // A resource source is reopened as a raw resource stream,
                                        // so ExifInterface reads the original encoded bytes and
                                        // not the decoded pixels.
                                        1 -> bitmapOptions.getDecodeResource()?.let { context.resources.openRawResource(it) }
                                        2, 8 -> bitmapOptions.getDecodeByteArray()?.let { ByteArrayInputStream(it) }
                                        // Codes 3, 4 and 5 all read the same file name through a
                                        // new stream, independent of the one decodeBitmap already
                                        // closed.
                                        3, 4, 5 -> bitmapOptions.getDecodeFileName()?.let { FileInputStream(it) }
                                        6 -> bitmapOptions.getDecodeUri()?.let { context.contentResolver.openInputStream(it) }
                                        7 -> bitmapOptions.getDecodeFileName()?.let { context.assets.open(it) }
                                        else -> null
                                    }
                                    // use closes the reopened source once the tag is read, and a
                                    // null source counts as ORIENTATION_UNDEFINED. An exception
                                    // while opening or parsing is caught below, and the bitmap
                                    // then stays unrotated.
                                    val orientation = source?.use {
                                        ExifInterface(it).getAttributeInt(
                                            ExifInterface.TAG_ORIENTATION,
                                            ExifInterface.ORIENTATION_UNDEFINED
                                        )
                                    } ?: ExifInterface.ORIENTATION_UNDEFINED
                                    // 这里可以根据系统旋转的角度去调整
                                    when (orientation) {
                                        ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90
                                        ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180
                                        ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270
                                        else -> {
                                            rotation = 0
                                        }
                                    }
                                    // With 90 or 270 degrees the width and height swap; for
                                    // example, 1000x750 becomes 750x1000. createBitmap places the
                                    // rotated result back at the origin.
                                    val m = Matrix()
                                    m.postRotate(rotation.toFloat()) //旋转angle度
                                    bitmap = Bitmap.createBitmap(
                                        bitmap,
                                        0,
                                        0,
                                        bitmap.width,
                                        bitmap.height,
                                        m,
                                        true
                                    )
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                                LogUtils.logE("rotateFileBitmap: ${exception.message}")
                            } finally {
                                // The finally block completes and closes the temp file even when
                                // reading EXIF or rotating throws after compress has written the
                                // image.
                                bos.flush()
                                IoUtils.closeQuietly(bos)
                            }
                        }
                    }

                    // 旋转
                    val rotateBitmap = bitmapOptions.getRotateBitmap()
                    // Rotation uses a caller-supplied angle with filtering off. Angles that are
                    // not multiples of 90 enlarge the output to the rotated bounds; for example,
                    // 45 degrees on a 100x100 bitmap gives about 141 pixels square.
                    if (rotateBitmap != null) {
                        if (bitmap != null) {
                            val matrix = Matrix()
                            // 围绕原地进行旋转
                            matrix.postRotate(rotateBitmap.getRotateDegree())
                            // 输出新的Bitmap
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                        }
                    }

                    // 镜像反转
                    val rotateMirrorBitmap = bitmapOptions.getRotateMirrorBitmap()
                    if (rotateMirrorBitmap != null) {
                        if (bitmap != null) {
                            val matrix = Matrix()
                            // Scaling x by -1 mirrors left to right, and createBitmap shifts the
                            // result back into positive coordinates, so the size is unchanged.
                            matrix.postScale(-1f, 1f) //镜像水平翻转
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                        }
                    }

                    // 质量压缩
                    val qualityCompress = bitmapOptions.getQualityCompress()
                    // Encodes to bytes and decodes them back, so the returned bitmap shows the
                    // compression artefacts. Its pixel size is unchanged; only the encoded byte
                    // size is bounded.
                    if (qualityCompress != null && bitmap != null) {
                        val os = ByteArrayOutputStream()
                        try {
                            bitmap.compress(
                                qualityCompress.mCompressFormat,
                                qualityCompress.quality, os
                            )

                            // 质量压缩
                            if (qualityCompress.maxQualityKb > 0 && qualityCompress.decreaseQuality > 0) {
                                // 循环判断压缩后图片是否大于最大值,大于继续压缩
                                while (os.toByteArray().size / 1024 > qualityCompress.maxQualityKb && qualityCompress.quality >= 0) {
                                    os.reset()
                                    bitmap.compress(
                                        Bitmap.CompressFormat.JPEG,
                                        qualityCompress.quality, os
                                    )
                                    qualityCompress.quality = qualityCompress.quality - qualityCompress.decreaseQuality
                                }
                            }

                            val bytes = os.toByteArray()
                            // Decodes with default options, so inMutable and inPreferredConfig
                            // from the earlier options do not carry over to this bitmap.
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            LogUtils.logE("qualityCompress: ${exception.message}")
                        } finally {
                            os.flush()
                            IoUtils.closeQuietly(os)
                        }
                    }

                    return bitmap
                } catch (exception: Exception) {
                    // A throw from an unguarded step, such as the main decode or a createBitmap
                    // call, ends the pipeline and returns null.
                    exception.printStackTrace()
                    LogUtils.logE("compressBitmap: ${exception.message}")
                }
            }
            return null
        }

        /**
         * 从Uri中获取Bitmap
         */
        @JvmStatic
        fun getBitmapFromUri(context: Context?, fileUri: Uri?): Bitmap? {
            if (context != null && fileUri != null) {
                var parcelFileDescriptor: ParcelFileDescriptor? = null
                try {
                    // Opens the Uri read-only through the ContentResolver. Decoding from the
                    // descriptor does not depend on the Uri's scheme being a plain file path.
                    parcelFileDescriptor = context.contentResolver.openFileDescriptor(fileUri, "r")
                    val fileDescriptor = parcelFileDescriptor?.fileDescriptor
                    // Decodes at full resolution with no sampling, so a large image is loaded
                    // whole.
                    val bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                    parcelFileDescriptor?.close()
                    return bitmap
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    LogUtils.logE("getBitmapFromUri: ${exception.message}")
                } finally {
                    IoUtils.closeQuietly(parcelFileDescriptor)
                }
            }
            return null
        }

        /**
         * 释放ImageView中的BackgroundBitmap内存
         */
        @JvmStatic
        fun recycleBackgroundBitmap(imageView: ImageView?) {
            if (imageView != null) {
                try {
                    // The cast throws ClassCastException when the background is not a
                    // BitmapDrawable, and a null background also fails this non-null cast. Both
                    // cases are caught and logged, and nothing is recycled.
                    val background = imageView.background as BitmapDrawable
                    recycleBitmapDrawable(background)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    LogUtils.logE("recycleBackgroundBitmap: ${exception.message}")
                }
            }
        }

        /**
         * 释放ImageView中的Bitmap内存
         */
        @JvmStatic
        fun recycleImageViewBitmap(imageView: ImageView?) {
            if (imageView != null) {
                try {
                    // Follows the same cast rule as the background helper, applied to the
                    // foreground drawable. Only a BitmapDrawable's bitmap is recycled.
                    val drawable = imageView.drawable as BitmapDrawable
                    recycleBitmapDrawable(drawable)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    LogUtils.logE("recycleImageViewBitmap: ${exception.message}")
                }
            }
        }

        /**
         * 截取ListView(长截屏)
         */
        @JvmStatic
        fun shotListView(listview: ListView): Bitmap? {
            try {
                // Builds every row from the adapter instead of reading visible children, so rows
                // scrolled off screen are included. A null adapter throws here, and the call
                // returns null.
                val adapter = listview.adapter
                val itemCount = adapter.count
                var height = 0
                val bitmapList = ArrayList<Bitmap>()
                for (i in 0 until itemCount) {
                    // Passing null as convertView makes the adapter produce a fresh row view for
                    // each position, apart from the ListView's own visible rows.
                    val itemView = adapter.getView(i, null, listview)
                    // Width is fixed to the list's width and height is unconstrained, so each row
                    // takes its natural height. Measure and then layout must run before
                    // buildDrawingCache can render the row.
                    itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(listview.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    itemView.layout(0, 0, itemView.measuredWidth, itemView.measuredHeight)
                    itemView.isDrawingCacheEnabled = true
                    itemView.buildDrawingCache()
                    val bitmap = itemView.drawingCache
                    bitmapList.add(bitmap)
                    // The output height is the sum of row heights; for example, 20 rows of 120 px
                    // give a 2400 px tall bitmap.
                    height += itemView.measuredHeight
                }
                // 创建对应大小的bitmap
                val bitmap = Bitmap.createBitmap(listview.measuredWidth, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val paint = Paint()
                // iHeight is the running top offset, so rows stack in adapter order without gaps.
                var iHeight = 0
                for (bmp in bitmapList) {
                    canvas.drawBitmap(bmp, 0f, iHeight.toFloat(), paint)
                    iHeight += bmp.height
                    // Each row's cache bitmap is recycled right after it is copied onto the
                    // canvas.
                    bmp.recycle()
                }
                return bitmap
            } catch (exception: Exception) {
                exception.printStackTrace()
                LogUtils.logE("shotListView: ${exception.message}")
            }
            return null
        }

        /**
         * 截取NestedScrollView(长截屏)
         */
        @JvmStatic
        fun shotNestedScrollView(nestedScrollView: NestedScrollView): Bitmap? {
            try {
                // Sums child heights to get the full scrollable content height, not just the
                // visible viewport.
                var h = 0
                val count = nestedScrollView.childCount
                for (i in 0 until count) {
                    val child = nestedScrollView.getChildAt(i)
                    h += child.height
                    // Gives each child an opaque white background before drawing, because the
                    // RGB_565 bitmap has no alpha channel. The colour stays set on the live views
                    // afterwards.
                    nestedScrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"))
                }
                //创建对应大小的bitmap
                val bitmap = Bitmap.createBitmap(nestedScrollView.width, h, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                nestedScrollView.draw(canvas)
                return bitmap
            } catch (exception: Exception) {
                exception.printStackTrace()
                LogUtils.logE("shotNestedScrollView: ${exception.message}")
            }
            return null
        }

        /**
         * 截取RecyclerView(长截屏)
         */
        @JvmStatic
        fun shotRecyclerView(recyclerView: RecyclerView): Bitmap? {
            try {
                // A null adapter skips capture and returns null. The cast to an adapter of
                // ViewHolder lets createViewHolder and onBindViewHolder be called whatever the
                // adapter's holder type.
                val adapter =
                    recyclerView.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>?
                if (adapter != null) {
                    val size = adapter.itemCount
                    var height = 0
                    val paint = Paint()
                    var bitmap: Bitmap?
                    val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
                    //  设置图片的缓存大小，这里取1/8的内存空间
                    val cacheSize = maxMemory / 8
                    // Row bitmaps are held here, keyed by the position as a string, until all rows
                    // are measured and the total height is known.
                    val bitmapCache = LruCache<String, Bitmap>(cacheSize)
                    for (i in 0 until size) {
                        // Creates and binds a fresh ViewHolder for each position, outside the
                        // RecyclerView's own pool. Off-screen items are captured, and the views on
                        // screen are left unbound from these positions.
                        val holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i))
                        adapter.onBindViewHolder(holder, i)
                        holder.itemView.measure(
                            View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        holder.itemView.layout(
                            0,
                            0,
                            holder.itemView.measuredWidth,
                            holder.itemView.measuredHeight
                        )
                        holder.itemView.isDrawingCacheEnabled = true
                        holder.itemView.buildDrawingCache()
                        bitmap = holder.itemView.drawingCache
                        bitmapCache.put(i.toString(), bitmap)
                        // Accumulates the total height the same way as the ListView capture, one
                        // measured row at a time.
                        height += holder.itemView.measuredHeight
                    }
                    bitmap = Bitmap.createBitmap(recyclerView.measuredWidth, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // A ColorDrawable background fills the canvas with its colour. Any other
                    // non-null background leaves the canvas as allocated, because apply returns
                    // non-null and skips the elvis branch. Only a null background fills the canvas
                    // with white.
                    recyclerView.background?.apply {
                        if (this is ColorDrawable) {
                            // 如果 View 的背景色不为空，就把整张 Bitmap 填充一下
                            val bgColor = this.color
                            canvas.drawColor(bgColor)
                        }
                    } ?: canvas.drawColor(Color.parseColor("#ffffff"))

                    var iHeight = 0
                    for (i in 0 until size) {
                        val bmp = bitmapCache[i.toString()]
                        // Rows are drawn in position order at the running top offset and recycled
                        // right after, as in the ListView capture.
                        canvas.drawBitmap(bmp!!, 0f, iHeight.toFloat(), paint)
                        iHeight += bmp.height
                        bmp.recycle()
                    }
                    return bitmap
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                LogUtils.logE("shotRecyclerView: ${exception.message}")
            }
            return null
        }

        /**
         * 截取屏幕
         */
        @JvmStatic
        fun shotScreen(activity: Activity?): Bitmap? {
            var resultBitmap: Bitmap? = null
            if (activity != null) {
                try {
                    // A finishing activity yields null without touching its window.
                    if (!activity.isFinishing) {
                        // 获取当前窗口
                        val window = activity.window
                        val decorView = window.decorView
                        // The decor view's drawing cache is enabled and built, and the result is
                        // cut to the measured size. The cache is then disabled and destroyed to
                        // release its memory.
                        decorView.isDrawingCacheEnabled = true
                        decorView.buildDrawingCache()

                        // The bitmap is created from the cache before destroyDrawingCache below
                        // releases that cache.
                        resultBitmap = Bitmap.createBitmap(
                            decorView.drawingCache, 0, 0,
                            decorView.measuredWidth, decorView.measuredHeight
                        )
                        // 不需要展示的关闭
                        decorView.isDrawingCacheEnabled = false
                        decorView.destroyDrawingCache()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    LogUtils.logE("shotScreen: ${exception.message}")
                }
            }
            return resultBitmap
        }

        /**
         * 截取ScrollView(长截屏)
         */
        @JvmStatic
        fun shotScrollView(scrollView: ScrollView): Bitmap? {
            try {
                // Follows the same steps as the NestedScrollView capture, for the platform
                // ScrollView: sum the children's heights, paint each child white, then draw the
                // view into an RGB_565 bitmap.
                var h = 0
                val bitmap: Bitmap
                val count = scrollView.childCount
                for (i in 0 until count) {
                    val child = scrollView.getChildAt(i)
                    h += child.height
                    scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"))
                }
                //创建对应大小的bitmap
                bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                scrollView.draw(canvas)
                return bitmap
            } catch (exception: Exception) {
                exception.printStackTrace()
                LogUtils.logE("shotScrollView: ${exception.message}")
            }
            return null
        }

        /**
         * 截取View(不是长截屏)
         */
        @JvmStatic
        fun shotView(view: View): Bitmap? {
            try {
                // Captures only the view's current bounds. A view with zero width or height, for
                // example one not yet laid out, makes createBitmap throw IllegalArgumentException,
                // which is caught and returns null.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                view.draw(canvas)
                return bitmap
            } catch (exception: Exception) {
                exception.printStackTrace()
                LogUtils.logE("shotView: ${exception.message}")
            }
            return null
        }
    }
}
