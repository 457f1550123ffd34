/*
 * Preloads everything a course needs on disk before training, and writes the results back onto the
 * CourseInfo and its subsection movements as local paths, parsed strings and configs. A suspend
 * entry point waits on one shared IO job per course key. That job downloads per-subsection AI
 * data, then the other course files, reads the keyframe config and, for boxing courses, fetches
 * one more AI file. Single downloads check an md5-keyed disk cache, re-verifying the md5, before
 * going to DownloadManager, and report timing and outcome through MetricTrackBuilder. preLoadJobs
 * is the shared state, guarded by this object's monitor.
 */
package com.sysato.virgo.training.starter

import android.os.SystemClock
import android.text.TextUtils
import com.sysato.downloader.DownloadManager
import com.sysato.extension.apiService
import com.sysato.extension.callOrThrow
import com.sysato.extension.file
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseInfo.DlData
import com.sysato.virgo.entity.LampEffect
import com.sysato.virgo.entity.OriginalAIModel
import com.sysato.virgo.training.keyframe.model.KeyFrameConfig
import com.sysato.virgo.utils.AiCacheUtil
import com.sysato.virgo.utils.BusinessException
import com.sysato.virgo.utils.CourseConfigException
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppContext
import unnamed.AppLog
import unnamed.CourseInfoHelper
import unnamed.JsonRequestBody
import unnamed.JsonSerializer
import unnamed.LogUtil
import unnamed.FileUtils
import unnamed.Md5Utils
import unnamed.MediaItem
import unnamed.MetricTrackBuilder
import unnamed.startAndWait

object CoursePreLoader {

    private const val TAG = "CoursePreLoader"

    /**
     * In-flight jobs keyed by course, so callers asking for the same course share one job. Each
     * entry is removed when its job ends, so a later call launches a fresh job whose downloads
     * then mostly hit the disk cache.
     */
    private val preLoadJobs = linkedMapOf<String, Job>()

    /**
     * 预加载课程资源文件
     */
    suspend fun preLoadCourseFiles(courseInfo: CourseInfo) {
        LogUtil.d(TAG, "[preLoadCourseFiles] name: %s", courseInfo.contentInfo?.name)
        // Turns the job's completion into this call's result. Cancelling the caller makes cont
        // inactive, so the callback does nothing and the shared job keeps running for other
        // waiters.
        suspendCancellableCoroutine<Unit> { cont ->
            val job = getPreLoadCourseFilesJob(courseInfo)
            // cause is null on normal completion; otherwise it is the failure or cancellation
            // exception, rethrown here to the caller.
            job.invokeOnCompletion { cause ->
                if (cont.isActive) {
                    if (cause == null) {
                        cont.resume(Unit)
                    } else {
                        cont.resumeWithException(cause)
                    }
                }
            }
        }
    }

    /**
     * 使用 synchronized 确保线程安全
     * 避免一个课程的文件被多次加载
     */
    @Synchronized
    private fun getPreLoadCourseFilesJob(
        courseInfo: CourseInfo
    ): Job {
        // Both ids go into the key, so two loads of the same id with a different contentId run as
        // separate jobs.
        val key = courseInfo.id + courseInfo.contentId
        // getOrPut runs under the object lock, so a concurrent caller with the same key receives
        // the existing job instead of launching a second one.
        return preLoadJobs.getOrPut(key, {
            // Registered under the CoroutineExceptionHandler key, so an uncaught failure of this
            // root launch is only logged here, while waiters still receive it as the completion
            // cause.
            val exceptionHandler = PreLoadExceptionHandler(
                CoroutineExceptionHandler
            )
            // A standalone scope with no parent, so the job's lifetime is not tied to any caller's
            // coroutine.
            CoroutineScope(Dispatchers.IO)
                .launch(exceptionHandler) {
                // The steps run in order and any exception skips the remaining ones. Keyframe
                // handling comes after the file downloads.
                try {
                    downloadSubSectionFiles(courseInfo)
                    downloadOtherCourseFiles(courseInfo)
                    handleKeyFrameValue(courseInfo)
                    if (courseInfo.isBoxingCourse()) {
                        // 拳击课程 AI 文件下载
                        downloadBoxingAIFile(courseInfo)
                    }
                } finally {
                    // Same monitor as the @Synchronized getter. If the job finishes at once, this
                    // block waits until getOrPut has stored the job, so the removal cannot run
                    // before the insertion.
                    synchronized(CoursePreLoader) {
                        preLoadJobs.remove(key)
                    }
                }
            }
        })
    }

