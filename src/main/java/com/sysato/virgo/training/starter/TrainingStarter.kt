/*
 * Starts three kinds of session (regular course, challenge and live) by chaining suspend network
 * calls and file downloads, and writes each result back into the passed CourseInfo as it goes. The
 * callback-based repository calls for creating and querying a room are turned into suspend
 * functions with suspendCoroutine and the two nested observers, which resume with the response or
 * with a BusinessException. For a course, the steps run in this order: version check, settings
 * fetch, room creation when no roomId exists, room query, start params, preloading, record
 * creation, then stadium round setup. A thrown BusinessException at any step stops the steps after
 * it.
 */
package com.sysato.virgo.training.starter

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.sysato.virgo.R
import com.sysato.virgo.entity.ClassroomEntity
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseRanking
import com.sysato.virgo.entity.OriginalAIModel
import com.sysato.virgo.live.model.LiveStartResp
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.training2.rankview.v3.RankDetailEntity
import com.sysato.virgo.training2.rankview.v3.RoomInfo
import com.sysato.virgo.utils.BusinessException
import com.sysato.virgo.widgets.upgrade.UpgradeView
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import unnamed.ApiObserver
import unnamed.AppLog
import unnamed.BuildUtils
import unnamed.CollectionUtils
import unnamed.CourseInfoHelper
import unnamed.FileUtils
import unnamed.JsonSerializer
import unnamed.MetricTrackBuilder
import unnamed.Navigator
import unnamed.UserInfoRepository
import unnamed.VirgoRepository

class TrainingStarter : AbstractTrainingStarter() {

    /**
     * Returns quietly when no update is flagged and the room's supported client version is no
     * higher than the installed versionCode. For example, a supported version of 120 against an
     * installed 118 goes on even when isNeedUpdate is false. When a security classroom exists and
     * the update is skipped, or this is a festival room, it downgrades in place and returns.
     * Otherwise it opens the upgrade page and throws, which stops the caller's start chain.
     */
    private fun checkUpdateOrDowngrade(
        playbackData: PlaybackData,
        courseInfo: CourseInfo,
        isFestivalRoom: Boolean
    ) {
        AppLog.debugFormat("TrainingStarter", "[checkUpdateOrDowngrade] name: %s", courseInfo.contentInfo?.name)
        if (!courseInfo.isNeedUpdate && playbackData.room.getSupportClientVersion() <= BuildUtils.versionCode) {
            return
        }
        val usefullyClassroomEntity = courseInfo.usefullyClassroomEntity
        val availableClassroom = usefullyClassroomEntity?.availableClassroom
        val securityClassroom = availableClassroom?.securityClassroom?.classroomCode
        // 判断是否有安全包，并判断当前直播情况，即是否需要走升级流程
        if (availableClassroom != null && securityClassroom != null) {
            if (playbackData.isSkipUpdate || isFestivalRoom) {
                // 跳过升级显示降级包
                AppLog.infoFormat(
                    "TrainingStarter",
                    "[checkUpdateOrDowngrade] downgrade from: %s to: %s",
                    availableClassroom.classroomCode,
                    securityClassroom
                )
                // Mutates the shared classroom entity, so later steps that read
                // availableClassroom.classroomCode see the security classroom code instead of the
                // original.
                availableClassroom.classroomCode = securityClassroom
                return
            }
        }
        val bundle = Bundle()
        // can_skip is true only when the classroom status is SUG_UPDATE. Any other status shows
        // the upgrade page without a skip option.
        val isSug = courseInfo.usefullyClassroomEntity.getClassroomStatus() === ClassroomEntity.ClassroomStatus.SUG_UPDATE
        bundle.putString("pageName", UpgradeView::class.java.name)
        bundle.putSerializable("playback_data", playbackData)
        bundle.putBoolean("can_skip", isSug)
        Navigator.startActivityForOther(bundle)
        // Throwing after navigation makes innerStartCourse stop before fetching settings or
        // creating a room.
        throw BusinessException("", R.string.upgrade_low_version)
    }

