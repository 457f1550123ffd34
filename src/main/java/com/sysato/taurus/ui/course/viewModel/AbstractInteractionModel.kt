/*
 * Bridges room messaging for a course interaction screen by joining a room or registering a
 * channel keyed by a biz token, then passing connection state and room events to listeners.
 * registerMqtt2Topic joins through RoomMessageService with the shared roomMessageConverters and
 * subscribes to the barrage channel. Only after that does it start collectMessage, whose
 * coroutines live in viewModelScope. registerMqttTopic and unregisterMqttTopic work through
 * BizMessageChannel instead, keyed by the token field, and both report to an MqttTopicCallback.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus.ui.course.fragment.LiveInteractionFragment
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.message.RoomMessageService
import com.sysato.taurus_common.mqtt.BizMessageChannel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ConnectionState
import unnamed.SysatoLog
import unnamed.RoomMessageConverters
import unnamed.RouterFacade

abstract class AbstractInteractionModel(application: Application) : BaseViewModel(application) {

    /**
     * Last biz token set by a register call; unregisterMqttTopic uses it when no token is passed.
     */
    var token: String? = null

    var courseDetailInfo: NewCourseDetailInfo? = null

    var roomDetailEntity: PracticingRoomDetailEntity? = null

    private val showErrorPage = MutableLiveData(false)

    fun isShowErrorPage(): MutableLiveData<Boolean> = showErrorPage

    /**
     * Computed once, on first access; if courseDetailInfo is still null then, this stays null even
     * after courseDetailInfo is set.
     */
    val contentId by lazy {
        courseDetailInfo?.contentInfo?.contentId?.toString()
    }

    /**
     * Passed to joinRoom; collectMessage then collects this same instance's flowData streams.
     */
    private val roomMessageConverters: RoomMessageConverters = RoomMessageConverters()

    private fun collectMessage() {


        viewModelScope.launch {
            // Any state other than Connected is posted as CONNECT_ERROR; collectLatest drops the
            // work for a state once a newer state arrives.
            RoomMessageService.connectionState.collectLatest { connected ->
                SysatoLog.error("ljz collectMessage connectionState ${connected}")
                if (connected is ConnectionState.Connected) {
                    RouterFacade.get("MQTT_CONNECTION_STATUS_MESSAGE", LiveInteractionFragment.MqttConnectionStatusMessageEvent::class.java)
                        .post(LiveInteractionFragment.MqttConnectionStatusMessageEvent("CONNECT_SUCCESS"))
                } else {
                    RouterFacade.get("MQTT_CONNECTION_STATUS_MESSAGE", LiveInteractionFragment.MqttConnectionStatusMessageEvent::class.java)
                        .post(LiveInteractionFragment.MqttConnectionStatusMessageEvent("CONNECT_ERROR"))
                }
            }
        }


        viewModelScope.launch {
            // Each stream gets its own coroutine, so one collector waiting does not hold up the
            // others.
            roomMessageConverters.flowData.emptyMessageEvent.collect(EmptyMessageCollector)
        }

        viewModelScope.launch {
            roomMessageConverters.flowData.startRoomEvent.collect(StartRoomEventCollector)
        }

        viewModelScope.launch {
            roomMessageConverters.flowData.barrageEvent.collect(BarrageEventCollector)
        }
    }

    /**
     * The callback gets onFailure only when joining fails; the subscribe result is only logged,
     * and onSuccess follows any successful join.
     */
    fun registerMqtt2Topic(bizId: String, bizType: String, roomCode: String, callBack: LiveInteractionModel.MqttTopicCallback? = null) {
        token = ""

        viewModelScope.launch {
            val joinRoom = RoomMessageService.joinRoom(bizType, bizId, roomCode, roomMessageConverters)
            if (!joinRoom) {
                SysatoLog.error("ljz", "joinRoom failed")
                callBack?.onFailure("joinRoom failed")
                return@launch
            }
            SysatoLog.debug3("ljz", "joinRoom success")
            val result = RoomMessageService.subscribeChannel(arrayListOf("barrage"))
            SysatoLog.debug3("ljz", "subscribeChannel result=${result}")
            collectMessage()
            callBack?.onSuccess()
        }

    }
    /**
     * Stores the token before checking, so it is kept even if registration fails; an already
     * registered token succeeds at once without registering again.
     */
    fun registerMqttTopic(bizToken: String, callback: LiveInteractionModel.MqttTopicCallback? = null) {
        this.token = bizToken

        if (BizMessageChannel.isMessageChannelRegistered(bizToken)) {
            SysatoLog.verbose("$bizToken" + "已经注册过了")
            callback?.onSuccess()
        } else {
            BizMessageChannel.registerMessageChannel(bizToken, RegisterCallbackAdapter(callback))
        }
    }

    fun unregisterMqttTopic(token: String? = this.token, callback: LiveInteractionModel.MqttTopicCallback? = null) {
        token?.let {
            // A null or unregistered token returns without calling the callback.
            if (!BizMessageChannel.isMessageChannelRegistered(it)) return
            BizMessageChannel.unregisterMessageChannel(it, UnregisterCallbackAdapter(callback))
        }
    }



}