    /**
     * 输出各课程视频的预加载参数
     */
    fun preLoadVideo(courseInfos: List<CourseInfo>, duration: Long) {
        // Builds a MediaItem for each course with a video and logs its parameters; courses whose
        // video is null are skipped, and a null uri throws.
        courseInfos.forEach {
            if (it.video != null) {
                val media = MediaItem(it.video.uri!!)
                    .resourceDuration(it.video.duration)
                    .playDuration(duration)
                    .startPosition(it.videoStartOffset)

                AppLog.i(TAG,
                    "preLoadVideo - medias.add $media" +
                            " start: ${it.videoStartOffset} duration: ${it.video.duration} playDuration: $duration"
                )
            }
        }
    }

    /**
     * 读取关键帧的配置信息
     * 赋值给 courseInfo 中的 keyFrameConfig
     * 并准备好 KF 算法预加载
     */
    internal suspend fun handleKeyFrameValue(courseInfo: CourseInfo) {
        LogUtil.d(TAG, "[handleKeyFrameValue] name: %s", courseInfo.name)
        val keyFrameConfigFile = courseInfo.keyFrameConfigResFile
        if (keyFrameConfigFile != null) {
            try {
                // A null from file() hits !! and throws; that error and any read failure are both
                // turned into CourseConfigException, so a missing or unreadable config fails the
                // whole preload.
                val config = keyFrameConfigFile.filePath.file()?.let { FileUtils.readString(it) }!!
                courseInfo.keyFrameConfig = KeyFrameConfig(config, courseInfo.videoStartOffset)
            } catch (e: Exception) {
                throw CourseConfigException("关键帧配置错误")
            }
            // These run after keyFrameConfig is assigned and outside the try, so their exceptions
            // propagate unchanged.
            courseInfo.parseKeyFrames()
            courseInfo.keyFrameConfig.prepareSuspend()
        }
    }

    /**
     * 下载各小节的 AI 数据文件
     */
    internal suspend fun downloadSubSectionFiles(courseInfo: CourseInfo) {
        LogUtil.d(TAG, "[downloadSubSectionFiles] name: %s", courseInfo.contentInfo?.name)
        // 下载所有 part 的 feedback map, dl data list 等数据文件到本地
        for (subSection in courseInfo.subSections) {
            // feedbackInfo wins when present and the dl data list then comes from the downloaded
            // feedback file. When CourseInfoHelper returns null, continue also skips the
            // learn-mode download for that subsection.
            if (subSection?.subSectionMovement?.feedbackInfo != null) {
                downloadFeedBackInfo(subSection)
            } else {
                val dataList = CourseInfoHelper.getDlDataList(subSection) ?: continue
                if (dataList.isNotEmpty()) {
                    // Results are stored only for a non-empty list; an empty list leaves
                    // dlDataList untouched.
                    subSection.subSectionMovement.dlDataList = downloadDlData(dataList)
                }
            }

            if (subSection?.subSectionMovement?.learnModeInfo != null) {
                // 学习模式配置
                downloadLearnCfg(subSection)
            }
        }
    }

    /**
     * 下载课程附属资源文件
     */
    internal suspend fun downloadOtherCourseFiles(courseInfo: CourseInfo) {
        LogUtil.d(TAG, "[downloadOtherCourseFiles] name: %s", courseInfo.contentInfo?.name)

        // Returns without work when course or its file list is null.
        val courseFiles = courseInfo.course?.courseFiles ?: return
        for (fileInfo in courseFiles) {
            // Files with no md5 are fetched through the overload without an md5; the others pass
            // their md5 along.
            if (TextUtils.isEmpty(fileInfo.md5)) {
                AiCacheUtil.downloadFile(fileInfo.url, "courseFile")
            } else {
                AiCacheUtil.downloadFile(fileInfo.url, fileInfo.md5, "courseFile")
            }
        }
    }