    /**
     * Suspends until CreateRoomCallback resumes. The callback also stores the returned roomId into
     * courseInfo, so callers can ignore the returned RoomInfo and read courseInfo.roomId
     * afterwards.
     */
    private suspend fun createRoomInfo(courseInfo: CourseInfo, classroomCode: String?): RoomInfo {
        AppLog.debugFormat(
            "TrainingStarter",
            "[createRoomInfo] name: %s, classroomType: %s",
            courseInfo.contentInfo?.name,
            classroomCode
        )
        return suspendCoroutine {
            val paramsMap: MutableMap<String, Any?> = LinkedHashMap()
            paramsMap["contentId"] = courseInfo.contentId
            paramsMap["classroomCode"] = classroomCode
            VirgoRepository.getInstance().createRoom(paramsMap, CreateRoomCallback(courseInfo, it));
        }
    }

    /**
     * Runs only for continuous courses. It reads the current round from
     * courseInfo.reportStartEntity, so it must run after start() has stored the join result. A
     * missing timing line or current round ends it without error.
     */
    private suspend fun handleStadium(courseInfo: CourseInfo) {
        if (!courseInfo.isContinuous) {
            return
        }
        RoomUsersCache.initUsers(courseInfo.roomId, false)
        val timingLineDetail = courseInfo.reportStartEntity.timingLineDetail
            ?: return
        val currentRound = timingLineDetail.currentRound
            ?: return
        // Requests round info for the single current verseId, so only the first returned round is
        // used. An empty result is treated as a hard failure.
        val verseIds: MutableList<String> = mutableListOf(currentRound.verseId)
        val rounds = getRoundInfos(verseIds)
        if (rounds.isEmpty()) {
            throw BusinessException("", R.string.stadium_error_no_rounds);
        }
        val round = rounds[0]
        courseInfo.currentRound = round
        CoursePreLoader.preLoadCourseFiles(round)
    }

    /**
     * Suspends until QueryRoomCallback resumes with the room detail. It depends on
     * courseInfo.roomId already being set, either passed in or written by createRoomInfo.
     */
    private suspend fun queryRoomInfo(courseInfo: CourseInfo): RankDetailEntity {
        AppLog.debugFormat("TrainingStarter", "[queryRoomInfo] name: %s", courseInfo.contentInfo?.name)
        return suspendCoroutine {
            val paramsMap: MutableMap<String, Any?> = LinkedHashMap()
            paramsMap["roomId"] = courseInfo.roomId
            VirgoRepository.getInstance().queryRoomInfo(paramsMap, QueryRoomCallback(it))
        }
    }

