/*
 * Base class for a chain of training starters that opens live, course and challenge sessions and
 * reports how each start went. Each public start method logs the call and opens a metric event. It
 * then runs the work on an IO coroutine: first this starter's inner start call, then the same call
 * on the next starter if one is set. The first result goes back to the observer on the main
 * thread. The remaining suspend helpers turn callback-based repository, network, settings and
 * AI-preparation calls into suspend calls that subclasses can use in order inside their inner
 * start methods.
 */
package com.sysato.virgo.training.starter

import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sysato.extension.apiService
import com.sysato.extension.callOrThrow
import com.sysato.extension.toPostJsonBody
import com.sysato.virgo.ai.model.AiPoseDetectConfig
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.entity.AccompanyStatics
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseRanking
import com.sysato.virgo.entity.CourseRound
import com.sysato.virgo.entity.Feedback
import com.sysato.virgo.entity.ReportStartEntity
import com.sysato.virgo.entity.StartRoomEntity
import com.sysato.virgo.entity.TrainingCalendar
import com.sysato.virgo.entity.TrainingPlanData
import com.sysato.virgo.entity.UserListResponse
import com.sysato.virgo.live.entity.LiveBodyBarrage
import com.sysato.virgo.live.model.LiveStartResp
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.training.model.Sales
import com.sysato.virgo.utils.AiCacheUtil
import com.sysato.virgo.utils.BusinessException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ApiObserver
import unnamed.AppContainer
import unnamed.TrainingSourceUtil
import unnamed.MetricReporter
import unnamed.DeviceModeManager
import unnamed.SysatoLog
import unnamed.LogUtil
import unnamed.GlideLoadListener
import unnamed.AppContext
import unnamed.UserSettingManager
import unnamed.DataResultCallback
import unnamed.JsonRequestBody
import unnamed.VirgoRepository
import unnamed.TrainingStarter
import unnamed.RoomItem
import unnamed.Md5Utils

/**
 * Chain link: setNext stores the successor and next() exposes it, so a start call reaches at most
 * two inner implementations, this one and the direct successor.
 */
abstract class AbstractTrainingStarter : TrainingStarter {

    companion object {
        private const val TAG = "TrainingStarter"
    }

    /**
     * Successor in the chain; null means this starter is the last one and the start methods skip
     * the second inner call.
     */
    private var nextHandler: TrainingStarter? = null

    /**
     * Replaces any earlier successor, so calling it again rewires the chain and passing null ends
     * it here.
     */
    override fun setNext(handler: TrainingStarter?) {
        this.nextHandler = handler
    }

    fun next(): TrainingStarter? = nextHandler

