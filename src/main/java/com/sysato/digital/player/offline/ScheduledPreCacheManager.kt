/*
 * Keeps a local database of scheduled pre-cache entries in step with a server list, and drives a
 * PreCacheManager to download or drop the video segments of each entry. init schedules an hourly
 * WorkManager job and starts a collector for refresh events; the job reconciles once on its first
 * successful run and afterwards only during a configured hour. A reconcile fetches the server
 * list, inserts entries missing locally and deletes local entries the server no longer returns,
 * and each insert or delete also adds or removes that entry's pre-cache tasks. Download progress
 * returns through a listener that parses the task key and stores the new video state under a
 * mutex.
 */
package com.sysato.digital.player.offline

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.sysato.utils.param.MetricParams
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import unnamed.AnalyticsTracker
import unnamed.AppContext
import unnamed.JsonBody
import unnamed.LogUtil
import unnamed.NetworkManager
import unnamed.PreCacheManager
import unnamed.RemoteConfigProxy
import unnamed.ScheduledPreCacheApi
import unnamed.ScheduledPreCacheDao
import unnamed.ServerApiHosts
import unnamed.SessionManager

/**
 * The object keeps only the application context, which init takes from the given context.
 */
@SuppressLint("StaticFieldLeak")
object ScheduledPreCacheManager {
    private const val TAG = "ScheduledPreCacheManager"

    /**
     * Joins videoId, startTime and endTime into pre-cache keys and splits them back in the
     * listener, so both sides must use the same separator.
     */
    private const val UNDER_LINE = "_"

    /**
     * Set on the first init call so that later calls return early.
     */
    private var initialized = false

    private lateinit var appContext: Context

    /**
     * Held only in memory, so after a process restart the worker runs the init branch again on its
     * next run.
     */
    private var initialRefreshDone = false

    /**
     * No replay buffer, so an event emitted before init starts the collector is dropped; the
     * collector reads only the first element of each pair.
     */
    private val refreshEvents = MutableSharedFlow<Pair<String, Long>>()

    /**
     * Serializes the read-modify-write of a stored entry, so concurrent callbacks for two videos
     * of the same entry cannot overwrite each other's state.
     */
    private val stateUpdateMutex = Mutex()

    /**
     * The SupervisorJob stops a failing listener coroutine from cancelling the refresh collector,
     * and the reverse.
     */
    private val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    private val dao: ScheduledPreCacheDao by lazy {
        ScheduledPreCacheDatabase.getDatabase(AppContext.getContext()).scheduledCourseMediaDao()
    }