    /**
     * 下载灯效文件
     */
    private suspend fun downloadLightEffectFiles(courseInfo: CourseInfo) {
        LogUtil.d(TAG, "[downloadLightEffectFiles] name: %s", courseInfo.name)
        // A course whose flag is already true returns before any lamp effect download.
        if (courseInfo.course?.hasLampEffect == true) {
            LogUtil.d(TAG, "[downloadLightEffectFiles] hasLampEffect")
            return
        }
        val effectUrls = courseInfo.lampEffect?.fileUrl ?: return
        for (url in effectUrls) {
            val file = LampEffect.getFile(url)
            // An existing file is kept as is, with no md5 or size check; only missing files are
            // downloaded.
            if (file.exists()) {
                LogUtil.d(TAG, "light effect file exists: ${file.absolutePath}")
            } else {
                val downloadRequest = DownloadManager.DownloadRequest2()
                downloadRequest.setUri(url)
                downloadRequest.setFilePath(file.absolutePath)
                DownloadManager.getInstance().startAndWait(downloadRequest)
            }
        }
    }

    /**
     * 下载 feedback 配置文件，解析出 originAiConfigStr(OriginalAIModel)、dlDataList 以及 mErrorFeedbackMap
     */
    private suspend fun downloadFeedBackInfo(subSection: CourseInfo.SubSection) {
        LogUtil.d(TAG, "[downloadFeedBackInfo] name: %s", subSection.name)
        val dlData = subSection.subSectionMovement.feedbackInfo
        val metricTrackBuilder = MetricTrackBuilder<DlData>(dlData)
        val startTime = SystemClock.elapsedRealtime()
        // Returns null when url or md5 is blank, and throws BusinessException when the download
        // fails; a throw skips the cost tracking below.
        dlData.filePath = downloadNewAIModel(dlData, metricTrackBuilder)
        dlData.name = subSection.subSectionMovement.name
        // With no path the subsection keeps no config string, dl data or feedback map, but the
        // cost is still reported.
        if (TextUtils.isEmpty(dlData.filePath)) {
            val realtime = SystemClock.elapsedRealtime() - startTime
            metricTrackBuilder.track("cost", realtime.toString())
            metricTrackBuilder.uploadTrackInfo("ai_big_file")
            return
        }
        val originModelStr = FileUtils.readString(File(dlData.filePath))
        subSection.subSectionMovement?.originAiConfigStr = originModelStr
        if (subSection.subSectionMovement?.originAiConfigStr == null) {
            val realtime = SystemClock.elapsedRealtime() - startTime
            metricTrackBuilder.track("cost", realtime.toString())
            metricTrackBuilder.uploadTrackInfo("ai_big_file")
            return
        }
        // A null model still reaches transferFeedBack, with a null feedbackMap, and leaves
        // dlDataList unchanged.
        val originModel =
            JsonSerializer.fromJson<OriginalAIModel>(
                originModelStr,
                OriginalAIModel::class.java
            )

        val dataList = originModel?.mlCounter?.dlData
        if (!dataList.isNullOrEmpty()) {
            subSection.subSectionMovement?.dlDataList = downloadDlData(dataList)
        }
        subSection.subSectionMovement?.mErrorFeedbackMap =
            CourseInfoHelper.transferFeedBack(originModel?.feedbackMap)
        val realtime = SystemClock.elapsedRealtime() - startTime
        metricTrackBuilder.track("cost", realtime.toString())
        metricTrackBuilder.uploadTrackInfo("ai_big_file")
    }

