/*
 * Builds the table that maps group-class message code strings to converter objects, and exposes
 * typed shared flows for some message types. Construction runs registerConverts, which creates one
 * converter per message kind and stores it in messageConvertList under its code name. For nine of
 * those converters it also copies the converter's messageFlow into the matching FlowData slot.
 * Callers can then subscribe to flowData's flows directly, while getMessageConverts hands out the
 * code-to-converter map for lookup by code string.
 */
package unnamed

import com.sysato.taurus_common.proto.BarrageEvent
import com.sysato.taurus_common.proto.EndRoomEvent
import com.sysato.taurus_common.proto.PlayerCancelReadyEvent
import com.sysato.taurus_common.proto.PlayerEnterEvent
import com.sysato.taurus_common.proto.PlayerJoinEvent
import com.sysato.taurus_common.proto.SendOnlinePlayerEvent
import com.sysato.taurus_common.proto.StartRoomEvent
import com.sysato.virgo.proto.EntryGroupingEvent
import com.sysato.virgo.training.message.BaseRoomMessage
import com.sysato.virgo.training.message.GroupClassMsgCode
import com.sysato.virgo.training.message.IMsgConvert
import com.sysato.virgo.training.message.convert.AiCourseRealtimeDataEventConvert
import com.sysato.virgo.training.message.convert.EndRoomEventConvert
import com.sysato.virgo.training.message.convert.EntryGroupingEventConvert
import com.sysato.virgo.training.message.convert.PlayerEnterEventConvert
import com.sysato.virgo.training.message.convert.PlayerJoinEventConvert
import com.sysato.virgo.training.message.convert.PlayerTrainingMomentEventConvert
import com.sysato.virgo.training.message.convert.RealtimeRankEventConvert
import com.sysato.virgo.training.message.convert.SkeletonDataEventConvert
import com.sysato.virgo.training.message.convert.StageShowResultEventConvert
import com.sysato.virgo.training.message.convert.StartRoomEventConvert
import kotlinx.coroutines.flow.SharedFlow as SharedFlowBase

/**
 * 直播消息转换配置
 */
class GroupClassConvertRegistry : GroupClassBaseHandler() {
  /**
   * This is declared above the init block so it already exists when registerConverts writes into
   * it. Kotlin runs property initializers and init blocks in source order, so moving this line
   * below init would leave flowData null during registration.
   */
  val flowData = FlowData()

  init {
    registerConverts()
  }

  /**
   * Holds one shared flow per message type for subscribers. Reading a lateinit field before it is
   * assigned throws UninitializedPropertyAccessException, but registerConverts assigns all nine
   * fields during construction.
   */
  class FlowData {
    lateinit var emptyMessageEvent: SharedFlowBase<BaseRoomMessage<ParsedMessage>>
    lateinit var startRoomEvent: SharedFlowBase<BaseRoomMessage<StartRoomEvent>>
    lateinit var endRoomEvent: SharedFlowBase<BaseRoomMessage<EndRoomEvent>>
    lateinit var entryGroupingEvent: SharedFlowBase<BaseRoomMessage<EntryGroupingEvent>>
    lateinit var barrageEvent: SharedFlowBase<BaseRoomMessage<BarrageEvent>>
    lateinit var userJoinRoomEvent: SharedFlowBase<BaseRoomMessage<PlayerJoinEvent>>
    lateinit var userEnterRoomEvent: SharedFlowBase<BaseRoomMessage<PlayerEnterEvent>>
    lateinit var userCancelReadyEvent: SharedFlowBase<BaseRoomMessage<PlayerCancelReadyEvent>>
    /**
     * This flow is fed by SendOnlinePlayerConverter, which is registered under
     * SEND_ONLINE_PLAYER_EVENT.
     */
    lateinit var userExitEvent: SharedFlowBase<BaseRoomMessage<SendOnlinePlayerEvent>>

  }