    /**
     * The listener is registered when this lazy is first read, which happens when an add or remove
     * reaches a video; callbacks from before that point are not observed.
     */
    private val preCacheMediaManager: PreCacheManager by lazy {
        PreCacheManager.getInstance().apply {
            addPreCacheListener(object : PreCacheManager.PreCacheListener {
                override fun onStateChange(
                    contentId: String,
                    extras: String,
                    state: Int,
                    stateName: String
                ) {
                    // The callback returns at once, and the parsing and database work run on the
                    // IO scope.
                    coroutineScope.launch {
                        LogUtil.i(TAG, "PreCacheListener#onStateChange - cid: $contentId, state: $stateName, extras: $extras")
                        try {
                            // Example: key "42_1000_5000" gives videoId 42, startTime 1000 and
                            // endTime 5000. A key with another part count, or parts that are not
                            // numbers, throws and is caught below.
                            val (videoId, startTime, endTime) = contentId.split(UNDER_LINE).apply {
                                if (size != 3) {
                                    throw IllegalArgumentException("contentId: $contentId format not match '{video_id}_{start_time}_{end_time}'")
                                }
                            }
                            // The extras are the JSON built in addScheduledPreCache; optString and
                            // optLong do not throw on missing keys, but malformed JSON does.
                            val json = JSONObject(extras)
                            val bizType = json.optString("bizType")
                            val bizId = json.optLong("bizId")
                            stateUpdateMutex.withLock {
                            // If no row or no matching video is found, the state change is
                            // ignored.
                            dao.query(bizType, bizId)?.let { scheduledPreCache ->
                                scheduledPreCache.findVideo(videoId.toLong(), startTime.toLong(), endTime.toLong())?.let { video ->
                                    video.downloadState = state
                                    try {
                                        // Finish time and the finish metric are set only when the
                                        // entry reports success, while the update below stores the
                                        // new video state in either case.
                                        scheduledPreCache.downloadSuccess.also { success ->
                                            LogUtil.i(TAG, "PreCacheListener#onStateChange - bizType: $bizType, bizId: $bizId, success: $success")
                                            if (success) {
                                                scheduledPreCache.finishTimeMs = System.currentTimeMillis()
                                                AnalyticsTracker.metric(
                                                    "scheduled_pre_cache_finish",
                                                    MetricParams()
                                                        .putDataProperty("bizType", scheduledPreCache.bizType)
                                                        .putDataProperty("bizId", scheduledPreCache.bizId.toString())
                                                        .putDataProperty("expectStartTime", scheduledPreCache.expectStartTime.toString())
                                                        .putDataProperty("cs", "${scheduledPreCache.insertTimeMs ?: 0}")
                                                        .putDataProperty("ce", "${scheduledPreCache.finishTimeMs ?: 0}")
                                                )
                                            }
                                            // This write persists the whole entry, including the
                                            // state of this video and any finish time.
                                            dao.update(scheduledPreCache)
                                        }
                                    } catch (e: SQLiteException) {
                                        LogUtil.w(TAG, e, "PreCacheListener#onStateChange - bizType: $bizType, bizId: $bizId, error")
                                    }
                                }
                            }
                            }
                        } catch (t: Throwable) {
                            // A parse or database failure ends only this callback, and the state
                            // is not retried.
                            LogUtil.i(TAG, "PreCacheListener#onStateChange - cid: $contentId, process error: $t")
                        }
                    }

                }

                // Prepare errors are only logged and the stored download state stays unchanged.
                override fun onPrepareError(
                    contentId: String,
                    extras: String,
                    messageId: String?
                ) {
                    LogUtil.i(TAG, "PreCacheListener#onPrepareError - cid: $contentId, error: $messageId, extras: $extras")
                }
            })
        }
    }

    /**
     * Registers the host before the API service is created.
     */
    private val serverApi: ScheduledPreCacheApi by lazy {
        ServerApiHosts.addServerApiHost()
        NetworkManager.createApiService(ScheduledPreCacheApi::class.java)
    }