    /**
     * 从网络上获取课程的额外配置信息
     */
    private suspend fun fetchCourseConfigSettings(courseInfo: CourseInfo) {
        // Runs the request only for boxing courses or courses with keyframe AI enabled.
        if (courseInfo.isBoxingCourse() || courseInfo.isKeyFrameAiEnable()) {
            LogUtil.d(TAG, "[fetchCourseConfigSettings] name: %s", courseInfo.name)
            val data = mapOf("contentId" to courseInfo.contentId)
            try {
                courseInfo.mCourseConfigEntity = apiService()
                    .getCourseConfig(JsonRequestBody.create(data))
                    .callOrThrow()
            } catch (e: BusinessException) {
                // 拳击课程获取配置失败则中断加载流程
                if (courseInfo.isBoxingCourse()) {
                    throw e
                }
            }
        }
    }

    /**
     * 下载拳击课程 AI 文件
     */
    internal suspend fun downloadBoxingAIFile(courseInfo: CourseInfo) {
        LogUtil.d(TAG, "[downloadBoxingAIFile] name: %s", courseInfo.name)
        val fileUrl = courseInfo.course?.combatFileUrl
        // A null or empty URL leaves combatFileUrlLocalPath unset.
        if (TextUtils.isEmpty(fileUrl)) return
        val path = AiCacheUtil.downloadFile(fileUrl!!, "BoxingAIFile")
        courseInfo.course?.combatFileUrlLocalPath = path
        LogUtil.i(TAG, "[downloadBoxingAIFile] path: %s", path)
    }

    /**
     * 批量下载 DlData 文件
     */
    @JvmStatic
    suspend fun downloadDlData(dlDataList: List<DlData>): List<DlData> {
        LogUtil.d(TAG, "[downloadDlData] dlDataList: %s", JsonSerializer.toJson(dlDataList))
        val metricTrackBuilder = MetricTrackBuilder<List<DlData>>(dlDataList)
        val startTime = SystemClock.elapsedRealtime()
        // Marked success up front; a single download switches the result to fail before
        // rethrowing, and that throw also skips the cost upload below.
        metricTrackBuilder.setResult("success")
        for (data in dlDataList) {
            // Paths are written onto the passed objects and the same list is returned. An invalid
            // entry gets a null path without stopping the loop.
            data.filePath = downloadDlData(data, metricTrackBuilder)
        }
        val realtime = SystemClock.elapsedRealtime() - startTime
        metricTrackBuilder.track("cost", realtime.toString())
        metricTrackBuilder.uploadTrackInfo("ai_big_file")
        return dlDataList
    }

    /**
     * 下载单个 DlData 文件，优先使用本地缓存
     */
    @JvmStatic
    suspend fun downloadDlData(
        dlData: DlData,
        tracker: MetricTrackBuilder<List<DlData>>
    ): String? {
        LogUtil.d(TAG, "[downloadDlData] data: %s", JsonSerializer.toJson(dlData))
        var filePath: String? = null
        // true means url or md5 is blank; the entry is recorded and null is returned without any
        // download.
        if (checkDlData(dlData)) {
            LogUtil.e(TAG, "[downloadDlData] invalid data")
            tracker.trackProgress("${dlData.name} url or md5 is null")
            return filePath
        }
        // A cache hit needs the stored file's recomputed md5 to equal dlData.md5. A stale or
        // partial file fails this and is downloaded again to the same md5-based path.
        filePath = getCachedFile(dlData)
        if (filePath != null) {
            tracker.trackProgress("disk_cache: ${dlData.name}")
            return filePath
        }

        // The target path comes from the md5, which is what lets getCachedFile find the file on
        // later calls. The method returns this path, not the one in rt.
        filePath =
            AiCacheUtil.getCacheFilePath(AppContext.getContext(), dlData.md5)
        val downloadRequest = DownloadManager.DownloadRequest2()
        downloadRequest.setFilePath(filePath)
        downloadRequest.setMd5(dlData.md5)
        downloadRequest.setUri(dlData.url)
        try {
            val rt = DownloadManager.getInstance().startAndWait(downloadRequest)
            LogUtil.d(TAG, "[downloadDlData] success: ${rt?.filePath}")
            tracker.trackProgress("network_cache: ${dlData.name}")
            return filePath
        } catch (e: BusinessException) {
            AppLog.e(TAG, "[downloadDlData] failed: ${e.errorMsg}")
            tracker.setResult("fail")
            tracker.trackProgress("Download onFail: ${dlData.name}")
            tracker.trackException(Exception(e.errorMsg))
            throw e
        }
    }

