/*
 * Resolves paths inside one AI resource cache directory, downloads remote files into it through
 * DownloadManager, and reports start, success and failure metrics for each download. Every path
 * helper goes through getCacheDir, which creates the directory on demand, so callers need no setup
 * step first. The two downloadFile overloads name the target file differently: one by the URL's
 * hash code, the other by the expected MD5, which also lets an intact cached copy be returned
 * without downloading. trimCache works on its own and clears the whole directory once it passes a
 * size limit.
 */
package com.sysato.virgo.utils

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import com.sysato.downloader.DownloadManager
import com.sysato.extension.file
import java.io.File
import unnamed.AppContext
import unnamed.Md5Utils
import unnamed.MetricReporter
import unnamed.StringUtils
import unnamed.SysatoLog
import unnamed.startAndWait

object AiCacheUtil {

    /**
     * Returns the directory path even when mkdirs fails; the context argument plays no part in
     * choosing the location.
     */
    fun getCacheDir(context: Context): String {
        val cacheDir = CacheDirs.aiResourceCacheDir
        if (!cacheDir.exists()) {
            if (cacheDir.mkdirs()) {
                SysatoLog.i(TAG, "Ai Cache Dir created: ${cacheDir.path}")
            }
        }
        return cacheDir.path
    }

    fun getCacheFilePathWithMd5(context: Context, md5: String): String {
        return getCacheDir(context) + File.separator + md5
    }

    fun getCacheFilePath(context: Context, fileName: String): String {
        return getCacheDir(context) + File.separator + fileName
    }

    fun getCacheFilePathWithUrl(context: Context, url: String): String {
        // String.hashCode can be negative, so names such as -1234 occur; this is the same name the
        // url-only downloadFile writes to.
        return getCacheDir(context) + File.separator + url.hashCode()
    }

    /**
     * Returns null both for a null or empty name and for a file that does not exist yet.
     */
    fun getCacheFile(context: Context, fileName: String?): File? {
        if (StringUtils.isEmpty(fileName))
            return null

        val filePath = getCacheDir(context) + File.separator + fileName
        val file = File(filePath)
        return if (file.exists()) file else null
    }

    /**
     * Adds up the length of every direct entry in the cache directory. Once the total passes 300
     * MiB (314,572,800 bytes), it tries to delete every entry, not just the oldest; for example,
     * 200 MiB plus 150 MiB triggers a full clear.
     */
    fun trimCache(context: Context) {
        var cacheSize: Long = 0
        var cacheCount = 0

        val files = File(getCacheDir(context)).listFiles()
        if (null != files) {
            for (file in files) {
                cacheSize += file.length().toInt().toLong()
                cacheCount++
            }
        }
        SysatoLog.i(TAG, "[trimCache] cache size: $cacheSize, cache count: $cacheCount")
        // max: 300M
        if (cacheSize > 1024 * 1024 * 300) {
            files?.forEach { file ->
                if (file.delete()) {
                    SysatoLog.i(TAG, "${file.name} deleted")
                }
            }
            SysatoLog.i(TAG, "[trimCache] clearCache complete.")
        }
    }

    /**
     * Saves to a file named after url.hashCode(), so a repeated URL overwrites the same file, and
     * suspends until DownloadManager finishes. On an empty URL, a download failure, or an empty or
     * missing result, it reports a failure metric with the elapsed milliseconds and throws
     * BusinessException.
     */
    suspend fun downloadFile(url: String, type: String) : String {
        val startCost = SystemClock.elapsedRealtime()
        trackDownloadStart(type, url)

        if (TextUtils.isEmpty(url)) {
            trackDownloadFailed(type, url, "-1", "no url", SystemClock.elapsedRealtime() - startCost)
            throw BusinessException(null, "no url")
        }

        val filePat = getCacheFilePath(AppContext.getContext(), url.hashCode().toString())
        val request = DownloadManager.DownloadRequest2().apply {
            this.filePath = filePat
            this.uri = url
        }

        try {
            DownloadManager.getInstance().startAndWait(request)
        } catch (e: BusinessException) {
            trackDownloadFailed(type, url, e.errorCode, e.errorMsg, SystemClock.elapsedRealtime() - startCost)
            throw e
        }

        try {
            trackDownloadSuccess(type, url, SystemClock.elapsedRealtime() - startCost)
            val toFile = filePat.file()
            // This check runs after the success event, so an empty or missing file produces a
            // success event followed by a failure event with an empty error code.
            if ((toFile?.length() ?: 0L) <= 0L) {
                throw BusinessException("", "invalid content")
            }
        } catch (e: BusinessException) {
            trackDownloadFailed(type, url, e.errorCode, e.errorMsg, SystemClock.elapsedRealtime() - startCost)
            throw e
        }

        return filePat
    }

    /**
     * Stores the file under its expected MD5. If a file with that name already hashes to md5, its
     * path is returned at once, skipping the download while still reporting success.
     */
    suspend fun downloadFile(url: String, md5: String, type: String) : String {
        val startCost = SystemClock.elapsedRealtime()
        trackDownloadStart(type, url)

        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(md5)) {
            trackDownloadFailed(type, url, "-1", "no url or md5", SystemClock.elapsedRealtime() - startCost)
            throw BusinessException(null, "no url or md5")
        }

        val filePath = getCacheFilePath(AppContext.getContext(), md5)
        val cacheMd5 = Md5Utils.calculateMD5(filePath.file())
        if (TextUtils.equals(md5, cacheMd5)) {
            trackDownloadSuccess(type, url, SystemClock.elapsedRealtime() - startCost)
            return filePath
        }
        val request = DownloadManager.DownloadRequest2().apply {
            this.filePath = filePath
            this.md5 = md5
            this.uri = url
        }

        try {
            DownloadManager.getInstance().startAndWait(request)
        } catch (e: BusinessException) {
            trackDownloadFailed(type, url, e.errorCode, e.errorMsg, SystemClock.elapsedRealtime() - startCost)
            throw e
        }

        try {
            trackDownloadSuccess(type, url, SystemClock.elapsedRealtime() - startCost)
        } catch (e: BusinessException) {
            trackDownloadFailed(type, url, e.errorCode, e.errorMsg, SystemClock.elapsedRealtime() - startCost)
            throw e
        }

        return filePath
    }

    /**
     * All three trackers report the same ai_big_file monitor event and are told apart by the
     * action field.
     */
    private fun trackDownloadStart(type: String, url: String) {
        val event = MetricReporter.newMonitorEvent("ai_big_file")
        event.put("action", "start")
        event.put(TYPE, type)
        event.put(URL, url)
        event.report()
    }

    private fun trackDownloadSuccess(type: String, url: String, cost: Long) {
        val event = MetricReporter.newMonitorEvent("ai_big_file")
        event.put("action", "success")
        event.put(TYPE, type)
        event.put(URL, url)
        event.put("cost", cost)
        event.report()
    }

    private fun trackDownloadFailed(type: String, url: String, errorCode: String, error: String, cost: Long) {
        val event = MetricReporter.newMonitorEvent("ai_big_file")
        event.put("action", "failure")
        event.put(TYPE, type)
        event.put(URL, url)
        event.put("error_code", errorCode)
        event.put("error", error)
        event.put("cost", cost)
        event.report()
    }

    private const val TAG = "AiCacheUtil"
    private const val TYPE = "type"
    private const val URL = "url"
}
