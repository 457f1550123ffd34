/*
 * Starts a group training room from PlaybackData and hands the prepared course to the UI as an
 * event. doStart runs these steps in order: it joins the room when needed, loads the room with its
 * items, derives rank and prepare durations, picks the course item to play, loads that course's
 * info, validates it, and posts a "train" event. start reports the result through a callback and
 * startSync through a suspending call. Both run doStart on a new IO-dispatcher scope. The
 * companion holds shared error handling: a flag that records whether the last handled room error
 * was one of two content codes.
 */
package com.sysato.virgo.training.together

import android.util.ArrayMap
import com.alibaba.fastjson.JSON
import com.sysato.extension.apiService
import com.sysato.extension.callOrThrow
import com.sysato.extension.call
import com.sysato.extension.toPostJsonBody
import com.sysato.utils.GlobalEnvSwitcher
import com.sysato.virgo.R
import com.sysato.virgo.entity.ClassroomTypeEnum
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.RoomItemSubType
import com.sysato.virgo.entity.RoomItemType
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.training.model.RoomStatus
import com.sysato.virgo.training.starter.CoursePreLoader
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.model.RxEvent
import com.sysato.virgo.training2.rankview.v3.RankDetailEntity
import com.sysato.virgo.utils.BusinessException
import com.sysato.virgo.utils.Formatter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.EventBus
import unnamed.TrainingSourceUtil
import unnamed.ToastUtil
import unnamed.DeviceModeManager
import unnamed.LogUtil
import unnamed.Navigator
import unnamed.AppContext
import unnamed.JsonRequestBody
import unnamed.CourseInfoHelper
import unnamed.BuildUtils
import unnamed.UserSession
import unnamed.TogetherFeatureFlags
import unnamed.RoomResource
import unnamed.StartRoomItemParam
import unnamed.RoomItem
import unnamed.TrainingHelperApi
import unnamed.DataResultCallback
import unnamed.resumeSafely
import unnamed.resumeWithExceptionSafely

class TogetherTrainingHelper : TrainingHelperApi {

    companion object {
        /**
         * Written only by EXCEPTION_HANDLER: true for the two listed codes, false for any other
         * BusinessException.
         */
        var stopByContentOffline = false

        /**
         * For a BusinessException it sets stopByContentOffline and asks the control instance, if
         * one exists, to stop training with "ROOM_EXCEPTION". Any other error is rethrown from the
         * handler.
         */
        val EXCEPTION_HANDLER: CoroutineExceptionHandler =
            CoroutineExceptionHandler { context, error ->
                if (error is BusinessException) {
                    stopByContentOffline = listOf(
                        "1165100010",
                        "CONTENT_100006"
                    ).contains(error.errorCode)

                    BaseTrainingViewModel.getControlInstance()?.stopTrain("ROOM_EXCEPTION", true, null)
                } else {
                    throw error
                }
            }
        /**
         * Returns true only when the error's code is one of the five listed codes.
         */
        val REQUEST_STOP_PREDICATE: (BusinessException) -> Boolean = { error ->
            listOf(
                "1165100010",
                "1166100015",
                "1166X102",
                "CONTENT_100006",
                "1166100081"
            ).contains(error.errorCode)
        }
    }