    /**
     * The worker runs only on an unmetered network and when storage is not low.
     */
    private val constraints: Constraints by lazy {
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.UNMETERED)
            .setRequiresStorageNotLow(true)
            .build()
    }

    /**
     * With a one-hour period, roughly one run falls inside the configured hour each day, which is
     * the window the interval branch needs.
     */
    private val periodicWorkRequest: PeriodicWorkRequest by lazy {
        PeriodicWorkRequest.Builder(RefreshWorker::class.java, 1, TimeUnit.HOURS)
            .setConstraints(constraints)
            .build()
    }

    /**
     * Created by WorkManager and works on the object's shared state.
     */
    class RefreshWorker(appContext: Context, workerParams: WorkerParameters) :
        CoroutineWorker(appContext, workerParams) {

        companion object {
        }

        /**
         * Always returns success, so WorkManager never retries a failed reconcile; until the first
         * success, every run takes the init branch whatever the hour.
         */
        override suspend fun doWork(): Result {
            LogUtil.i(TAG, "RefreshWorker#doWork - initialRefreshDone: $initialRefreshDone")
            if (initialRefreshDone) {
                // 每天3点最新一次预缓存，若此时网络恰巧连接不可用时将没有自动缓存机会
                // 检查当前时间
                val hour = RemoteConfigProxy.getInt("player__scheduled_pre_cache_hour", 3)
                LogUtil.i(TAG, "RefreshWorker-interval - allowed hour: $hour")
                // Example: with the default 3, a reconcile happens only for runs that start
                // between 03:00 and 03:59 local time.
                if (LocalTime.now().hour == hour) {
                    removeOutdatedScheduledPreCache("RefreshWorker-interval")
                    refreshInternal("RefreshWorker-interval")
                }
            } else {
                removeOutdatedScheduledPreCache("RefreshWorker-init")
                if (refreshInternal("RefreshWorker-init")) {
                    initialRefreshDone = true
                }
            }
            return Result.success()
        }
    }

    /**
     * Returns true only when the server answered OK and the reconcile loop finished. SQLite errors
     * on single entries are logged inside add and remove and do not make the result false.
     */
    private suspend fun refreshInternal(from: String): Boolean {
        var success = false
        try {
            delay(1000)
            val session = SessionManager.session
            // A user who is not logged in throws here, which gives false and leaves local data
            // untouched.
            if (session.accountId.isEmpty()) {
                throw Exception("SessionManager: user not login")
            }
            val reqMap: Map<String, Any> = emptyMap()
            val httpResponse = serverApi.getScheduledPreCache(JsonBody.create(reqMap))
            if (httpResponse?.isStatusOK() == true) {
                // Null content counts as an empty list, which deletes every local entry. Server
                // items whose valid is false are dropped, so local rows that match only those
                // items are deleted.
                val serverScheduledPreCacheList: List<ScheduledPreCache> = httpResponse.content?.let { content ->
                    LogUtil.i(TAG, "refreshInternal - from: $from, content: $content")
                    content.filter { it.valid }
                } ?: emptyList()
                // Entries are matched by bizType and bizId. Example: local {A1, B2} and server
                // {A1, C3}: A1 is kept as is, without an update from the server, C3 is inserted
                // and B2 is deleted.
                val localScheduledPreCacheList = dao.queryAll().toMutableList()
                // 新增数据
                serverScheduledPreCacheList.forEach { media ->
                    if (!localScheduledPreCacheList.removeIf { it.bizType == media.bizType && it.bizId == media.bizId }) {
                        addScheduledPreCache(media)
                    }
                }
                // 数据库数据比服务器多，删除多余数据
                localScheduledPreCacheList.forEach { scheduledPreCache ->
                    removeScheduledPreCache(scheduledPreCache)
                }
                success = true
            } else {
                // A null or non-OK response is logged through the catch below and leaves the
                // database unchanged.
                throw Exception("HttpResponse error: ${httpResponse?.errorCode}")
            }
        } catch (e: Exception) {
            LogUtil.w(TAG, "refreshInternal - error: $e")
        }
        return success.also {
            LogUtil.i(TAG, "refreshInternal - from: $from, return: $it")
        }
    }

    /**
     * Must match the three-part split in the listener; videoId 42, startTime 1000 and endTime 5000
     * give "42_1000_5000".
     */
    private fun generateKey(video: Video): String {
        return "${video.videoId}$UNDER_LINE${video.startTime}$UNDER_LINE${video.endTime}"
    }

    /**
     * Only the first call has any effect. The REPLACE policy swaps any periodic work already
     * enqueued under the same name for this request.
     */
    fun init(context: Context) {
        LogUtil.i(TAG, "init - hasInit: $initialized")
        if (initialized) {
            return
        }
        initialized = true

        appContext = context.applicationContext
        WorkManager.getInstance(appContext)
            .enqueueUniquePeriodicWork(
                "scheduled_pre_cache_periodic",
                ExistingPeriodicWorkPolicy.REPLACE,
                periodicWorkRequest
            )
        // collectLatest cancels the handling of an older event when a newer event arrives.
        coroutineScope.launch {
            refreshEvents.collectLatest { pair: Pair<String, Long> ->
                refreshInternal(pair.first)
            }
        }
    }

    /**
     * Entries whose valid is false are ignored. insertTimeMs is set before the insert so the
     * stored row carries it; if the insert throws SQLiteException, no tasks are queued and no
     * metric is sent.
     */
    suspend fun addScheduledPreCache(media: ScheduledPreCache) {
        LogUtil.i(TAG, "addScheduledPreCache - $media, valid: ${media.valid}")
        if (!media.valid) {
            return
        }
        try {
            media.insertTimeMs = System.currentTimeMillis()
            dao.insert(media)
            media.videos?.forEach { video ->
                preCacheMediaManager.let {
                    // The listener uses bizType and bizId from these extras to find this row
                    // again.
                    val extras = JSONObject()
                        .put("bizType", media.bizType)
                        .put("bizId", media.bizId)
                        .put("expectStartTime", media.expectStartTime)
                        .put("videoId", video.videoId)
                        .put("playUrl", video.playUrl)
                        .toString()
                    it.addPreCache(
                        video.playUrl,
                        generateKey(video),
                        extras,
                        video.startTime,
                        video.endTime
                    )
                }
            }
            AnalyticsTracker.metric(
                "scheduled_pre_cache_insert",
                MetricParams()
                    .putDataProperty("bizType", media.bizType)
                    .putDataProperty("bizId", media.bizId.toString())
                    .putDataProperty("expectStartTime", media.expectStartTime.toString())
                    .putDataProperty("cs", "${media.insertTimeMs ?: 0}")
            )
        } catch (t: SQLiteException) {
            LogUtil.w(TAG, t, "addScheduledPreCache - error")
        }
    }

    /**
     * The row is deleted before its tasks are removed, so a SQLiteException from the delete leaves
     * those tasks queued. A row whose valid is false is neither deleted nor unqueued.
     */
    suspend fun removeScheduledPreCache(media: ScheduledPreCache) {
        LogUtil.i(TAG, "removeScheduledPreCache - $media, valid: ${media.valid}")
        if (!media.valid) {
            return
        }
        try {
            dao.delete(media)
            media.videos?.forEach { video ->
                preCacheMediaManager.removePreCache(generateKey(video))
            }
            AnalyticsTracker.metric(
                "scheduled_pre_cache_remove",
                MetricParams()
                    .putDataProperty("bizType", media.bizType)
                    .putDataProperty("bizId", media.bizId.toString())
                    .putDataProperty("expectStartTime", media.expectStartTime.toString())
                    .putDataProperty("cs", "${media.insertTimeMs ?: 0}")
                    .putDataProperty("ce", "${media.finishTimeMs ?: 0}")
            )
        } catch (t: SQLiteException) {
            LogUtil.w(TAG, t, "removeScheduledPreCache - error")
        }
    }

    suspend fun removeAllScheduledPreCache() {
        LogUtil.i(TAG, "removeAllScheduledPreCache")
        // Each row goes through removeScheduledPreCache, so its pre-cache tasks are dropped along
        // with it.
        dao.queryAll().forEach { removeScheduledPreCache(it) }
    }

    suspend fun removeOutdatedScheduledPreCache(from: String) {
        // Local midnight of today in epoch milliseconds; an entry expected yesterday at 20:00 is
        // removed, while one at today's 00:00 is kept.
        val startOfDay = LocalDate.now().atStartOfDay().atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
        LogUtil.i(TAG, "removeOutdatedScheduledPreCache - from: $from, startOfDay: $startOfDay")
        dao.queryAll().filter { scheduledPreCache ->
            scheduledPreCache.expectStartTime < startOfDay // 无论视频状态如何（包括failed）都会删除
        }.forEach { scheduledPreCache ->
            removeScheduledPreCache(scheduledPreCache)
        }
    }

    suspend fun queryAllScheduledPreCache(): List<ScheduledPreCache> {
        return dao.queryAll()
    }

    /**
     * Emits on the scope so the caller never suspends; before init there is no collector and the
     * request is lost.
     */
    fun refresh(from: String) {
        LogUtil.i(TAG, "refresh - from: $from")
        coroutineScope.launch {
            refreshEvents.emit(Pair(from, System.currentTimeMillis()))
        }
    }
}
