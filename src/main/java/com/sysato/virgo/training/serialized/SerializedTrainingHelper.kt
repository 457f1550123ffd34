/*
 * Starts a shared room training session. It makes sure a room exists and joins it when
 * playbackData.from.fromVirgo is set. It then loads the room details and the first item's course
 * info, and posts a train event carrying the course info and an inflated view. The start and
 * startSync entry points both run the private doStart pipeline on the IO dispatcher and differ
 * only in how they report the outcome. createRoom packs plan items into transparentFields, and
 * setScheduleInfos later parses them back to restore schedule data on the room's items.
 */
package com.sysato.virgo.training.serialized

import android.util.ArrayMap
import com.sysato.extension.apiService
import com.sysato.extension.call
import com.sysato.extension.callOrThrow
import com.sysato.extension.toPostJsonBody
import com.sysato.utils.GlobalEnvSwitcher
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.ImmediateTraining
import com.sysato.virgo.entity.ReportStartEntity
import com.sysato.virgo.entity.RoomItemSubType
import com.sysato.virgo.entity.RoomItemType
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.training.model.RoomStatus
import com.sysato.virgo.training.starter.CoursePreLoader
import com.sysato.virgo.training.starter.playback.NormalCoursePlayback
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.model.RxEvent
import com.sysato.virgo.training2.rankview.v3.RankDetailEntity
import com.sysato.virgo.utils.BusinessException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AbstractContextElement
import unnamed.AppContext
import unnamed.BuildUtils
import unnamed.CourseInfoHelper
import unnamed.DeviceModeManager
import unnamed.TrainingSourceUtil
import unnamed.JsonUtils
import unnamed.MockRoomFlags
import unnamed.Navigator
import unnamed.PlayRound
import unnamed.JsonRequestBody
import unnamed.DataResultCallback
import unnamed.RoomItem
import unnamed.TrainingHelperApi
import unnamed.ToastUtil
import unnamed.RoomResource
import unnamed.resumeSafely
import unnamed.resumeWithExceptionSafely

class SerializedTrainingHelper : TrainingHelperApi {
  companion object {
    /**
     * On a BusinessException, this handler records in stopByContentOffline whether the code is one
     * of the two listed codes, then stops training through the control view model. Any other
     * throwable is rethrown from the handler.
     */
    val EXCEPTION_HANDLER: CoroutineExceptionHandler = object : AbstractContextElement(CoroutineExceptionHandler),
      CoroutineExceptionHandler {

      override fun handleException(context: CoroutineContext, e: Throwable) {
        when (e) {
          is BusinessException -> {
            stopByContentOffline = listOf("1165100010", "CONTENT_100006").contains(e.errorCode)
            BaseTrainingViewModel.getControlInstance()?.stopTrain("ROOM_EXCEPTION", true, null)
          }
          else -> throw e
        }
      }
    }

    /**
     * EXCEPTION_HANDLER overwrites this on each BusinessException, so it reflects only the latest
     * one; it stays false until one arrives.
     */
    var stopByContentOffline = false

    /**
     * Reuses the round delegate's PlaybackData, copies the room item's content and schedule ids
     * into it, and flags an immediate start. A null playback data or room item throws
     * NullPointerException.
     */
    fun createCoursePlayback(playRound: PlayRound): NormalCoursePlayback {
      val playbackData: PlaybackData = playRound.delegate.getPlaybackData()!!
      playbackData.cntId = playRound.roomItem!!.contentId
      playbackData.roomItem = playRound.roomItem
      playbackData.trainingPlanData?.scheduleId = playRound.roomItem!!.scheduleId
      playbackData.startDirectly = true
      return NormalCoursePlayback(playbackData)
    }
  }

  /**
   * Throws the error returned by checkCourseInfoValidation when there is one; otherwise it returns
   * normally.
   */
  private fun assertRoomValidate(roomDetailEntity: RankDetailEntity, courseInfo: CourseInfo) {
    CourseInfoHelper.checkCourseInfoValidation(courseInfo)?.let {
      throw it
    }
  }