    /**
     * Shared core of the course start. It validates the classroom entity, queries the room, builds
     * the start params, picks invitees, preloads files, then obtains the training record id either
     * from the room item or by joining. The order matters: the room query supplies playerList and
     * classroomType, and handleStadium needs the join result.
     */
    private suspend fun start(playbackData: PlaybackData, courseInfo: CourseInfo): String? {
        AppLog.debugFormat("TrainingStarter", "[start] name: %s", courseInfo.contentInfo?.name)
        val usefullyClassroomEntity = courseInfo.usefullyClassroomEntity
        AppLog.debugFormat("TrainingStarter", "[start] classroomEntity: %s", JSON.toJSONString(usefullyClassroomEntity))
        if (usefullyClassroomEntity?.availableClassroom == null) {
            throw BusinessException("", "classroomEntity相关参数不应该为空，请排查环境")
        }
        val resultData = queryRoomInfo(courseInfo)
        courseInfo.roomDetailEntity = resultData
        // Only plain courses (not together, continuous, single-serialized or interaction) let the
        // server's classroomType override the local classroom code.
        if (!courseInfo.isTogether && !courseInfo.isContinuous && !courseInfo.isSingleSerialized && !courseInfo.isInteraction) {
            val classroomType = resultData.classroomType
            if (classroomType != null) {
                courseInfo.usefullyClassroomEntity.availableClassroom.classroomCode = classroomType.name
            }
        }
        val paramsMap: MutableMap<String, Any?> = HashMap()
        appendCommonStartParams(
            paramsMap,
            courseInfo,
            courseInfo.contentId!!,
            courseInfo.trainingType,
            courseInfo.trainingPlanData,
            courseInfo.calendar,
            getSubjectId(courseInfo),
            playbackData.isHandsUpTraining,
            courseInfo.sales,
            !TextUtils.isEmpty(courseInfo.specialTopicID)
        )
        var trainingRecordId: String?
        var coupleDanceUserId: String? = null
        // The couple-dance partner is the first player whose accountId differs from the current
        // user's. If every player is the current user, no partner is chosen.
        if (courseInfo.isCoupleDance) {
            for (item in resultData.playerList) {
                if (!UserInfoRepository.getInstance().userInfo.accountId.equals(item.accountId)) {
                    coupleDanceUserId = item.accountId
                    break
                }
            }
        }
        val inviteIds = playbackData.inviteIds
        // A found partner takes precedence over playbackData.inviteIds. With playerList [me, B]
        // and inviteIds [C], inviteeAccountIds becomes [B].
        if (courseInfo.isCoupleDance && coupleDanceUserId != null) {
            paramsMap["inviteeAccountIds"] = listOf(coupleDanceUserId)
        } else if (!CollectionUtils.isEmpty(inviteIds)) {
            paramsMap["inviteeAccountIds"] = inviteIds
        }
        // Course files start preloading before the record is created, so download time overlaps
        // the remaining network calls.
        CoursePreLoader.preLoadCourseFiles(courseInfo)
        //如果是陪跑课程，需要获取一下陪跑数据
        if (courseInfo.isAccompanyCourse) {
            val statics = getAccompanyInfo(courseInfo.id)
            courseInfo.accompanyStatics = statics
        }
        if (!inviteIds.isNullOrEmpty()) {
            val response = getUserInfos(inviteIds)
            if (response != null) {
                // Only the first returned account becomes inviteeUser. A null response leaves
                // inviteeUser unchanged, while an empty account list sets it to null.
                courseInfo.inviteeUser = if (CollectionUtils.isEmpty(response.accounts)) {
                    null
                } else {
                    response.accounts[0]
                }
            }
        }
        val roomItem = playbackData.roomItem
        if (roomItem != null) {
            trainingRecordId = createRoomItemRecordId(paramsMap, roomItem, courseInfo).trainingRecordId
        } else {
            AppLog.debug("TrainingStarter", "createRoomRecordId map is $paramsMap")
            // The room's id must be set before joinIfNeeded so the join targets the room created
            // or queried above.
            playbackData.room.roomId = courseInfo.roomId
            val reportStartEntity = joinIfNeeded(playbackData)
            courseInfo.reportStartEntity = reportStartEntity
            val reportDetail = reportStartEntity.reportDetail
            // needReportScore defaults to false when the join result carries no reportDetail.
            courseInfo.needReportScore = reportDetail != null && reportDetail.needReportScore
            courseInfo.focusStatus = reportStartEntity.focusStatus
            courseInfo.isSupportFocusStatus = reportStartEntity.isShowFocus
            courseInfo.aiVoiceStatus = reportStartEntity.aiVoiceStatus
            courseInfo.isShowAiVoice = reportStartEntity.isShowAiVoice
            courseInfo.trainingTeamId = reportStartEntity.trainingTeamId
            trainingRecordId = reportStartEntity.trainingRecordId
        }
        handleStadium(courseInfo)
        return trainingRecordId
    }

