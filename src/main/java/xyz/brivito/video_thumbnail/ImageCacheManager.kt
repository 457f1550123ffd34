package xyz.brivito.video_thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Log
import android.util.LruCache
import com.jakewharton.disklrucache.DiskLruCache
import unnamed.LazyInstanceHolder
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class ImageCacheManager private constructor(private val context: Context) {
    private val tag = ImageCacheManager::class.java.simpleName

    companion object : LazyInstanceHolder<ImageCacheManager, Context>(::ImageCacheManager)

    private val cacheSubdir: String = "thumbnails"
    private val bufferSize: Int = 8192
    //磁盘缓存的总大小
    private val diskCacheSize: Long = 200 * 1024 * 1024
    //内存缓存最大空间
    private val memoryCacheSize: Int =
        (Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()
    private val diskCache: DiskLruCache
    private val memoryCache: MemoryCache

    private inner class MemoryCache : LruCache<String, Bitmap>(memoryCacheSize) {

        override fun entryRemoved(
            evicted: Boolean,
            key: String?,
            oldValue: Bitmap?,
            newValue: Bitmap?
        ) {
            // A bitmap that leaves the cache is not recycled, as a caller may still hold and draw
            // it after getCache or addDiskCache; it is freed once no one refers to it.
            super.entryRemoved(evicted, key, oldValue, newValue)
            Log.d(tag, "图片超过,移除旧图$oldValue")
        }

        override fun sizeOf(key: String?, value: Bitmap): Int {
            // Sizes are counted in KiB so they share units with memoryCacheSize, which is a KiB
            // count taken as one eighth of the heap limit. Example: a 1920x1080 ARGB_8888 bitmap
            // has 7680 row bytes, giving 7680*1080/1024 = 8100.
            return value.rowBytes * value.height / 1024
        }
    }

    private fun addMemoryCache(key: String?, bitmap: Bitmap) {
        if (getBitmapFromMemoryCache(key) == null) {
            memoryCache.put(key, bitmap)
            Log.d(tag, "key =$key ,加入内存管理")
        }
    }

    /**
     * 获取磁盘缓存的存放路径
     * @param context Context
     * @param uniqueName String
     * @return File
     */
    private fun getDiskCacheDir(context: Context, uniqueName: String): File {
        val cachePath: String? =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
                !Environment.isExternalStorageRemovable()
            ) {
                context.externalCacheDir?.path
            } else {
                context.cacheDir.path
            }

        return File(cachePath + File.separator + uniqueName)
    }

    /**
     * 缓存数据到硬盘中
     * @param key String
     * @param bitmap Bitmap
     */
    fun addDiskCache(key: String?, bitmap: Bitmap) {
        var editor: DiskLruCache.Editor? = null
        var os: BufferedOutputStream? = null
        try {
            // Skips the write when an entry already exists, so the first bitmap stored under a key
            // is kept.
            val existing = diskCache.get(key)
            existing?.close()
            if (diskCache != null && existing == null) {
                editor = diskCache.edit(key)
                os = BufferedOutputStream(editor.newOutputStream(0), bufferSize)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                // The stream is flushed before the entry is committed, and it is closed in finally.
                os.flush()
                editor.commit()
                Log.d(tag, "key =$key ==缓存到磁盘")
                // A bitmap is put in memory only after it has been written to disk. A failed write
                // leaves it out of both caches.
                addMemoryCache(key, bitmap)
                diskCache.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            try {
                //发生异常时，放弃这个文件
                editor?.abort()
            } catch (ignored: IOException) {
            }
        } finally {
            try {
                os?.close()
            } catch (ignored: IOException) {
            }
        }
    }


    fun close() {
        try {
            // Checks isClosed first so that calling close twice does not close the disk cache
            // again. evictAll drops every bitmap held in memory.
            if (!diskCache.isClosed()) {
                diskCache.close()
            }
            memoryCache.evictAll()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    fun getBitmapFromDiskCache(key: String?): Bitmap? {
        // 1 首先从缓存中获取
        val snapShot = diskCache.get(key)
        if (snapShot == null) {
            return null
        }
        var bitmap: Bitmap? = null
        var fis: InputStream? = null //别人的输入流
        var buffIn: BufferedInputStream? = null
        try {
            fis = snapShot.getInputStream(0)
            if (fis != null) {
                buffIn = BufferedInputStream(fis, bufferSize)
                // Returns null when the data cannot be decoded, and nothing is cached in memory in
                // that case.
                bitmap = BitmapFactory.decodeStream(buffIn)
                if (bitmap != null) {
                    Log.d(tag, "key =$key 从磁盘中创建")
                    addMemoryCache(key, bitmap)
                }
                try {
                    buffIn.close()
                } catch (ignore: Throwable) {
                }

            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            fis?.close()
        }

        return bitmap
    }

    fun getBitmapFromMemoryCache(key: String?): Bitmap? {
        return memoryCache.get(key)
    }

    @Throws(IOException::class)
    fun getCache(key: String?): Bitmap? {
        val bitmap = getBitmapFromMemoryCache(key)
        if (bitmap != null) {
            Log.d(tag, "key =$key ,内存中获取")
            return bitmap
        }

        val bitmap2 = getBitmapFromDiskCache(key)
        if (bitmap2 != null) {
            return bitmap2
        }

        return null
    }

    /**
     * 获取md5格式Key
     * @param url String
     * @param width Int?
     * @param height Int?
     * @return String
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getCacheKey(url: String, width: Int?, height: Int?): String{
        var url = url
        val md5 = MessageDigest.getInstance("MD5")
        // Width and height are appended in a fixed order, so "url*100*200" and "url*200*100" hash
        // to different keys. A height given without a width gets an extra separator, so the two
        // single-value cases stay apart.
        if(width != null){
            url = url + "*" + width
        }
        if(height != null){
            url = url + (if (width == null) "**" else "*") + height
        }
        var hashText: String = BigInteger(1, md5.digest(url.toByteArray()))
            .toString(16)

        // BigInteger.toString(16) drops leading zeros. Padding keeps every key exactly 32 hex
        // characters long, so the same input always maps to the same disk file name.
        while (hashText.length < 32) {
            hashText = "0$hashText"
        }
        Log.d(tag, "url =$url  key=$hashText")
        return hashText
    }

    init {
        val diskCacheDir = getDiskCacheDir(context, cacheSubdir)
        if (!diskCacheDir.exists()) {
            diskCacheDir.mkdir()
        }
        // App version 1 and one value per entry. Index 0 is the only stream used by the reads and
        // writes above.
        diskCache =
            DiskLruCache.open(
                diskCacheDir,
                1,
                1,
                diskCacheSize
            )
        memoryCache = MemoryCache()
    }
}