  /**
   * Inside each run block, this is the new converter, so messageFlow means that converter's own
   * flow. Keys are code names such as START_ROOM_EVENT, and setting the same key twice would
   * replace the earlier converter.
   */
  private fun registerConverts() {
    // 注册测试空消息转换
    MessageConverter().run {
      flowData.emptyMessageEvent = messageFlow
      messageConvertList[GroupClassMsgCode.TEST_EMPTY_EVENT.name] = this
    }

    // 注册开始直播消息转换
    StartRoomEventConvert().run {
      flowData.startRoomEvent = messageFlow
      messageConvertList[GroupClassMsgCode.START_ROOM_EVENT.name] = this
    }
    // 注册结束直播消息转换
    EndRoomEventConvert().run {
      flowData.endRoomEvent = messageFlow
      messageConvertList[GroupClassMsgCode.END_ROOM_EVENT.name] = this
    }
    // 注册分组课分组结果消息转换
    EntryGroupingEventConvert().run {
      flowData.entryGroupingEvent = messageFlow
      messageConvertList[GroupClassMsgCode.ENTRY_GROUPING_EVENT.name] = this
    }
    // 注册弹幕消息转换
    BarrageEventConverter().run {
      flowData.barrageEvent = messageFlow
      messageConvertList[GroupClassMsgCode.BARRAGE_EVENT.name] = this
    }
    // 注册用户锻炼时刻消息转换
    PlayerTrainingMomentEventConvert().run {
      // This converter's messageFlow is not copied into flowData, and the same holds for several
      // later registrations, so those message types have no typed field there.
      messageConvertList[GroupClassMsgCode.PLAYER_TRAINING_MOMENT_EVENT.name] = this
    }
    // 注册用户进入直播间消息转换
    PlayerEnterEventConvert().run {
      flowData.userEnterRoomEvent = messageFlow
      messageConvertList[GroupClassMsgCode.PLAYER_ENTRY_EVENT.name] = this
    }
    // 注册拍照骨骼消息转换
    PhotosReportSkeletonConvert().run {
      messageConvertList[GroupClassMsgCode.PHOTOS_REPORT_SKELETON_EVENT.name] = this
    }
    // 注册实时排名消息转换
    RealtimeRankEventConvert().run {
      messageConvertList[GroupClassMsgCode.REALTIME_RANK_EVENT.name] = this
    }
    // 注册秀场表演结果消息转换
    StageShowResultEventConvert().run {
      messageConvertList[GroupClassMsgCode.STAGE_SHOW_RESULT_EVENT.name] = this
    }
    // 注册秀场骨骼数据消息转换
    SkeletonDataEventConvert().run {
      // The key here is a literal string rather than a GroupClassMsgCode name, so an incoming code
      // must match this text exactly.
      messageConvertList["ASSIGN_STAGE_SHOW_SKELETON_EVENT"] = this
    }
    // 注册用户加入直播间消息转换
    PlayerJoinEventConvert().run {
      flowData.userJoinRoomEvent = messageFlow
      messageConvertList[GroupClassMsgCode.PLAYER_JOIN_EVENT.name] = this
    }
    // 注册用户取消准备消息转换
    PlayerCancelReadyConvert().run {
      flowData.userCancelReadyEvent = messageFlow
      messageConvertList[GroupClassMsgCode.PLAYER_CANCEL_READY_EVENT.name] = this
    }
    // 注册用户退出直播间消息转换
    SendOnlinePlayerConverter().run {
      flowData.userExitEvent = messageFlow
      messageConvertList[GroupClassMsgCode.SEND_ONLINE_PLAYER_EVENT.name] = this
    }

    // 注册拍照未开始
    GroupPhotosPreparationConvert().run {
      messageConvertList[GroupClassMsgCode.GROUP_PHOTOS_PREPARATION_EVENT.name] = this
    }

    // 注册秀场游戏内的实时排名消息转换
    RealtimeStageRankMsgConvert().run {
      messageConvertList["REALTIME_STAGE_RANK_EVENT"] = this
    }

    AiCourseRealtimeDataEventConvert().run {
      messageConvertList["AI_COURSE_REALTIME_DATA_EVENT"] = this
    }

  }

  /**
   * This returns the registry's own map instance, not a copy, so later changes to
   * messageConvertList are visible through it.
   */
  override fun getMessageConverts(): Map<String, IMsgConvert<out Any>> {
    return messageConvertList
  }

}