    /**
     * Downloads the challenge AI assets before touching the room. When no new-style download data
     * exists it falls back to the legacy download list. It then creates a room if needed, queries
     * it and creates the record in challenge mode.
     */
    override suspend fun innerStartChallenge(courseInfo: CourseInfo): String? {
        AppLog.debugFormat("TrainingStarter", "[innerStartChallenge] name: %s", courseInfo.contentInfo?.name)
        fetchTrainSettings()
        // 新数据下载方式
        val newChallengeDlData = CourseInfoHelper.getChallengeNewDlData(courseInfo.challenge)
        if (newChallengeDlData == null) {
            val downloadInfos = CourseInfoHelper.getChallengeDlDataList(courseInfo.challenge)
            if (!downloadInfos.isNullOrEmpty()) {
                courseInfo.challenge.movement?.dlDataList = CoursePreLoader.downloadDlData(downloadInfos)
            }
        } else {
            newChallengeDlData.name = courseInfo.name
            val metricTrackBuilder = MetricTrackBuilder(newChallengeDlData)
            val startTime = SystemClock.elapsedRealtime()
            // A null or empty filePath means the model file was not obtained. Parsing is skipped,
            // but the cost metric below is still reported.
            newChallengeDlData.filePath = CoursePreLoader.downloadNewAIModel(newChallengeDlData, metricTrackBuilder)
            if (!newChallengeDlData.filePath.isNullOrEmpty()) {
                val jsonStr = FileUtils.readString(File(newChallengeDlData.filePath))
                courseInfo.challenge.movement?.originAiConfigStr = jsonStr
                // The block runs only when movement exists and the file content was read as a
                // non-null string. It downloads the model's own dlData list and converts its
                // feedback map into error feedbacks.
                courseInfo.challenge.movement?.originAiConfigStr?.let {
                    val originalAIModel = JsonSerializer.fromJson(jsonStr, OriginalAIModel::class.java)
                    val dlData = originalAIModel?.mlCounter?.dlData
                    if (!dlData.isNullOrEmpty()) {
                        courseInfo.challenge.movement?.dlDataList = CoursePreLoader.downloadDlData(dlData)
                    }
                    // 解析错误码
                    courseInfo.challenge.movement?.errorFeedbacks = CourseInfoHelper.transferFeedBack(originalAIModel?.feedbackMap)
                }
            }
            // Cost is measured in milliseconds from elapsedRealtime. For example, a start of 1000
            // and an end of 3500 is tracked as "2500".
            metricTrackBuilder.track("cost", (SystemClock.elapsedRealtime() - startTime).toString())
            metricTrackBuilder.uploadTrackInfo("ai_big_file")
        }
        val usefullyClassroomEntity = courseInfo.usefullyClassroomEntity
        if (usefullyClassroomEntity?.availableClassroom == null) {
            throw BusinessException("", "classroomEntity相关参数不应该为空，请排查环境")
        }
        if (TextUtils.isEmpty(courseInfo.roomId)) {
            // createRoomInfo writes the new roomId into courseInfo, which the queryRoomInfo call
            // on the next line relies on.
            AppLog.info("TrainingStarter", "createRoom，result success, roomId=" + createRoomInfo(courseInfo, usefullyClassroomEntity.availableClassroom.classroomCode).roomId)
        }
        courseInfo.roomDetailEntity = queryRoomInfo(courseInfo)
        val paramsMap: MutableMap<String, Any?> = HashMap()
        // Challenge mode passes a fixed training type and no plan, calendar or subject id, and it
        // is never hands-up training.
        appendCommonStartParams(
            paramsMap,
            courseInfo,
            courseInfo.contentId!!,
            "CHALLENGE_MODE",
            null,
            null,
            null,
            false,
            courseInfo.sales
        )

        // The returned record supplies only the focus flags and the record id. The other join
        // fields that start() copies are not set for challenges.
        val trainRecord = createRoomRecordId(paramsMap)
        courseInfo.focusStatus = trainRecord.focusStatus
        courseInfo.isSupportFocusStatus = trainRecord.isShowFocus
        return trainRecord.trainingRecordId
    }

