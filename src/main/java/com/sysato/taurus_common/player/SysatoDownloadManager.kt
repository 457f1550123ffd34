/*
 * Builds one process-wide ExoPlayer download setup of a disk SimpleCache, a database provider, an
 * HTTP source factory and a DownloadManager wired to all three. Every member is lazy, so the first
 * read of downloadManager also creates the database, the cache and the HTTP factory. newInstance
 * hands out the single instance built from the application context. getDownloads copies the stored
 * download index into a map keyed by request id.
 */
package com.sysato.taurus_common.player

import android.content.Context
import android.os.Environment
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.Executor
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.offline.DownloadCursor
import com.google.android.exoplayer2.util.Util as PlayerUtil
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor as LruCacheEvictor
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider

/**
 * 视频下载
 */
class SysatoDownloadManager private constructor(context: Context) {

    /**
     * Uses internal app storage when getExternalFilesDir returns null, such as when external
     * storage is not mounted.
     */
    private val downloadDir =
        context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir

    val databaseProvider: DatabaseProvider by lazy {
        StandaloneDatabaseProvider(context)
    }

    val downloadCache: Cache by lazy {
        SimpleCache(
            downloadDir,
            LruCacheEvictor(1.toLong()),
            databaseProvider
        )
    }
    // 使用应用程序用户代理标识您的应用程序。
    val httpDataSourceFactory: HttpDataSource.Factory by lazy {
        val userAgent = PlayerUtil.getUserAgent(context, "SysatoDownloader")
        DefaultHttpDataSource.Factory().apply { setUserAgent(userAgent) }
    }

    val downloadManager: DownloadManager by lazy {
        // This executor runs each command inline on the thread that submits it, not on a separate
        // worker.
        val mainThreadExecutor = Executor { command -> command.run() }
        DownloadManager(
            context,
            databaseProvider,
            downloadCache,
            httpDataSourceFactory,
            mainThreadExecutor
        ).apply {
            // Caps concurrent downloads at 3, and further requests wait in the queue.
            maxParallelDownloads = MAX_PARALLEL_DOWNLOADS
        }
    }

    fun getDownloads(): HashMap<String, Download> {
        val tmp = HashMap<String, Download>()

        val downloads: DownloadCursor
        try {
            // The cursor is read inside use, so it is closed even if iteration throws.
            downloads = downloadManager.getDownloadIndex().getDownloads()
            downloads.use {
                while (it.moveToNext()) {
                    val download = it.download
                    // Keyed by request id, so a later row with the same id replaces an earlier
                    // one.
                    tmp[download.request.id] = download
                }
            }
        } catch (e: IOException) {
            // 读取失败时返回已读取的部分
        }

        return tmp
    }

    companion object {
        const val MAX_PARALLEL_DOWNLOADS = 3 // 最大并行下载数
        private var INSTANCE: SysatoDownloadManager? = null

        /**
         * Synchronized on the companion, so two threads cannot both build an instance.
         */
        @Synchronized
        fun newInstance(context: Context): SysatoDownloadManager {
            // Only the first call builds the instance, and later contexts are ignored. The
            // application context is stored, so the singleton does not keep an Activity alive.
            return INSTANCE ?: kotlin.run {
                var instance = SysatoDownloadManager(context.applicationContext)
                INSTANCE = instance
                instance
            }
        }
    }


}