    override fun startLive(playbackData: PlaybackData, courseInfo: CourseInfo, observer: ApiObserver<LiveStartResp>) {
        SysatoLog.d(TAG, "[startLive] name: %s", courseInfo.contentInfo?.name)
        // A new metric event is created on every call, so two overlapping starts never share
        // stopwatch or fields.
        val mp = MetricReporter.newMetricEvent("training_start")
        // The stopwatch starts here, before the coroutine is launched, so the reported cost
        // includes the dispatch wait, both inner calls and the main-thread hop is excluded only
        // because onEnd runs first.
        onStart(mp, courseInfo)
        // The scope is created per call and nothing keeps a reference to it, so the launched work
        // cannot be cancelled from outside. Any other exception is wrapped in a BusinessException
        // and reported to onEnd and the observer the same way.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val resp = innerStartLive(playbackData, courseInfo)
                // the next handler runs too, but the first result is the one reported
                next()?.innerStartLive(playbackData, courseInfo)
                // Success is recorded only after the successor has also returned; if the successor
                // throws, the whole start is reported as a failure even though this starter's own
                // call succeeded.
                onEnd(mp, null)
                // Observer callbacks are always delivered on the main dispatcher, whichever path
                // is taken.
                withContext(Dispatchers.Main) {
                    observer.onSuccess(resp)
                }
            } catch (t: Exception) {
                // For a non-business exception the error code is empty and the message may be null
                // if the exception carried none.
                val e = t as? BusinessException ?: BusinessException("", t.message)
                onEnd(mp, e)
                withContext(Dispatchers.Main) {
                    observer.onError(e.errorCode, e.errorMsg)
                }
            }
        }
    }

    override fun startCourse(
        playbackData: PlaybackData,
        courseInfo: CourseInfo,
        ranking: CourseRanking,
        observer: ApiObserver<String>,
    ) {
        SysatoLog.d(TAG, "[startCourse] name: %s", courseInfo.contentInfo?.name)
        val mp = MetricReporter.newMetricEvent("training_start")
        onStart(mp, courseInfo)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val recordId = innerStartCourse(playbackData, courseInfo, ranking)
                next()?.innerStartCourse(playbackData, courseInfo, ranking)
                // Images are requested only after both inner calls succeed, so a failed start
                // never triggers any preloading.
                preloadFeedbackImage(courseInfo.subSections)
                onEnd(mp, null)
                withContext(Dispatchers.Main) {
                    observer.onSuccess(recordId)
                }
            } catch (t: Exception) {
                val e = t as? BusinessException ?: BusinessException("", t.message)
                onEnd(mp, e)
                withContext(Dispatchers.Main) {
                    observer.onError(e.errorCode, e.errorMsg)
                }
            }
        }
    }

    override fun startChallenge(courseInfo: CourseInfo, observer: ApiObserver<String>) {
        SysatoLog.d(TAG, "[startChallenge] name: %s", courseInfo.contentInfo?.name)
        val mp = MetricReporter.newMetricEvent("training_start")
        onStart(mp, courseInfo)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val recordId = innerStartChallenge(courseInfo)
                next()?.innerStartChallenge(courseInfo)
                // A challenge with no movement, or a movement with no feedback map, skips
                // preloading entirely.
                preloadFeedbackImage(courseInfo.challenge?.movement?.errorFeedbacks)
                onEnd(mp, null)
                withContext(Dispatchers.Main) {
                    observer.onSuccess(recordId)
                }
            } catch (t: Exception) {
                val e = t as? BusinessException ?: BusinessException("", t.message)
                onEnd(mp, e)
                withContext(Dispatchers.Main) {
                    observer.onError(e.errorCode, e.errorMsg)
                }
            }
        }
    }

    /**
     * Must run before onEnd, which stops the stopwatch started here; the content type and training
     * type are attached to the event for both outcomes.
     */
    private fun onStart(mp: MetricReporter, courseInfo: CourseInfo) {
        SysatoLog.d(TAG, "start")
        mp.startWatch()
        mp.put("content_type", courseInfo.contentType)
        mp.put("type", courseInfo.type)
    }

    /**
     * For example a failure with code "E1" and message "timeout" puts success=false, error_code=E1
     * and error=timeout, then cost; a success puts only success=true and cost. The event is
     * printed and reported exactly once per start call.
     */
    private fun onEnd(mp: MetricReporter, be: BusinessException?) {
        if (be == null) {
            mp.put("success", true)
            SysatoLog.d(TAG, "startSuccess")
        } else {
            mp.put("success", false)
            mp.put("error_code", be.errorCode)
            mp.put("error", be.errorMsg)
            LogUtil.e(TAG, "startError, errorId: %s, errorMsg: %s", be.errorCode, be.errorMsg)
        }
        val cost = mp.stopWatch()
        mp.put("cost", cost)
        mp.justPrint()
        mp.report()
    }

    /**
     * Map keys are ignored, and feedback entries with a null or blank picture URL are skipped.
     * Each remaining URL gets a Glide preload with the application context, and the decoded
     * resource is kept in the disk cache for later display.
     */
    fun preloadFeedbackImage(feedbacks: Map<String, Feedback>?) {
        SysatoLog.d(TAG, "[preloadFeedbackImage]")
        feedbacks?.forEach { (_, value) ->
            value.pictureUrl?.takeIf { it.isNotBlank() }?.let {
                Glide.with(AppContext.getContext())
                    .load(it)
                    .listener(GlideLoadListener("AbstractTrainingStarter#preloadFeedbackImage"))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .preload()
            }
        }
    }

    /**
     * Overload for course subsections: for each subsection that has a movement with error
     * feedbacks, it delegates to the map overload; subsections without them are skipped.
     */
    fun preloadFeedbackImage(subSections: List<CourseInfo.SubSection>?) {
        SysatoLog.d(TAG, "[preloadFeedbackImage]")
        subSections?.forEach { subSection ->
            subSection.subSectionMovement?.errorFeedbacks?.let {
                preloadFeedbackImage(it)
            }
        }
    }

    /**
     * Unlike the other helpers, this one suspends cancellably, so cancelling the caller stops
     * waiting; the observer checks isActive so a late response does not resume a finished
     * continuation.
     */
    suspend fun getRoundInfos(ids: List<String>): List<CourseRound> {
        SysatoLog.d(TAG, "[getRoundInfos] ids: %s", ids)
        return suspendCancellableCoroutine { cont ->
            VirgoRepository.getInstance().getRoundInfos(ids, RoundInfosObserver(cont))
        }
    }

    /**
     * Bridges the repository callback to a cancellable continuation; both callbacks call super
     * first so the base observer's handling still runs.
     */
    internal class RoundInfosObserver(
        private val cont: kotlinx.coroutines.CancellableContinuation<List<CourseRound>>,
    ) : ApiObserver<List<CourseRound>>() {
        override fun onError(errorCode: String?, errorMsg: String?) {
            super.onError(errorCode, errorMsg)
            if (cont.isActive) {
                cont.resumeWithException(BusinessException(errorCode, errorMsg))
            }
        }

        override fun onSuccess(dataObject: List<CourseRound>?) {
            super.onSuccess(dataObject)
            if (cont.isActive) {
                // A null list from the repository is reported to the awaiting coroutine as a
                // business failure with an empty error code.
                if (dataObject != null) {
                    cont.resume(dataObject)
                } else {
                    cont.resumeWithException(BusinessException("", "invalid round info response data"))
                }
            }
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. For example, an empty topic ID with subject id 7
     * gives "7", while topic ID "abc" gives "abc" whatever the subject is. An empty topic ID with
     * no subject returns the topic ID itself, which may be null or "".
     */
    open fun getSubjectId(courseInfo: CourseInfo): String? {
        return if (TextUtils.isEmpty(courseInfo.specialTopicID) && courseInfo.contentInfo.subject != null) {
            val subjectInfo = courseInfo.contentInfo.subject!!
            subjectInfo.id.toString()
        } else {
            courseInfo.specialTopicID
        }
    }

    open fun appendCommonStartParams(
        map: MutableMap<String, Any?>,
        courseInfo: CourseInfo,
        contentId: String,
        trainingType: String,
        trainingPlanData: TrainingPlanData? = null,
        calendar: TrainingCalendar? = null,
        specialTopicId: String? = null,
        isHandUpTraining: Boolean = false,
        sales: Sales? = null,
        fromPOM: Boolean = false,
    ) {
        // The classroom entry is built together with the course's room ID, and it is added only
        // when a classroom entity exists.
        if (courseInfo.usefullyClassroomEntity != null) {
            map["classroom"] = courseInfo.usefullyClassroomEntity.createMap(courseInfo.roomId)
        }
        courseInfo.shareSource?.let {
            map["shareSource"] = it.createSource()
        }
        courseInfo.clientAttach?.let {
            map["attach"] = it
        }
        // Every start request made through this method is tagged with playDevice TV before the
        // shared relationship object adds its own plan, calendar, topic, sales and POM entries to
        // the same map.
        map["playDevice"] = "TV"
        AppContainer.resolve().trainingStarterRelationship().appendCommonStartParams(
            map,
            contentId,
            trainingType,
            trainingPlanData,
            calendar,
            specialTopicId,
            sales,
            fromPOM,
        )
    }

    /**
     * Requires a non-null content ID; a null one throws NullPointerException before any request is
     * sent. The subject or topic ID comes from getSubjectId.
     */
    open suspend fun getLiveStartResp(playbackData: PlaybackData, courseInfo: CourseInfo): LiveStartResp {
        SysatoLog.d(TAG, "[getLiveStartResp] name: %s", courseInfo.contentInfo?.name)
        val params: MutableMap<String, Any?> = mutableMapOf()
        appendCommonStartParams(
            params,
            courseInfo,
            courseInfo.contentId!!,
            courseInfo.trainingType,
            courseInfo.trainingPlanData,
            courseInfo.calendar,
            getSubjectId(courseInfo),
            playbackData.isHandsUpTraining,
            courseInfo.sales,
        )
        // suspendCoroutine is not cancellable, so the caller waits until the request reports
        // success or error; a null response body is turned into a business failure with an empty
        // code.
        return suspendCoroutine { cont ->
            VirgoRepository.getInstance().toSubscribe(
                VirgoApplication.getVirgoApiService().reportLiveCourseStart(JsonRequestBody.create(params)),
                object : ApiObserver<LiveStartResp>() {
                    override fun onError(errorCode: String?, errorMsg: String?) {
                        super.onError(errorCode, errorMsg)
                        cont.resumeWithException(BusinessException(errorCode, errorMsg))
                    }

                    override fun onSuccess(resp: LiveStartResp?) {
                        if (resp != null) {
                            cont.resume(resp)
                        } else {
                            cont.resumeWithException(BusinessException("", "invalid live start response data"))
                        }
                    }
                },
            )
        }
    }

    /**
     * Errors here lose their code: a failed request resumes with a plain Exception carrying only
     * the message, and a null body with a NullPointerException. The start methods then wrap either
     * one into a business error with an empty code.
     */
    open suspend fun getBodyBarrageResp(contentId: String?): LiveBodyBarrage {
        SysatoLog.d(TAG, "[getBodyBarrageResp] contentId: %s", contentId)
        return suspendCoroutine { continuation ->
            VirgoRepository.getInstance().getBodyBarrageInfo(contentId, object : ApiObserver<LiveBodyBarrage?>() {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    super.onError(errorCode, errorMsg)
                    LogUtil.e(TAG, "getBodyBarrageResp failed, errorCode:$errorCode, errorMsg$errorMsg")
                    continuation.resumeWithException(Exception(errorMsg))
                }

                override fun onSuccess(barrage: LiveBodyBarrage?) {
                    super.onSuccess(barrage)
                    if (barrage == null) {
                        continuation.resumeWithException(NullPointerException())
                    } else {
                        continuation.resume(barrage)
                    }
                }
            })
        }
    }

    /**
     * Adds source LEO to the caller's own map, so the caller sees that change afterwards; a null
     * result from callOrThrow makes the !! throw NullPointerException.
     */
    open suspend fun createRoomRecordId(params: MutableMap<String, Any?>): ReportStartEntity {
        SysatoLog.d(TAG, "[createRoomRecordId] params: %s", params)
        params["source"] = "LEO"
        return apiService().enterRoom(JsonRequestBody.create(params))
            .callOrThrow()!!
    }

    /**
     * The user ID list is sent as-is under the ids key; an empty list is not checked before the
     * request.
     */
    open suspend fun getUserInfos(uids: List<String>): UserListResponse {
        SysatoLog.d(TAG, "[getUserInfos], uids: %s", uids)
        val params: MutableMap<String, Any?> = mutableMapOf()
        params["ids"] = uids
        return suspendCoroutine { cont ->
            VirgoRepository.getInstance().toSubscribe(
                VirgoApplication.getVirgoApiService().listUserInfo(JsonRequestBody.create(params)),
                object : ApiObserver<UserListResponse>() {
                    override fun onError(errorCode: String?, errorMsg: String?) {
                        super.onError(errorCode, errorMsg)
                        cont.resumeWithException(BusinessException(errorCode, errorMsg))
                    }

                    override fun onSuccess(response: UserListResponse?) {
                        super.onSuccess(response)
                        if (response != null) {
                            cont.resume(response)
                        } else {
                            cont.resumeWithException(BusinessException("", "invalid user info response data"))
                        }
                    }
                },
            )
        }
    }

    /**
     * Sends a one-entry body with courseId, which may be null, and turns a null response into a
     * business failure.
     */
    open suspend fun getAccompanyInfo(courseId: String?): AccompanyStatics {
        SysatoLog.d(TAG, "[getAccompanyInfo] courseId: %s", courseId)
        val params: MutableMap<String, Any?> = mutableMapOf()
        params["courseId"] = courseId
        return suspendCoroutine { cont ->
            VirgoRepository.getInstance().toSubscribe(
                VirgoApplication.getVirgoApiService().getAccompanyInfo(JsonRequestBody.create(params)),
                object : ApiObserver<AccompanyStatics>() {
                    override fun onError(errorCode: String?, errorMsg: String?) {
                        super.onError(errorCode, errorMsg)
                        cont.resumeWithException(BusinessException(errorCode, errorMsg))
                    }

                    override fun onSuccess(response: AccompanyStatics?) {
                        super.onSuccess(response)
                        if (response != null) {
                            cont.resume(response)
                        } else {
                            cont.resumeWithException(BusinessException("", "invalid accompany info response data"))
                        }
                    }
                },
            )
        }
    }

    /**
     * onCompletion runs on both normal and failing completion, so this function either returns
     * true or throws; it never returns false. The catch placed after it swallows the failure so
     * the IO scope does not receive it again, because it has already been passed to the
     * continuation.
     */
    open suspend fun prepareAi(): Boolean {
        SysatoLog.d(TAG, "[prepareAi]")
        return suspendCoroutine { cont ->
            AiPoseDetectConfig.newInstance().prepare().onCompletion { cause ->
                if (cause != null) {
                    LogUtil.e(TAG, "AiPoseDetectConfig prepare failed: $cause")
                    cont.resumeWithException(cause)
                } else {
                    SysatoLog.i(TAG, "AiPoseDetectConfig prepare complete")
                    cont.resume(true)
                }
            }.catch {
                // ignore
            }.launchIn(CoroutineScope(Dispatchers.IO))
        }
    }

    /**
     * Copies the given params before adding the room, room item and source keys, so the caller's
     * map is left unchanged, unlike createRoomRecordId.
     */
    suspend fun createRoomItemRecordId(params: Map<String, Any?>, roomItem: RoomItem, courseInfo: CourseInfo): StartRoomEntity {
        SysatoLog.d(TAG, "[createRoomItemRecordId] name: %s", courseInfo.contentInfo?.name)
        val extendedParams = params.toMutableMap()
        extendedParams["roomId"] = roomItem.roomId
        extendedParams["roomItemId"] = roomItem.id
        extendedParams["source"] = "LEO"
        return apiService().startRoom(JsonRequestBody.create(extendedParams)).callOrThrow()!!
    }

    /**
     * Suspends until the settings update reports back; the success payload is ignored and only
     * completion matters.
     */
    open suspend fun fetchTrainSettings() {
        SysatoLog.d(TAG, "[fetchTrainSettings]")
        suspendCoroutine<Unit> { cont ->
            UserSettingManager.updateSetting(
                object : DataResultCallback<Unit> {
                    override fun onError(errorCode: String?, errorMsg: String?) {
                        cont.resumeWithException(BusinessException(errorCode, errorMsg))
                    }

                    override fun onSuccess(dataObject: Unit?) {
                        cont.resume(Unit)
                    }
                },
            )
        }
    }

    /**
     * Always sends a join request built from the playback room's ID and password plus the current
     * training source; deviceMode is added only when the device mode is non-null.
     */
    suspend fun joinIfNeeded(playbackData: PlaybackData): ReportStartEntity {
        val data = mutableMapOf<String, Any?>()
        DeviceModeManager.getDeviceMode().mode?.let {
            data["deviceMode"] = it
        }
        data["source"] = TrainingSourceUtil.getTrainingSource()
        data["roomId"] = playbackData.room.roomId
        data["password"] = playbackData.room.password
        return apiService().join(data.toPostJsonBody()).callOrThrow()!!
    }

    /**
     * Returns the cached path only when the file exists and its computed MD5 matches the expected
     * one. For example, cached "abc" versus expected "abc" gives the path, while a mismatch, a
     * failed hash or a null dlData gives null.
     */
    open fun getCachedFile(dlData: CourseInfo.DlData?): String? {
        val cacheFile = AiCacheUtil.getCacheFile(AppContext.getContext(), dlData?.md5)
        if (cacheFile != null && cacheFile.exists()) {
            val existedMD5 = Md5Utils.calculateMD5(cacheFile)
            if (existedMD5 != null && existedMD5 == dlData?.md5) {
                return cacheFile.path
            }
        }
        return null
    }
}