    override suspend fun innerStartCourse(
        playbackData: PlaybackData,
        courseInfo: CourseInfo,
        rankDetailEntity: CourseRanking?
    ): String? {
        AppLog.debugFormat("TrainingStarter", "[innerStartCourse] name: %s", courseInfo.contentInfo?.name)
        // Evaluated before any room creation, so only a roomId supplied by the caller marks the
        // room as a festival room.
        val isFestivalRoom = !courseInfo.roomId.isNullOrEmpty()
        checkUpdateOrDowngrade(playbackData, courseInfo, isFestivalRoom)
        fetchTrainSettings()
        if (!TextUtils.isEmpty(courseInfo.roomId)) {
            AppLog.infoFormat(
                "TrainingStarter",
                "[innerStartCourse] roomExisted, roomId: %s, classroomCode: %s",
                courseInfo.roomId,
                courseInfo.classroomCode
            )
        } else {
            val classroomCode = courseInfo.classroomCode
            if (TextUtils.isEmpty(classroomCode)) {
                throw BusinessException("", "classroomCode为空，请排查环境")
            } else {
                // The returned RoomInfo is discarded because the callback has already stored
                // roomId into courseInfo for the log and for start().
                createRoomInfo(courseInfo, classroomCode)
                AppLog.infoFormat(
                    "TrainingStarter",
                    "[innerStartCourse] createRoom，result success, roomId: %s, classroomCode: %s",
                    courseInfo.roomId,
                    classroomCode
                )
            }
        }
        return start(playbackData, courseInfo);
    }

    /**
     * Fetches the live start response, then the barrage list, then prepares the AI. A barrage
     * failure is only logged, so the live session starts without barrage data.
     */
    override suspend fun innerStartLive(
        playbackData: PlaybackData,
        courseInfo: CourseInfo
    ): LiveStartResp? {
        AppLog.debugFormat("TrainingStarter", "[innerStartLive] name: %s", courseInfo.contentInfo?.name)
        fetchTrainSettings()
        val resp = getLiveStartResp(playbackData, courseInfo)
        try {
            //获取直播弹幕列表
            val liveBodyBarrage = getBodyBarrageResp(courseInfo.contentId!!);
            resp.liveBodyBarrage = liveBodyBarrage
        } catch (e: Exception) {
            AppLog.error("TrainingStarter", "liveBodyBarrage error: $e")
        }

        val time = System.currentTimeMillis()
        // prepareAi is timed with wall-clock milliseconds and only for logging.
        prepareAi()
        AppLog.info("TrainingStarter", "prepareAi completed, time cost ${System.currentTimeMillis() - time}")
        return resp
    }

    /**
     * Bridges the createRoom observer to a coroutine. roomId is written to courseInfo before
     * resuming, even when the response is null, in which case roomId becomes null.
     */
    class CreateRoomCallback(
        private val courseInfo: CourseInfo,
        private val cont: Continuation<RoomInfo>
    ) : ApiObserver<RoomInfo?>() {

        override fun onSuccess(roomInfo: RoomInfo?) {
            super.onSuccess(roomInfo)
            courseInfo.roomId = roomInfo?.roomId
            // A null body on success resumes the coroutine with a business failure.
            if (roomInfo != null) {
                cont.resume(roomInfo)
            } else {
                cont.resumeWithException(BusinessException("", "invalid create room response data"))
            }
        }

        /**
         * Server business code and message are passed through unchanged, so the caller sees the
         * backend's error text.
         */
        override fun onError(bizCode: String?, bizMsg: String?) {
            super.onError(bizCode, bizMsg)
            cont.resumeWithException(BusinessException(bizCode, bizMsg))
        }
    }

    /**
     * Bridges the room-query observer to a coroutine. Success without a body is treated like an
     * error, so the caller always gets a non-null RankDetailEntity or an exception.
     */
    class QueryRoomCallback(private val cont: Continuation<RankDetailEntity>) : ApiObserver<RankDetailEntity?>() {

        override fun onSuccess(rankDetail: RankDetailEntity?) {
            super.onSuccess(rankDetail)
            if (rankDetail != null) {
                cont.resume(rankDetail)
            } else {
                cont.resumeWithException(BusinessException("", "invalid query room response data"))
            }
        }

        override fun onError(bizCode: String?, bizMsg: String?) {
            super.onError(bizCode, bizMsg)
            cont.resumeWithException(BusinessException(bizCode, bizMsg));
        }
    }
}