  /**
   * Builds a local room with three CREATED course items for MOCK_ROOM mode. The contentIds come
   * from the current environment's list, and each item's list index is passed positionally into
   * RoomItem.
   */
  private fun createMockRoom(): RankDetailEntity {
    return RankDetailEntity().apply {
      status = RoomStatus.CREATED
      val list = mutableListOf<RoomItem>()
      itemList = list
      list.addAll(
        when (GlobalEnvSwitcher.getEnv()) {
          GlobalEnvSwitcher.Env.DEV -> listOf("408", "92264", "916")
          GlobalEnvSwitcher.Env.QA -> listOf("49818", "3777", "79108")
          else -> listOf("", "", "")
        }.mapIndexed { index, s ->
          RoomItem(
            "",
            "roomId",
            RoomItemType.COURSE,
            RoomItemSubType.PREPARE,
            index,
            "",
            RoomStatus.CREATED,
            15000L,
            0L,
          ).apply {
            contentId = s
          }
        }
      )

      resource =
        RoomResource("https://vod1.media.example/sv/45e9df86-184324b33da/45e9df86-184324b33da.mp4", null, null, null)
    }
  }

  /**
   * Sends the room creation request and returns the new room id; a null response or roomId throws
   * NullPointerException.
   */
  private suspend fun createRoom(playbackData: PlaybackData): String {
    val items = mutableListOf<Map<String, Any?>>()
    val contentIds = mutableListOf<Any>()
    var planName: String? = null
    (playbackData.raw as? ImmediateTraining.Immediate)?.apply {
      calendar?.apply {
        todayToDoPlanContents?.forEach {
          contentIds.add(it.contentId)
          items.add(
            mapOf(
              "contentId" to it.contentId,
              "scheduleId" to it.scheduleId,
            )
          )
        }
        planName = this.planName
      }
    }
    val body = buildMap<String, Any?> {
      planName?.let {
        put("name", it)
      }
      put("contentIds", contentIds)
      // Items travel as a JSON string inside transparentFields, and setScheduleInfos parses this
      // same key back from the room details to restore scheduleId and scheduleDate.
      put("transparentFields", mapOf("items" to JsonUtils.toJson(items)))
      put("type", "PUBLIC")
      // classroomCode is sent only when a room type is set.
      playbackData.room.roomType?.also {
        put("classroomCode", it)
      }
    }
    val response = apiService().createRoom(body.toPostJsonBody()).callOrThrow()
    return response!!.roomId!!
  }

  private suspend fun doStart(playbackData: PlaybackData) {
    // A supplied room id is reused, so createRoom runs only when none exists. The id must be set
    // before joinIfNeeded and the room query, because both send it.
    if (playbackData.room.roomId.isNullOrEmpty()) {
      playbackData.room.roomId = createRoom(playbackData)
    }
    joinIfNeeded(playbackData)

    val roomDetailEntity = if (MockRoomFlags.MOCK_ROOM) {
      createMockRoom()
    } else {
      apiService().queryRoomInfo(
        JsonRequestBody.create(mapOf("roomId" to playbackData.room.roomId))
      ).callOrThrow()!!
    }
    // The id is stamped onto the details because the end-room call in the error path reads it from
    // here, and the mock room has none of its own.
    roomDetailEntity.roomId = playbackData.room.roomId
    setScheduleInfos(playbackData, roomDetailEntity)

    // Course info is fetched for the first item only; an empty list throws NoSuchElementException
    // and a null list throws NullPointerException.
    val firstCoursePlanItem = roomDetailEntity.itemList!!.first()
    val courseInfo: CourseInfo = try {
      apiService().getCourseInfo(
        JsonRequestBody.create(mapOf("contentId" to firstCoursePlanItem.contentId))
      ).callOrThrow()!!
        .apply {
          video = mobileVideo
        }
    } catch (e: BusinessException) {
      val errorMsg =
        if (e.errorCode == "CONTENT_100006") {
          val tips = AppContext.context.getString(
            R.string.together_closed_cause_by_content_offline,
            e.errorMsg
          )
          ToastUtil.longToast(tips)
          apiService().endRoomByOwner(JsonRequestBody.create(mapOf("roomId" to roomDetailEntity.roomId)))
            .call()
          tips
        } else {
          e.errorMsg
        }
      throw BusinessException(e.errorCode, errorMsg)
    }

    playbackData.applyToCourseInfo(courseInfo)
    courseInfo.transferInfo()
    courseInfo.roomDetailEntity = roomDetailEntity
    CoursePreLoader.preLoadCourseFiles(courseInfo)
    // Any error thrown here ends doStart before the views are created and the event is posted.
    assertRoomValidate(roomDetailEntity, courseInfo)

    val courseView =
      createView(com.sysato.virgo.R.layout.view_training_serialized)
    val courseViewContainer =
      createView(com.sysato.virgo.R.layout.view_training)
    // The container view rides on the course view's tag, so the event receiver gets both through
    // the single view entry.
    courseView.tag = courseViewContainer
    // The event name joins action and command with an underscore; for example, action "start" and
    // command "room" give "start_room".
    Navigator.postEvent(RxEvent("${playbackData.action}_${playbackData.command}", "train", ArrayMap<String, Any?>().apply {
      put("train", courseInfo)
      put("view", courseView)
    }))
  }