    /**
     * Same cache-then-download flow as downloadDlData, but with a tracker typed for one DlData, as
     * used by the feedback and learn-mode downloads.
     */
    @JvmStatic
    suspend fun downloadNewAIModel(
        dlData: DlData,
        tracker: MetricTrackBuilder<DlData>
    ): String? {
        LogUtil.d(TAG, "[downloadNewAIModel] dlData: %s", JsonSerializer.toJson(dlData))
        if (checkDlData(dlData)) {
            tracker.trackProgress("${dlData.name} url or md5 is null")
            return null
        }
        var file = getCachedFile(dlData)
        if (file != null) {
            tracker.trackProgress("disk_cache: ${dlData.name}")
            return file
        }
        file = AiCacheUtil.getCacheFilePath(AppContext.getContext(), dlData.md5)
        val downloadRequest = DownloadManager.DownloadRequest2()
        downloadRequest.setFilePath(file)
        downloadRequest.setMd5(dlData.md5)
        downloadRequest.setUri(dlData.url)
        try {
            val rt = DownloadManager.getInstance().startAndWait(downloadRequest)
            LogUtil.i(TAG, "[downloadNewAIModel] success: %s", rt?.filePath)
            tracker.trackProgress("network_cache: ${dlData.name}")
            return file
        } catch (e: BusinessException) {
            AppLog.e(TAG, "[downloadNewAIModel] failed", e)
            tracker.setResult("fail")
            tracker.trackProgress("Download onFail: ${dlData.name}")
            tracker.trackException(Exception(e.errorMsg))
            throw e
        }
    }

    /**
     * 下载学习模式配置，并读取为 learnModeInfo 的 jsonStr
     */
    suspend fun downloadLearnCfg(subsection: CourseInfo.SubSection) {
        LogUtil.d(TAG, "[downloadLearnCfg] subsection: %s", subsection.name)
        // The name is set before the download because downloadNewAIModel puts dlData.name into its
        // progress messages.
        subsection.subSectionMovement.learnModeInfo.name = subsection.subSectionMovement.name
        val trackerBuilder = MetricTrackBuilder<DlData>(subsection.subSectionMovement.learnModeInfo)
        val startTime = SystemClock.elapsedRealtime()
        val dlData = subsection.subSectionMovement.learnModeInfo
        dlData.filePath = downloadNewAIModel(dlData, trackerBuilder)

        // jsonStr is read only when a path was produced; a blank url or md5 leaves it as it was.
        if (!TextUtils.isEmpty(dlData.filePath)) {
            subsection.subSectionMovement?.learnModeInfo?.jsonStr =
                FileUtils.readString(File(dlData.filePath))
        }

        val realtime = SystemClock.elapsedRealtime() - startTime
        trackerBuilder.track("cost", realtime.toString())
        trackerBuilder.uploadTrackInfo("ai_big_file")
    }

    /**
     * 检查dlData的 url 或 md5 是否为空
     */
    private fun checkDlData(data: DlData): Boolean {
        return TextUtils.isEmpty(data.url) || TextUtils.isEmpty(data.md5)
    }

    /**
     * The key passed in decides which context slot this element fills; the caller passes the
     * CoroutineExceptionHandler key.
     */
    private class PreLoadExceptionHandler(
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogUtil.e(TAG, "preLoadCourseFiles exception", exception)
        }
    }

    // 从缓存获取文件信息
    private fun getCachedFile(dlData: DlData?): String? {
        // Recomputes the md5 of the whole file on every lookup, so a cache hit still reads the
        // file once.
        val file = AiCacheUtil.getCacheFile(AppContext.getContext(), dlData?.md5)
        if (file != null && file.exists()) {
            val fileMd5 = Md5Utils.calculateMD5(file)
            if (fileMd5 != null && fileMd5.equals(dlData?.md5)) {
                return file.path
            }
        }
        return null
    }

}