    /**
     * Resumes with null on success. Any error thrown while starting is passed to the caller.
     */
    suspend fun startSync(playbackData: PlaybackData): String? = suspendCancellableCoroutine<String?> {
        // The work runs on its own scope, so cancelling the awaiting coroutine does not cancel
        // doStart. Only the continuation resumes through the safe helpers.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                doStart(playbackData)
                it.resumeSafely(null)
            } catch (e: BusinessException) {
                // In test builds the server message is also shown as a toast before the error is
                // passed on.
                if (BuildUtils.forTest) {
                    ToastUtil.toast(e.errorMsg)
                }
                it.resumeWithExceptionSafely(e)
            } catch (e: Exception) {
                it.resumeWithExceptionSafely(e)
            }
        }
    }

    fun start(playbackData: PlaybackData, listener: DataResultCallback<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                doStart(playbackData)
                // Success carries no data. A BusinessException keeps its code, while any other
                // exception is reported with an empty code.
                listener.onSuccess(null)
            } catch (e: BusinessException) {
                if (BuildUtils.forTest) {
                    ToastUtil.toast(e.errorMsg)
                }
                listener.onError(e.errorCode, e.errorMsg)
            } catch (e: Exception) {
                listener.onError("", e.message ?: "")
            }
        }
    }

    private suspend fun doStart(playbackData: PlaybackData) {
        with(playbackData.room) {
            val from = playbackData.from
            // The early-start check applies only to rooms opened from Virgo that are still INIT.
            // If expectStartTime is null, t is 0, so the difference is positive and the check
            // never throws.
            if (from.fromVirgo && status == RoomStatus.INIT) {
                val t = expectStartTime ?: 0L
                // Example: a room expected to start 600000 ms from now gives now = -600000, so
                // 600000 ms (-now) is formatted into the tip.
                val now = System.currentTimeMillis() - t
                if (now < 0) {
                    throw BusinessException(
                        null,
                        AppContext.getContext().getString(
                            if (playbackData.team == null)
                                R.string.together_start_time_tips
                            else R.string.team__start_time_tips, Formatter.formatTimeByHour(
                                AppContext.getContext(), -now
                            )
                        )
                    )
                }
            }
            // Joining happens before the room is queried. Its result is kept so it can be attached
            // to the course info later.
            val reportStartEntity = joinIfNeeded(playbackData)
            EventBus.get("together_join_room").post(null)
            val entity = if (TogetherFeatureFlags.MOCK_ROOM) {
                createMockRoom()
            } else {
                val call = apiService().queryRoomInfo(
                    JsonRequestBody.create(
                        mapOf(
                            "roomId" to roomId
                        )
                    )
                )
                call.callOrThrow()!!
            }
            // The requested roomId overwrites whatever the query returned, so later calls and
            // info.roomId use the caller's id.
            entity.roomId = roomId

            // A leading REST item is not playable. Its duration becomes the room's countdown, and
            // the item is removed before any durations are derived.
            val itemList = entity.itemList!!.toMutableList()
            val restRoomItem = itemList.firstOrNull()
            if (restRoomItem?.type == RoomItemType.REST) {
                entity.countdownToStart = restRoomItem.duration
                itemList.removeAt(0)
            }
            // If any item is STARTED, the room is marked STARTED, whatever status the server
            // reported.
            itemList.firstOrNull { it.status == RoomStatus.STARTED }?.let {
                entity.status = RoomStatus.STARTED
            }
            val courseRoomItemList = itemList.filter { it.type == RoomItemType.COURSE }
            val lastCourseItem = courseRoomItemList.lastOrNull()
            // Rank duration is in milliseconds: 15 s for the two group classroom types and 30 s
            // for all others.
            val rankDuration: Long =
                if (entity.classroomType == ClassroomTypeEnum.OFFICIAL_GROUP_FITNESS || entity.classroomType == ClassroomTypeEnum.MAGIC_GROUP) {
                    15 * 1000
                } else {
                    30 * 1000
                }
            // Items are handled in list order, so an earlier course's rankDuration is already
            // final when a later item reads it through preCourseItem.
            itemList.forEachIndexed { index, item ->
                if (item.isTraining) {
                    item.rankDuration = rankDuration
                    // The last course shows its rank only during a REST that directly follows it.
                    // Example: a following 20000 ms REST gives 20000; no REST gives 0.
                    if (lastCourseItem == item) {
                        val next = itemList.getOrNull(index + 1)
                        item.rankDuration = if (next?.type == RoomItemType.REST) {
                            next.duration()
                        } else {
                            0L
                        }
                    }
                    var preItemIndex = index - 1
                    var preItem = itemList.getOrNull(preItemIndex)
                    // This walks back over consecutive REST items. Each pass subtracts the
                    // previous course's rankDuration from that REST's duration. Example: a 60000
                    // ms REST after a course ranked 30000 gives prepareDuration 30000. When
                    // several RESTs run together, the last assignment, from the earliest REST, is
                    // the one kept.
                    while (preItem != null && preItem.type == RoomItemType.REST) {
                        val preCourseItem = courseRoomItemList.getOrNull(
                            courseRoomItemList.indexOf(item) - 1
                        )
                        item.prepareDuration =
                            preItem.duration() - (preCourseItem?.rankDuration ?: 0L)
                        preItemIndex--
                        preItem = itemList.getOrNull(preItemIndex)
                    }
                }
            }
            // From here the entity holds only COURSE items, so assertRoomValidate's last item is
            // the last course.
            entity.itemList = courseRoomItemList.toMutableList()
            if (entity.status == RoomStatus.ENDED) {
                throw BusinessException("train_not_started", "房间已结束")
            }
            // Without a started item, resume after the last ended one (the first item if none has ended)
            val item = if (entity.status == RoomStatus.CREATED) {
                // For a CREATED room, first() throws if the room has no course items.
                courseRoomItemList.first()
            } else (courseRoomItemList.firstOrNull { it.status == RoomStatus.STARTED }
                ?: courseRoomItemList.getOrNull(
                    courseRoomItemList.indexOf(courseRoomItemList.lastOrNull { it.status == RoomStatus.ENDED }) + 1
                )
                ?: throw BusinessException("", "课程已经结束"))

            // The course info comes from the chosen item's contentId. A failure from this call is
            // rethrown as a BusinessException with the same code.
            val info = try {
                apiService().getCourseInfo(
                    JsonRequestBody.create(
                        mapOf(
                            "contentId" to item.contentId
                        )
                    )
                ).callOrThrow()!!
            } catch (e: BusinessException) {
                var errorMsg = e.errorMsg
                // For this code, only when the current user created the room, the message is
                // replaced, shown as a long toast, and the room is ended by its owner. The result
                // of ending the room is not checked.
                if (e.errorCode == "CONTENT_100006"
                    && UserSession.getInstance().userInfo.accountId == entity.creatorId
                ) {
                    errorMsg = AppContext.getContext()
                        .getString(R.string.together_closed_cause_by_content_offline, e.errorMsg)
                    ToastUtil.longToast(errorMsg)
                    apiService().endRoomByOwner(JsonRequestBody.create(mapOf("roomId" to entity.roomId))).call()
                }
                throw BusinessException(e.errorCode, errorMsg)
            }
            // Values from the room item override the course data. The item's duration goes onto
            // contentInfo when present, otherwise onto the info itself.
            info.video = info.mobileVideo
            info.roomId = entity.roomId
            info.roomItem = item
            info.videoStartOffset =
                item.courseExtension?.sectionStartTime ?: 0L
            info.contentInfo?.let { it.duration = item.duration() }
                ?: run { info.duration = item.duration() }
            playbackData.applyToCourseInfo(info)
            info.transferInfo()
            // This replaces any countdown taken from a leading REST item earlier.
            entity.countdownToStart = 6000
            info.roomDetailEntity = entity
            // Course files are preloaded before validation, so preloading starts even if
            // assertRoomValidate then throws.
            CoursePreLoader.preLoadCourseFiles(info)
            // On the mock path the join result and record id are not attached.
            if (!TogetherFeatureFlags.MOCK_ROOM) {
                info.reportStartEntity = reportStartEntity
                info.recordId = reportStartEntity?.trainingRecordId
                LogUtil.i("app-res: enterRoom res: ${JSON.toJSONString(reportStartEntity)}")
            }

            assertRoomValidate(entity, info)

            // View creation and event posting failures are only printed. doStart then returns
            // normally, so callers still see success.
            try {
                val trainView = createView(R.layout.view_training_together)
                trainView.tag = createView(R.layout.view_training)

                val bundle = ArrayMap<String, Any?>()
                bundle["train"] = info
                bundle["view"] = trainView

                // The event name is the action and the command joined by "_". The bundle carries
                // the course info and the together view, and that view's tag holds the plain
                // training view.
                Navigator.postEvent(RxEvent(playbackData.action + "_" + playbackData.command, "train", bundle))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A STARTED room whose last course had an expectEndTime earlier than now is rejected. Any
     * exception returned by the course-info check is then thrown.
     */
    private fun assertRoomValidate(entity: RankDetailEntity, info: CourseInfo) {
        if (entity.status == RoomStatus.STARTED) {
            val lastItem = entity.itemList?.lastOrNull()
            if (lastItem?.expectEndTime != null) {
                if (lastItem.expectEndTime!!.toLong() < System.currentTimeMillis()) {
                    throw BusinessException("VA_100201", "房间状态错误，实际已经结束")
                }
            }
        }

        CourseInfoHelper.checkCourseInfoValidation(info)?.run {
            throw this
        }
    }

    /**
     * Builds a CREATED room with three COURSE items whose contentIds depend on the current
     * environment, plus a fixed video resource. It is used when MOCK_ROOM is set.
     */
    private fun createMockRoom(): RankDetailEntity {
        val entity = RankDetailEntity()
        entity.status = RoomStatus.CREATED
        val itemList = mutableListOf<RoomItem>()
        entity.itemList = itemList
        val list = when (GlobalEnvSwitcher.getEnv()) {
            GlobalEnvSwitcher.Env.DEV -> listOf("408", "92264", "916")
            GlobalEnvSwitcher.Env.QA -> listOf("49818", "3777", "79108")
            else -> listOf("", "", "")
        }
        itemList.addAll(list.mapIndexed { index, s ->
            RoomItem(
                "",
                "roomId",
                RoomItemType.COURSE,
                RoomItemSubType.PREPARE,
                index,
                "",
                RoomStatus.CREATED,
                15000L,
                0L
            ).apply {
                contentId = s
            }
        })
        entity.resource = RoomResource("https://vod1.media.example/sv/45e9df86-184324b33da/45e9df86-184324b33da.mp4", null, null, null)
        return entity
    }

    /**
     * Calls join only for rooms opened from Virgo, otherwise returns null. deviceMode is sent only
     * when the device reports a mode.
     */
    private suspend fun joinIfNeeded(playbackData: PlaybackData) = if (playbackData.from.fromVirgo) {
        val params = mutableMapOf<String, Any?>()
        DeviceModeManager.getDeviceMode().mode?.run {
            params["deviceMode"] = this
        }
        params["source"] = TrainingSourceUtil.getTrainingSource()
        params["roomId"] = playbackData.room.roomId
        params["password"] = playbackData.room.password
        val reportStartEntity = apiService().join(params.toPostJsonBody()).callOrThrow()
        reportStartEntity
    } else null

    /**
     * Builds the enter-room request map. Optional keys (deviceMode, shareSource, attach) are added
     * only when their source value is non-null.
     */
    private fun createEnterRoomParam(playbackData: PlaybackData): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            this["source"] = "LEO"
            this["clientLocalTime"] = System.currentTimeMillis()
            this["classroom"] = mapOf(
                "roomId" to playbackData.room.roomId,
                "code" to playbackData.room.roomType,
                "password" to playbackData.room?.password,
            )
            DeviceModeManager.getDeviceMode().mode?.run {
                this@apply["deviceMode"] = this
            }
            this["deviceType"] = "LEO"
            playbackData.shareSource?.run {
                this@apply["shareSource"] = createSource()
            }
            playbackData.clientAttach?.run {
                this@apply["attach"] = this
            }
            this["trainingType"] = "COURSE_MODE"
            this["playDevice"] = "TV"
        }
    }

    /**
     * courseInfo.contentId must be non-null, or the !! throws a NullPointerException.
     */
    fun createStartRoomItemParam(roomItem: RoomItem, courseInfo: CourseInfo): StartRoomItemParam {
        return StartRoomItemParam(
            roomItem.roomId,
            roomItem.id,
            courseInfo.trainingType,
            courseInfo.contentId!!,
            "LEO"
        )
    }
}
