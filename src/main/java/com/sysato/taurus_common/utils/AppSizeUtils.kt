/*
 * Measures how much storage the app uses, reports the large entries, and clears the cache
 * directories. The init method runs at most once per 24 hours, with the interval kept in MMKV. It
 * fills one map with per-volume storage stats and with per-directory du sizes, then passes that
 * map to reportToServer. reportToServer keeps only GB entries and MB entries above 10, and sends
 * them under the cacheLogKey key. The du results come from duCmd, which runs a shell command and
 * returns its output, or an empty string if the command fails.
 */
package com.sysato.taurus_common.utils

import android.annotation.SuppressLint
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.util.UUID
import unnamed.AppContext
import unnamed.ErrorLog
import unnamed.getSafe

class AppSizeUtils {

    companion object {
        /**
         * The external cache is cleared only while external storage is mounted. Each cache
         * directory is itself deleted, not just emptied, and deleteDir's result is ignored.
         */
        fun cleanCache() {
            CoroutinesUtils.runOnSubThread {
                try {
                    deleteDir(AppContext.getContext().cacheDir)
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        deleteDir(AppContext.getContext().externalCacheDir)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @Suppress("ConstPropertyName")
        private const val cacheLogKey = "USER_APP_CACHE_LOG"

        /**
         * 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day.
         */
        internal const val trackIntervalMs = 24 * 60 * 60 * 1000L
        /**
         * MMKV key that holds the time, in milliseconds, of the last successful report.
         */
        internal const val lastTrackTimeKey = "APP_CACHE_TRACK_LAST_TIME"

        fun getCacheSize(): String {
            val result = duCmd("du -sh /data/data/com.sysato.taurus/cache/")
            // du -sh prints the size, a tab, then the path, so the first field is the size, for
            // example "12M".
            return if (result.isEmpty()) "0M" else result.split("\t").getSafe(0)
        }

        fun init(context: Context?) {
            if (context == null) return
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            CoroutinesUtils.runOnSubThread {
                val lastTrackTime = MMKV.defaultMMKV().decodeLong(lastTrackTimeKey, 0L)
                // The default of 0 means the first call always goes ahead.
                if (System.currentTimeMillis() - lastTrackTime < trackIntervalMs) return@runOnSubThread
                val map: HashMap<String, String> = HashMap()
                try {
                    getAppSizeO(context, map)
                    getAppDirSize(map)
                    reportToServer(map)
                    // The timestamp is saved only after reportToServer returns. If anything throws
                    // first, for example a float parse error, the next init call tries again.
                    MMKV.defaultMMKV().encode(lastTrackTimeKey, System.currentTimeMillis())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun duCmd(cmd: String): String {
            var bufReader: BufferedReader? = null
            var `is`: InputStream? = null
            var process: Process? = null
            try {
                process = Runtime.getRuntime().exec(cmd)
                // The method waits for the process to finish before reading stdout. Output lines
                // are joined with no separator.
                process.waitFor()
                `is` = process.inputStream
                bufReader = BufferedReader(InputStreamReader(`is`))
                val result = StringBuilder()
                var line: String? =
                    null
                while (bufReader.readLine().also { line = it } != null) {
                    result.append(line)
                }
                return result.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    bufReader?.close()
                    `is`?.close()
                    process?.errorStream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                process?.destroy()
            }
            return ""
        }

        //获取app目录大小
        internal fun getAppDirSize(map: HashMap<String, String>) {
            try {
                AppContext.getContext().dataDir?.listFiles()?.run {
                    for (file in this) {
                        val result = duCmd("du -sh /data/data/com.sysato.taurus/${file.name}/")
                        // Keys are "data_" plus the child's name. A null listFiles result skips
                        // the whole loop.
                        map["data_${file.name}"] = result.split("\t").getSafe(0)
                    }
                }
                // The parent of externalCacheDir is the app's directory on external storage, and
                // its children get "sdcard_" keys.
                AppContext.getContext().externalCacheDir?.parentFile?.listFiles()?.run {
                    for (file in this) {
                        val result =
                            duCmd("du -sh /sdcard/Android/data/com.sysato.taurus/${file.name}/")
                        map["sdcard_${file.name}"] = result.split("\t").getSafe(0)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Recursion deletes children before their parent, because File.delete fails on a non-empty
         * directory. The method stops at the first failure and returns false. A null dir returns
         * false, and a plain file is deleted directly.
         */
        internal fun deleteDir(dir: File?): Boolean {
            if (dir != null && dir.isDirectory) {
                dir.listFiles()?.run {
                    for (file in this) {
                        val success = deleteDir(file)
                        if (!success) {
                            return false
                        }
                    }
                }
            }
            return dir?.delete() == true
        }

        // 小于8.0用不了~~~
        @SuppressLint("NewApi")
        internal fun getAppSizeO(context: Context, map: HashMap<String, String>) {
            try {
                val storageStatsManager =
                    context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                val storageManager = context.getSystemService("storage") as StorageManager
                val storageVolume = storageManager.storageVolumes
                for (volume in storageVolume) {
                    val uuid = volume.uuid
                    // A null volume UUID stands for the primary volume, which maps to
                    // UUID_DEFAULT.
                    val uuidToUse = if (uuid == null) {
                        StorageManager.UUID_DEFAULT
                    } else {
                        UUID.fromString(uuid)
                    }
                    // 通过包名获取到应用的大小
                    val uid = getUid(context, context.packageName)
                    // queryStatsForUid needs API 26, which init checks. If the package is not
                    // found, getUid returns -1.
                    val pkgStats = storageStatsManager.queryStatsForUid(uuidToUse, uid)
                    // Every volume writes the same three keys, so the map keeps the values of the
                    // last volume in the list.
                    map["app_size"] = size(pkgStats.appBytes)
                    map["cache_size"] = size(pkgStats.cacheBytes)
                    map["data_size"] = size(pkgStats.dataBytes)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        internal fun reportToServer(map: HashMap<String, String>) {
            val report = HashMap<String, String>()
            map.forEach { key, value ->
                if (value.contains("G")) {
                    report[key] = value
                } else if (value.contains("M")) {
                    // "12.5MB" becomes 12.5 and is reported, while "3.4M" becomes 3.4 and is
                    // skipped. Commas are swapped for dots because DecimalFormat may use a locale
                    // comma. KB and B values are never reported.
                    val size = value.replace("MB", "").replace("M", "").replace(",", ".").toFloat()
                    if (size > 10F) {// 超过10M，记录到服务器
                        report[key] = value
                    }
                }
            }
            ErrorLog.monitor(cacheLogKey, report)
        }

        fun getUid(context: Context, pakName: String?): Int {
            var uid = -1
            try {
                val pm: PackageManager = context.packageManager
                // A null pakName throws NullPointerException, which is not caught. Only
                // NameNotFoundException is caught here.
                val ai = pm.getApplicationInfo(pakName!!, PackageManager.GET_META_DATA)
                uid = ai.uid
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return uid
        }

        fun size(size: Long): String {
            var hrSize = ""
            val dec = DecimalFormat("#.##")
            // 依次按GB、MB、KB、B选择单位
            if (size / 1073741824 > 0) {
                hrSize = dec.format(size / 1073741824f) + "GB"
            } else if (size / 1048576 > 0) {
                hrSize = dec.format(size / 1048576f) + "MB"
            } else {
                val k = size / 1024
                hrSize = if (k > 0) "${k}KB" else "${size}B"
            }
            return hrSize
        }
    }
}