  private suspend fun joinIfNeeded(playbackData: PlaybackData) {
    // Only sessions with fromVirgo join here. deviceMode is sent only when the device mode has
    // one, and a failed join throws out of doStart.
    if (playbackData.from.fromVirgo) {
      apiService().join(buildMap<String, Any?> {
        DeviceModeManager.getDeviceMode().mode?.also {
          put("deviceMode", it)
        }
        put("source", TrainingSourceUtil.getTrainingSource())
        put("roomId", playbackData.room.roomId)
        put("password", playbackData.room.password)
      }.toPostJsonBody()).callOrThrow<ReportStartEntity>()
    }
  }

  /**
   * For each item parsed from transparentFields, copies its scheduleId onto the room item with the
   * same contentId. scheduleDate ends up as the last parsed item's date, or 0 when that item has
   * none or nothing is parsed; for example, dates 100 then null give 0.
   */
  private fun setScheduleInfos(playbackData: PlaybackData, roomDetailEntity: RankDetailEntity) {
    var result = 0L
    roomDetailEntity.transparentFields?.get("items")?.also { items ->
      JsonUtils.fromJson<List<RoomItem>>(items, RoomItemListTypeToken().type)?.forEach { item ->
        val x = roomDetailEntity.itemList?.firstOrNull {
          it.contentId == item.contentId
        }
        result = item.scheduleDate ?: 0L
        item.scheduleId?.also {
          x?.scheduleId = it
        }
      }
    }
    playbackData.trainingPlanData?.scheduleDate = result
  }

  fun start(playbackData: PlaybackData, listener: DataResultCallback<String?>) {
    // Fire-and-forget on IO. Any error is reported to the listener.
    CoroutineScope(Dispatchers.IO).launch {
      // Listener callbacks run on an IO thread, so UI work inside them needs a thread switch.
      try {
        doStart(playbackData)
        listener.onSuccess(null)

      } catch (e: BusinessException) {
        // The toast appears only in test builds; other builds report solely through the listener.
        if (BuildUtils.forTest) {
          ToastUtil.toast(e.errorMsg)
        }
        listener.onError(e.errorCode, e.errorMsg)
      } catch (e: Exception) {
        // Non-business failures report an empty error code with the message, or an empty string
        // when the message is null.
        listener.onError("", e.message ?: "")
      }
    }
  }

  /**
   * Suspends until doStart finishes in a separate IO scope, then returns null on success or throws
   * the failure; a BusinessException also shows a toast in test builds.
   */
  suspend fun startSync(playbackData: PlaybackData): String? =
    suspendCancellableCoroutine { continuation ->
      CoroutineScope(Dispatchers.IO).launch {
        try {
          doStart(playbackData)
          continuation.resumeSafely(null)

        } catch (e: BusinessException) {
          if (BuildUtils.forTest) {
            ToastUtil.toast(e.errorMsg)
          }
          continuation.resumeWithExceptionSafely(e)
        } catch (e: Exception) {
          continuation.resumeWithExceptionSafely(e)
        }
      }
    }
}
